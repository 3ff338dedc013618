/*
 * Maps names to integer resource identifiers for dimension values. Each public static final int
 * field holds one ID, which callers pass to the Android Resources API, for example
 * getDimensionPixelSize, to get the real size at run time. The class has no methods or mutable
 * state. Because every field is a compile-time constant, javac copies its value into each class
 * that reads it, so a changed value reaches only callers that are recompiled. Fields are listed
 * alphabetically by name, but their values do not follow that order.
 */
package com.dorvovan;

/**
 * Declared final with no explicit constructor, so it exists only as a holder for constants and is
 * never meant to be instantiated or extended. The dollar sign is an ordinary identifier character
 * here: this is a top-level class, referenced in source as com.dorvovan.R$dimen, not as a nested
 * class R.dimen.
 */
public final class R$dimen {
	/**
	 * Every value in this class shares the upper bits 0x7f09 and differs only in the low 16 bits,
	 * which run from 0x0000 to 0x00df. There are 224 fields and 224 low parts in that span, each
	 * used exactly once, so no two names resolve to the same resource. A new entry has to take a
	 * value no other field uses, or two names would alias one dimension.
	 */
	public static final int abc_action_bar_content_inset_material=0x7f09000e;
	/**
	 * This value, 0x7f090001, is smaller than the one above it (0x7f09000e), so sorting the names
	 * does not sort the IDs. Code that needs the constants in ID order, for example to search a
	 * table keyed by these values, must sort by value and not rely on declaration order.
	 */
	public static final int abc_action_bar_default_height_material=0x7f090001;
	public static final int abc_action_bar_default_padding_end_material=0x7f09000f;
	public static final int abc_action_bar_default_padding_start_material=0x7f090010;
	public static final int abc_action_bar_icon_vertical_padding_material=0x7f090013;
	public static final int abc_action_bar_overflow_padding_end_material=0x7f090014;
	public static final int abc_action_bar_overflow_padding_start_material=0x7f090015;
	public static final int abc_action_bar_progress_bar_size=0x7f090002;
	public static final int abc_action_bar_stacked_max_height=0x7f090016;
	public static final int abc_action_bar_stacked_tab_max_width=0x7f090017;
	public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f090018;
	public static final int abc_action_bar_subtitle_top_margin_material=0x7f090019;
	public static final int abc_action_button_min_height_material=0x7f09001a;
	public static final int abc_action_button_min_width_material=0x7f09001b;
	public static final int abc_action_button_min_width_overflow_material=0x7f09001c;
	/**
	 * Holds the smallest value in the class, 0x7f090000, yet sits in the middle of the list
	 * because placement follows the name alone.
	 */
	public static final int abc_alert_dialog_button_bar_height=0x7f090000;
	public static final int abc_button_inset_horizontal_material=0x7f09001d;
	public static final int abc_button_inset_vertical_material=0x7f09001e;
	public static final int abc_button_padding_horizontal_material=0x7f09001f;
	public static final int abc_button_padding_vertical_material=0x7f090020;
	public static final int abc_config_prefDialogWidth=0x7f090005;
	public static final int abc_control_corner_material=0x7f090021;
	public static final int abc_control_inset_material=0x7f090022;
	public static final int abc_control_padding_material=0x7f090023;
	/**
	 * The four fixed dialog sizes on these lines have consecutive IDs, 0x06 through 0x09 in the
	 * low part, but each is still looked up on its own. A caller that picks major or minor, or
	 * width or height, does so by choosing the field. Nothing here computes one from another.
	 */
	public static final int abc_dialog_fixed_height_major=0x7f090006;
	public static final int abc_dialog_fixed_height_minor=0x7f090007;
	public static final int abc_dialog_fixed_width_major=0x7f090008;
	public static final int abc_dialog_fixed_width_minor=0x7f090009;
	public static final int abc_dialog_list_padding_vertical_material=0x7f090024;
	public static final int abc_dialog_min_width_major=0x7f09000a;
	public static final int abc_dialog_min_width_minor=0x7f09000b;
	public static final int abc_dialog_padding_material=0x7f090025;
	public static final int abc_dialog_padding_top_material=0x7f090026;
	public static final int abc_disabled_alpha_material_dark=0x7f090027;
	public static final int abc_disabled_alpha_material_light=0x7f090028;
	public static final int abc_dropdownitem_icon_width=0x7f090029;
	public static final int abc_dropdownitem_text_padding_left=0x7f09002a;
	public static final int abc_dropdownitem_text_padding_right=0x7f09002b;
	public static final int abc_edit_text_inset_bottom_material=0x7f09002c;
	public static final int abc_edit_text_inset_horizontal_material=0x7f09002d;
	public static final int abc_edit_text_inset_top_material=0x7f09002e;
	public static final int abc_floating_window_z=0x7f09002f;
	public static final int abc_list_item_padding_horizontal_material=0x7f090030;
	public static final int abc_panel_menu_list_width=0x7f090031;
	public static final int abc_search_view_preferred_width=0x7f090032;
	public static final int abc_search_view_text_min_width=0x7f09000c;
	public static final int abc_seekbar_track_background_height_material=0x7f090033;
	public static final int abc_seekbar_track_progress_height_material=0x7f090034;
	public static final int abc_select_dialog_padding_start_material=0x7f090035;
	public static final int abc_switch_padding=0x7f090011;
	public static final int abc_text_size_body_1_material=0x7f090036;
	public static final int abc_text_size_body_2_material=0x7f090037;
	public static final int abc_text_size_button_material=0x7f090038;
	public static final int abc_text_size_caption_material=0x7f090039;
	public static final int abc_text_size_display_1_material=0x7f09003a;
	public static final int abc_text_size_display_2_material=0x7f09003b;
	public static final int abc_text_size_display_3_material=0x7f09003c;
	public static final int abc_text_size_display_4_material=0x7f09003d;
	public static final int abc_text_size_headline_material=0x7f09003e;
	public static final int abc_text_size_large_material=0x7f09003f;
	public static final int abc_text_size_medium_material=0x7f090040;
	public static final int abc_text_size_menu_material=0x7f090041;
	public static final int abc_text_size_small_material=0x7f090042;
	public static final int abc_text_size_subhead_material=0x7f090043;
	public static final int abc_text_size_subtitle_material_toolbar=0x7f090003;
	public static final int abc_text_size_title_material=0x7f090044;
	public static final int abc_text_size_title_material_toolbar=0x7f090004;
	/**
	 * From here the values mostly rise by one per line, from 0x45 onward. A few entries below drop
	 * back into the 0x00–0x16 block instead: activity_horizontal_margin at 0x12 and
	 * think_journey_action_bar_font_size at 0x0d. Adding 1 to a field's value therefore does not
	 * reliably give the next name's ID.
	 */
	public static final int action_bar_button_width=0x7f090045;
	public static final int action_bar_height=0x7f090046;
	public static final int action_bar_left_button_min_width=0x7f090047;
	public static final int action_bar_left_button_padding=0x7f090048;
	public static final int activity_horizontal_margin=0x7f090012;
	public static final int app_bar_shadow_height=0x7f090049;
	public static final int bottom_margin_when_floating_button_present=0x7f09004a;
	public static final int bubble_padding=0x7f09004b;
	public static final int bubble_padding_bottom=0x7f09004c;
	public static final int bubble_padding_left=0x7f09004d;
	public static final int bubble_padding_right=0x7f09004e;
	public static final int bubble_padding_top=0x7f09004f;
	public static final int capture_photo_bottom_help_alpha=0x7f090050;
	public static final int capture_photo_dash_length=0x7f090051;
	public static final int capture_photo_divider_width=0x7f090052;
	public static final int capture_photo_guide_frame_width=0x7f090053;
	public static final int capture_photo_help_frame_min_width=0x7f090054;
	public static final int capture_photo_inner_bar_width=0x7f090055;
	public static final int capture_photo_number_min_width=0x7f090056;
	public static final int capture_photo_number_padding=0x7f090057;
	public static final int capture_photo_number_text_size=0x7f090058;
	public static final int capture_photo_previous_receipt_alpha=0x7f090059;
	public static final int capture_photo_thumb_size=0x7f09005a;
	public static final int capture_photo_top_shadow_height=0x7f09005b;
	public static final int cardview_compat_inset_shadow=0x7f09005c;
	public static final int cardview_default_elevation=0x7f09005d;
	public static final int cardview_default_radius=0x7f09005e;
	public static final int checkmark_size=0x7f09005f;
	/**
	 * The constants sharing this prefix occupy a contiguous run of IDs from 0x60 to 0x72. Like the
	 * rest of the class, each is a plain int, and it is valid only with the Resources instance of
	 * the package that defines it.
	 */
	public static final int com_facebook_likeboxcountview_border_radius=0x7f090060;
	public static final int com_facebook_likeboxcountview_border_width=0x7f090061;
	public static final int com_facebook_likeboxcountview_caret_height=0x7f090062;
	public static final int com_facebook_likeboxcountview_caret_width=0x7f090063;
	public static final int com_facebook_likeboxcountview_text_padding=0x7f090064;
	public static final int com_facebook_likeboxcountview_text_size=0x7f090065;
	public static final int com_facebook_likeview_edge_padding=0x7f090066;
	public static final int com_facebook_likeview_internal_padding=0x7f090067;
	public static final int com_facebook_likeview_text_size=0x7f090068;
	/**
	 * The three preset sizes have separate IDs, 0x69, 0x6a and 0x6b, in the order large, normal,
	 * small. Mapping a size option to a dimension means choosing one of these fields explicitly,
	 * because the ordering of the values encodes no size relationship.
	 */
	public static final int com_facebook_profilepictureview_preset_size_large=0x7f090069;
	public static final int com_facebook_profilepictureview_preset_size_normal=0x7f09006a;
	public static final int com_facebook_profilepictureview_preset_size_small=0x7f09006b;
	public static final int com_facebook_share_button_compound_drawable_padding=0x7f09006c;
	public static final int com_facebook_share_button_padding_bottom=0x7f09006d;
	public static final int com_facebook_share_button_padding_left=0x7f09006e;
	public static final int com_facebook_share_button_padding_right=0x7f09006f;
	public static final int com_facebook_share_button_padding_top=0x7f090070;
	public static final int com_facebook_share_button_text_size=0x7f090071;
	public static final int com_facebook_tooltip_horizontal_padding=0x7f090072;
	public static final int cook_cal_mealcard_dot_size=0x7f090073;
	public static final int cook_cal_mealcard_header_height=0x7f090074;
	public static final int cook_jump_marker_padding=0x7f090075;
	public static final int cooking_map_header_text_size=0x7f090076;
	public static final int cooking_map_instruction_text_size=0x7f090077;
	public static final int cooking_map_nav_marker_height=0x7f090078;
	public static final int cooking_map_overlay_horizontal_padding=0x7f090079;
	public static final int cooking_map_overlay_ins_text_size=0x7f09007a;
	public static final int cooking_map_overlay_instruction_number_left_padding=0x7f09007b;
	public static final int cooking_map_overlay_min_height=0x7f09007c;
	public static final int cooking_map_overlay_text_size=0x7f09007d;
	public static final int cooking_map_overlay_touch_zone_padding=0x7f09007e;
	public static final int cooking_map_overlay_vertical_padding=0x7f09007f;
	public static final int cooking_map_timeline_guides_text_size=0x7f090080;
	public static final int cooking_map_timeline_text_size=0x7f090081;
	public static final int debug_text_size=0x7f090082;
	public static final int default_line_indicator_selected_height=0x7f090083;
	public static final int default_line_indicator_stroke_width=0x7f090084;
	public static final int default_line_indicator_unselected_height=0x7f090085;
	public static final int disabled_alpha_material_dark=0x7f090086;
	public static final int disabled_alpha_material_light=0x7f090087;
	public static final int dish_selection_tutorial_2_hand_y_offset=0x7f090088;
	public static final int dish_selection_tutorial_2_thumb_container_height=0x7f090089;
	public static final int dish_selection_tutorial_recipe_card_container_height=0x7f09008a;
	public static final int dish_selection_tutorial_recipe_card_y_offset=0x7f09008b;
	public static final int display_padding=0x7f09008c;
	public static final int dotted_line_gap=0x7f09008d;
	public static final int dotted_line_width=0x7f09008e;
	public static final int extra_large_spacing=0x7f09008f;
	public static final int extra_small_spacing=0x7f090090;
	public static final int general_padding=0x7f090091;
	public static final int grid_spacing=0x7f090092;
	public static final int highlight_alpha_material_colored=0x7f090093;
	public static final int highlight_alpha_material_dark=0x7f090094;
	public static final int highlight_alpha_material_light=0x7f090095;
	public static final int home_button_circle_bg_radius=0x7f090096;
	public static final int home_button_circle_thickness=0x7f090097;
	public static final int home_inner_circle_max_size=0x7f090098;
	public static final int home_outer_circle_max_size=0x7f090099;
	public static final int home_screen_button_height=0x7f09009a;
	public static final int home_screen_button_padding=0x7f09009b;
	public static final int home_screen_button_width=0x7f09009c;
	public static final int home_screen_inner_circle_padding=0x7f09009d;
	public static final int home_screen_inner_circle_thickness=0x7f09009e;
	public static final int home_screen_logo_padding=0x7f09009f;
	public static final int ingredient_image_padding=0x7f0900a0;
	public static final int ingredient_image_size=0x7f0900a1;
	/**
	 * The int here is an identifier, not a pixel or frame count. Reading the actual limit still
	 * takes a resource lookup, and using the constant directly as a distance would give a
	 * meaningless number around 0x7f0900a2.
	 */
	public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f0900a2;
	public static final int journey_line_thick=0x7f0900a3;
	public static final int journey_line_thin=0x7f0900a4;
	public static final int large_icon_size=0x7f0900a5;
	public static final int large_padding=0x7f0900a6;
	public static final int large_spacing=0x7f0900a7;
	public static final int level_border_height=0x7f0900a8;
	public static final int level_border_width=0x7f0900a9;
	public static final int list_divider_height=0x7f0900aa;
	public static final int list_row_divider_width=0x7f0900ab;
	public static final int list_row_height=0x7f0900ac;
	public static final int listview_divider_width=0x7f0900ad;
	public static final int listview_footer_height=0x7f0900ae;
	public static final int listview_header_height=0x7f0900af;
	public static final int marker_padding=0x7f0900b0;
	public static final int marker_thickness=0x7f0900b1;
	public static final int max_button_width=0x7f0900b2;
	public static final int meal_cal_dot_diameter=0x7f0900b3;
	public static final int meal_cal_row_bottom_padding=0x7f0900b4;
	public static final int meal_cal_row_left_padding=0x7f0900b5;
	public static final int meal_cal_row_right_padding=0x7f0900b6;
	public static final int meal_summary_bottom_spacing=0x7f0900b7;
	/**
	 * These three page indicator heights are independent IDs (0xb8, 0xb9, 0xba). A view that
	 * switches between the selected and unselected states has to look up both, since neither is
	 * derived from the plain indicator height.
	 */
	public static final int meal_summary_page_indicator_height=0x7f0900b8;
	public static final int meal_summary_page_indicator_selected_height=0x7f0900b9;
	public static final int meal_summary_page_indicator_unselected_height=0x7f0900ba;
	public static final int medium_icon_size=0x7f0900bb;
	public static final int medium_padding=0x7f0900bc;
	public static final int medium_spacing=0x7f0900bd;
	public static final int mood_row_height=0x7f0900be;
	public static final int normal_spacing=0x7f0900bf;
	public static final int notification_large_icon_height=0x7f0900c0;
	public static final int notification_large_icon_width=0x7f0900c1;
	public static final int notification_subtext_size=0x7f0900c2;
	public static final int photo_capture_circle_btn_diameter=0x7f0900c3;
	public static final int receipt_capture_dlg_min_height_padding=0x7f0900c4;
	public static final int receipt_verify_card_img_height=0x7f0900c5;
	public static final int recipe_card_border=0x7f0900c6;
	public static final int recipe_card_header_height=0x7f0900c7;
	public static final int recipe_instruction_text_size=0x7f0900c8;
	public static final int recipe_row_card_bg_corner_size=0x7f0900c9;
	public static final int recipe_row_card_border_padding=0x7f0900ca;
	public static final int recipe_row_card_detail_height=0x7f0900cb;
	public static final int recipe_row_card_height=0x7f0900cc;
	public static final int recipe_row_card_image_height=0x7f0900cd;
	public static final int recipe_row_card_width=0x7f0900ce;
	public static final int recipe_row_card_width_plus_padding=0x7f0900cf;
	public static final int recipe_row_mini_card_border_padding=0x7f0900d0;
	public static final int recipe_row_mini_card_detail_height=0x7f0900d1;
	public static final int recipe_row_mini_card_height=0x7f0900d2;
	public static final int recipe_row_mini_card_image_height=0x7f0900d3;
	public static final int recipe_row_mini_card_width=0x7f0900d4;
	public static final int recipe_row_mini_card_width_plus_padding=0x7f0900d5;
	public static final int recipe_title_duration_text_size=0x7f0900d6;
	public static final int recipe_title_text_size=0x7f0900d7;
	public static final int section_divider_height=0x7f0900d8;
	public static final int small_icon_size=0x7f0900d9;
	public static final int small_spacing=0x7f0900da;
	public static final int text_margin=0x7f0900db;
	/**
	 * Sits between values 0xdb and 0xdc but holds 0x0d, one of the low IDs scattered through the
	 * alphabetical list.
	 */
	public static final int think_journey_action_bar_font_size=0x7f09000d;
	public static final int think_thumbpanel_view_min_height=0x7f0900dc;
	public static final int thumbnail_size=0x7f0900dd;
	public static final int tiny_spacing=0x7f0900de;
	/**
	 * Holds the largest value, 0x7f0900df, which closes the 0x00–0xdf span that the 224 fields
	 * fill without gaps.
	 */
	public static final int touch_size=0x7f0900df;
}
