/*
 * Maps 488 names to fixed int identifiers, one public static final field per name, with no methods
 * and no state that changes, so callers only read the values. Every value has the same upper 16
 * bits, 0x7f0d, and differs in the low 16 bits, which run from 0x0000 up to 0x01e7. Names are
 * listed in character-code order: uppercase letters sort before the underscore, and the underscore
 * sorts before lowercase letters, so listMode comes before list_item. A field's position in the
 * listing therefore says nothing about its value. Names that belong together are often found next
 * to each other by value rather than by where they appear.
 */
package com.dorvovan;

/**
 * The class is final, so it cannot be subclassed. No constructor is written, so the compiler
 * supplies a public no-argument one, though nothing here needs an instance. Each field is static
 * final and set from a constant expression, so javac copies the value into every class that reads
 * it. A changed number here takes effect only after those classes are recompiled. The same
 * property lets the fields serve as case labels in a switch.
 */
public final class R$id {
	/**
	 * action0 opens a run of twelve consecutive values, 0x0160 through 0x016b. It shares that run
	 * with cancel_action, status_bar_latest_event_content, media_actions, action_divider, line1,
	 * time, chronometer, text2, line3, text and end_padder, which sit far apart in the listing. As
	 * a signed int, 0x7f0d0160 is 2131558752: 0x7f0d0000 is 2131558400, and 0x0160 adds 352.
	 */
	public static final int action0 = 0x7f0d0160;
	public static final int action_banner = 0x7f0d0120;
	public static final int action_banner_image = 0x7f0d0118;
	public static final int action_bar = 0x7f0d0065;
	/**
	 * This is the lowest value in the class, with low half 0x0000, which is 2131558400 in decimal.
	 * The top bit of 0x7f0d is clear, so every constant is positive. Code that compares these ints
	 * cannot tell two names apart if they share a value, so a new entry needs a low half not
	 * already in use.
	 */
	public static final int action_bar_activity_content = 0x7f0d0000;
	public static final int action_bar_container = 0x7f0d0064;
	/**
	 * The left and right buttons follow one pattern: each container takes the value just below its
	 * button. On the left that is 0x0074 then 0x0075, and on the right 0x0076 then 0x0077.
	 * container comes right after, at 0x0078.
	 */
	public static final int action_bar_left_button = 0x7f0d0075;
	public static final int action_bar_left_button_container = 0x7f0d0074;
	public static final int action_bar_right_button = 0x7f0d0077;
	public static final int action_bar_right_button_container = 0x7f0d0076;
	public static final int action_bar_root = 0x7f0d0060;
	public static final int action_bar_spinner = 0x7f0d0001;
	public static final int action_bar_subtitle = 0x7f0d0046;
	public static final int action_bar_title = 0x7f0d0045;
	public static final int action_context_bar = 0x7f0d0066;
	public static final int action_divider = 0x7f0d0164;
	public static final int action_menu_divider = 0x7f0d0002;
	public static final int action_menu_presenter = 0x7f0d0003;
	public static final int action_mode_bar = 0x7f0d0062;
	public static final int action_mode_bar_stub = 0x7f0d0061;
	public static final int action_mode_close_button = 0x7f0d0047;
	public static final int activity_chooser_view_content = 0x7f0d0048;
	public static final int add_item_button = 0x7f0d00e9;
	public static final int add_person_button = 0x7f0d00f1;
	public static final int adjust_height = 0x7f0d002c;
	public static final int adjust_width = 0x7f0d002d;
	/**
	 * alertTitle lies in an unbroken run from 0x004f to 0x005b. In value order it holds
	 * buttonPanel, spacer, parentPanel, topPanel, title_template, alertTitle at 0x0054,
	 * contentPanel, then scrollIndicatorUp, scrollView, textSpacerNoButtons and
	 * scrollIndicatorDown, and finally customPanel and custom.
	 */
	public static final int alertTitle = 0x7f0d0054;
	public static final int always = 0x7f0d002e;
	public static final int alwaysScroll = 0x7f0d000a;
	public static final int auto = 0x7f0d0036;
	public static final int automatic = 0x7f0d0040;
	public static final int back_btn = 0x7f0d017b;
	public static final int beginning = 0x7f0d002a;
	/**
	 * bottom begins a run of fourteen consecutive values, 0x001c to 0x0029. The run also covers
	 * center, center_horizontal, center_vertical, clip_horizontal, clip_vertical, end, fill,
	 * fill_horizontal, fill_vertical, left, right, start and top. Within it, the values rise in
	 * the same order as the names.
	 */
	public static final int bottom = 0x7f0d001c;
	public static final int box_count = 0x7f0d003d;
	public static final int btn_match = 0x7f0d0189;
	public static final int buffer_header = 0x7f0d01a9;
	public static final int busy = 0x7f0d018a;
	public static final int button = 0x7f0d003e;
	public static final int buttonPanel = 0x7f0d004f;
	public static final int cancel_action = 0x7f0d0161;
	public static final int candidate_container = 0x7f0d0185;
	public static final int candidate_igs = 0x7f0d0186;
	public static final int card_view = 0x7f0d0180;
	public static final int center = 0x7f0d001d;
	public static final int center_horizontal = 0x7f0d001e;
	public static final int center_vertical = 0x7f0d001f;
	public static final int check_access_button = 0x7f0d0109;
	public static final int checkbox = 0x7f0d005d;
	public static final int chronometer = 0x7f0d0167;
	public static final int clip_horizontal = 0x7f0d0020;
	public static final int clip_vertical = 0x7f0d0021;
	public static final int collapseActionView = 0x7f0d002f;
	/**
	 * The seven constants with this com_ prefix fill 0x0081 to 0x0087 with no gaps. Their values
	 * follow neither name order nor listing order: fragment_container is 0x0081 and the bottom
	 * pointer is 0x0087.
	 */
	public static final int com_facebook_body_frame = 0x7f0d0083;
	public static final int com_facebook_button_xout = 0x7f0d0085;
	public static final int com_facebook_fragment_container = 0x7f0d0081;
	public static final int com_facebook_login_activity_progress_bar = 0x7f0d0082;
	public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0d0087;
	public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0d0086;
	public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0d0084;
	/**
	 * The next com_ group spans fourteen values, 0x0088 to 0x0095, without a gap. survey_id, at
	 * 0x008f, sits between the notification image at 0x008e and the previous button at 0x0090.
	 */
	public static final int com_mixpanel_android_activity_survey_id = 0x7f0d008f;
	public static final int com_mixpanel_android_button_exit = 0x7f0d0094;
	public static final int com_mixpanel_android_button_exit_wrapper = 0x7f0d0089;
	public static final int com_mixpanel_android_button_next = 0x7f0d0092;
	public static final int com_mixpanel_android_button_previous = 0x7f0d0090;
	public static final int com_mixpanel_android_multiple_choice_answer_text = 0x7f0d0095;
	public static final int com_mixpanel_android_notification_bottom_wrapper = 0x7f0d008a;
	public static final int com_mixpanel_android_notification_button = 0x7f0d008d;
	public static final int com_mixpanel_android_notification_gradient = 0x7f0d0088;
	public static final int com_mixpanel_android_notification_image = 0x7f0d008e;
	public static final int com_mixpanel_android_notification_subtext = 0x7f0d008c;
	public static final int com_mixpanel_android_notification_title = 0x7f0d008b;
	public static final int com_mixpanel_android_progress_text = 0x7f0d0091;
	public static final int com_mixpanel_android_question_card_holder = 0x7f0d0093;
	public static final int container = 0x7f0d0078;
	public static final int contentPanel = 0x7f0d0055;
	/**
	 * An unbroken block of thirteen values runs from 0x00a5 to 0x00b1. It mixes the cook_ names
	 * with cooking_map, cooking_map_container and loading_view_spinner (0x00ad). Grouping by
	 * prefix is therefore not a reliable guide to which values are taken.
	 */
	public static final int cook_cal_bg_image = 0x7f0d00a5;
	public static final int cook_calendar_list = 0x7f0d00a6;
	public static final int cook_dish_page_indicator = 0x7f0d009b;
	public static final int cook_indicator_container = 0x7f0d0099;
	public static final int cook_map_action_bar = 0x7f0d00a7;
	public static final int cook_map_current_time = 0x7f0d00ae;
	public static final int cook_map_info = 0x7f0d00b1;
	public static final int cook_map_next_card = 0x7f0d00b0;
	public static final int cook_map_overlay = 0x7f0d00af;
	public static final int cook_map_text_bar = 0x7f0d00a8;
	public static final int cook_map_text_status = 0x7f0d00a9;
	public static final int cook_map_text_status_details = 0x7f0d00aa;
	public static final int cook_recipe_tray = 0x7f0d009a;
	public static final int cooking_map = 0x7f0d00ac;
	public static final int cooking_map_container = 0x7f0d00ab;
	/**
	 * cooking_time (0x018e) sits in a seven-value run, 0x018b to 0x0191. The run also holds
	 * recipe_card_container, recipe_row_spinner, recipe_row_bottom_spacer, haveit, drop_shadow and
	 * recipe_row_color_bar.
	 */
	public static final int cooking_time = 0x7f0d018e;
	public static final int create_account_already_have_account = 0x7f0d00b8;
	public static final int create_account_button = 0x7f0d00b6;
	public static final int create_account_msg = 0x7f0d00b2;
	public static final int create_account_terms_of_service = 0x7f0d00b7;
	public static final int custom = 0x7f0d005b;
	public static final int customPanel = 0x7f0d005a;
	public static final int custom_spinner_image_dynamic = 0x7f0d00ba;
	public static final int custom_spinner_image_static = 0x7f0d00b9;
	public static final int custom_spinner_text = 0x7f0d00bb;
	public static final int dark = 0x7f0d0037;
	public static final int dbg_text = 0x7f0d00a1;
	public static final int decor_content_parent = 0x7f0d0063;
	public static final int default_activity_button = 0x7f0d004b;
	public static final int detail_text = 0x7f0d00f5;
	public static final int disableHome = 0x7f0d000f;
	public static final int disabled = 0x7f0d000b;
	/**
	 * The dish_details constants occupy 0x00bc to 0x00ce, nineteen values. ingredients_list, at
	 * 0x00c9, falls inside that block, between the description divider (0x00c8) and the
	 * instruction divider (0x00ca).
	 */
	public static final int dish_details_divider_description = 0x7f0d00c8;
	public static final int dish_details_divider_instruction = 0x7f0d00ca;
	public static final int dish_details_footer = 0x7f0d00cc;
	public static final int dish_details_full_screen_overlay = 0x7f0d00ce;
	public static final int dish_details_header_description = 0x7f0d00c7;
	public static final int dish_details_header_duration = 0x7f0d00c6;
	public static final int dish_details_header_image = 0x7f0d00c3;
	public static final int dish_details_header_padding = 0x7f0d00c2;
	public static final int dish_details_header_summary = 0x7f0d00c5;
	public static final int dish_details_header_title = 0x7f0d00c4;
	public static final int dish_details_instruction_row_number = 0x7f0d00bc;
	public static final int dish_details_instruction_row_text = 0x7f0d00bd;
	public static final int dish_details_instructions = 0x7f0d00cb;
	public static final int dish_details_instructions_divider_bottom = 0x7f0d00be;
	public static final int dish_details_instructions_footer_heading = 0x7f0d00bf;
	public static final int dish_details_instructions_footer_text = 0x7f0d00c0;
	public static final int dish_details_list_jump_indicator = 0x7f0d00cd;
	public static final int dish_details_scrollview = 0x7f0d00c1;
	public static final int display_always = 0x7f0d0041;
	public static final int dlg_body = 0x7f0d00d3;
	/**
	 * The dialog constants run from 0x00cf to 0x00d3. The three dlg_ftu_ values come first, in the
	 * order header, image, body, followed by dlg_header and dlg_body. fragment_container comes
	 * next at 0x00d4.
	 */
	public static final int dlg_ftu_body = 0x7f0d00d1;
	public static final int dlg_ftu_header = 0x7f0d00cf;
	public static final int dlg_ftu_img = 0x7f0d00d0;
	public static final int dlg_header = 0x7f0d00d2;
	public static final int drawer_layout = 0x7f0d0117;
	public static final int drop_shadow = 0x7f0d0190;
	public static final int edit_query = 0x7f0d0067;
	public static final int email = 0x7f0d00b3;
	public static final int empty_msg = 0x7f0d019a;
	public static final int empty_view_text = 0x7f0d00d5;
	public static final int empty_view_title = 0x7f0d00d6;
	public static final int end = 0x7f0d0022;
	public static final int end_padder = 0x7f0d016b;
	public static final int expand_activities_button = 0x7f0d0049;
	public static final int expanded_menu = 0x7f0d005c;
	public static final int fill = 0x7f0d0023;
	public static final int fill_horizontal = 0x7f0d0024;
	public static final int fill_vertical = 0x7f0d0025;
	public static final int first_time_msg = 0x7f0d00a2;
	public static final int fragment_container = 0x7f0d00d4;
	public static final int guest_count_picker = 0x7f0d01a7;
	public static final int haveit = 0x7f0d018f;
	public static final int header = 0x7f0d0098;
	public static final int help_container = 0x7f0d00d8;
	public static final int help_container_center = 0x7f0d00d9;
	public static final int home = 0x7f0d0004;
	public static final int homeAsUp = 0x7f0d0010;
	public static final int home_msg_line_1 = 0x7f0d0123;
	public static final int home_msg_line_2 = 0x7f0d0124;
	public static final int home_msg_line_3 = 0x7f0d0125;
	public static final int homelist_setup_full_screen_overlay = 0x7f0d00ed;
	public static final int homelist_setup_help = 0x7f0d00ee;
	public static final int homelist_setup_help_detail = 0x7f0d00ef;
	public static final int homelist_setup_submit = 0x7f0d00ec;
	public static final int homelist_setup_submit_button_container = 0x7f0d00eb;
	public static final int icon = 0x7f0d004d;
	public static final int icon_only = 0x7f0d0033;
	public static final int ifRoom = 0x7f0d0030;
	public static final int image = 0x7f0d004a;
	public static final int image_container = 0x7f0d00f3;
	public static final int img_add_help_img = 0x7f0d00da;
	public static final int info = 0x7f0d00ff;
	public static final int info_text = 0x7f0d0181;
	public static final int ingredient_row_details_trash = 0x7f0d00fe;
	public static final int ingredient_row_read_only_divider_bottom = 0x7f0d0106;
	public static final int ingredient_row_read_only_name = 0x7f0d0105;
	public static final int ingredient_row_read_only_quantity = 0x7f0d0104;
	public static final int ingredients_list = 0x7f0d00c9;
	public static final int inline = 0x7f0d003f;
	public static final int instructional_msg = 0x7f0d01a6;
	public static final int intro_tutorial_background_image = 0x7f0d00ea;
	public static final int intro_tutorial_get_started_button = 0x7f0d0111;
	public static final int intro_tutorial_title = 0x7f0d0110;
	public static final int inventory_button = 0x7f0d011c;
	public static final int inventory_list_last_updated_text = 0x7f0d00e7;
	public static final int inventory_list_last_updated_text_divider = 0x7f0d00e8;
	public static final int item_description = 0x7f0d0187;
	public static final int item_details_row_data = 0x7f0d010b;
	public static final int item_details_row_label = 0x7f0d010a;
	public static final int item_touch_helper_previous_elevation = 0x7f0d0005;
	/**
	 * journey_bar, at 0x01c7, sits directly after the think_journey block that ends at 0x01c6.
	 * journey_mood, journey_use, journey_time and journey_who take 0x010c through 0x010f, far from
	 * it.
	 */
	public static final int journey_bar = 0x7f0d01c7;
	public static final int journey_mood = 0x7f0d010c;
	public static final int journey_time = 0x7f0d010e;
	public static final int journey_use = 0x7f0d010d;
	public static final int journey_who = 0x7f0d010f;
	public static final int landing_welcome_overlay = 0x7f0d0112;
	public static final int large = 0x7f0d0043;
	public static final int last_modified = 0x7f0d0182;
	public static final int left = 0x7f0d0026;
	public static final int level = 0x7f0d0171;
	public static final int light = 0x7f0d0038;
	public static final int line1 = 0x7f0d0165;
	public static final int line3 = 0x7f0d0169;
	public static final int list = 0x7f0d00f0;
	/**
	 * The six numbered lists each use three consecutive values in the order title, count, list,
	 * starting with list0_title at 0x01aa. For index N, listN is 0x01ac + 3N, listN_count is one
	 * less and listN_title two less. For N = 5 that gives 0x01ac + 15 = 0x01bb, which matches
	 * list5, with list5_count at 0x01ba and list5_title at 0x01b9. The spacing holds only because
	 * each value is written out; nothing here derives one value from another.
	 */
	public static final int list0 = 0x7f0d01ac;
	public static final int list0_count = 0x7f0d01ab;
	public static final int list0_title = 0x7f0d01aa;
	public static final int list1 = 0x7f0d01af;
	public static final int list1_count = 0x7f0d01ae;
	public static final int list1_title = 0x7f0d01ad;
	public static final int list2 = 0x7f0d01b2;
	public static final int list2_count = 0x7f0d01b1;
	public static final int list2_title = 0x7f0d01b0;
	public static final int list3 = 0x7f0d01b5;
	public static final int list3_count = 0x7f0d01b4;
	public static final int list3_title = 0x7f0d01b3;
	public static final int list4 = 0x7f0d01b8;
	public static final int list4_count = 0x7f0d01b7;
	public static final int list4_title = 0x7f0d01b6;
	public static final int list5 = 0x7f0d01bb;
	public static final int list5_count = 0x7f0d01ba;
	public static final int list5_title = 0x7f0d01b9;
	public static final int listMode = 0x7f0d000d;
	public static final int list_item = 0x7f0d004c;
	public static final int list_item_divider = 0x7f0d00f6;
	public static final int loading_view_spinner = 0x7f0d00ad;
	public static final int login_btn = 0x7f0d0114;
	public static final int login_msg_view = 0x7f0d0113;
	public static final int login_need_to_create_an_account = 0x7f0d0115;
	public static final int logo = 0x7f0d0116;
	/**
	 * An unbroken block from 0x0118 to 0x0129 ties together names spread across the listing. It
	 * starts with action_banner_image at 0x0118 and navigation_drawer_open_button at 0x0119. Next
	 * come main_circle, main_cook_button, inventory_button, think_button, shop_button and
	 * main_add_receipt_button at 0x011f, then action_banner at 0x0120. The pager, its indicator,
	 * the three home_msg lines and the four main_screen_button_item values complete the block up
	 * to 0x0129.
	 */
	public static final int main_add_receipt_button = 0x7f0d011f;
	public static final int main_circle = 0x7f0d011a;
	public static final int main_cook_button = 0x7f0d011b;
	public static final int main_msg_page_indicator = 0x7f0d0122;
	public static final int main_msg_pager = 0x7f0d0121;
	public static final int main_screen_button_item_bubble_img = 0x7f0d0129;
	public static final int main_screen_button_item_bubble_text = 0x7f0d0128;
	public static final int main_screen_button_item_image = 0x7f0d0126;
	public static final int main_screen_button_item_text = 0x7f0d0127;
	public static final int meal_cal_msg_text = 0x7f0d00a4;
	public static final int meal_cal_msg_title = 0x7f0d00a3;
	public static final int meal_cal_recipe_thumbnails = 0x7f0d012e;
	/**
	 * The meal_cal_row_ values are split across two places. card, content, circle and
	 * scaled_serving_text take 0x009c to 0x009f. collapsed, expanded, delete, cook, have_need,
	 * cooked_it and think_icon lie between 0x012d and 0x0135.
	 */
	public static final int meal_cal_row_card = 0x7f0d009c;
	public static final int meal_cal_row_circle = 0x7f0d009e;
	public static final int meal_cal_row_collapsed = 0x7f0d012d;
	public static final int meal_cal_row_content = 0x7f0d009d;
	public static final int meal_cal_row_cook = 0x7f0d0132;
	public static final int meal_cal_row_cooked_it = 0x7f0d0134;
	public static final int meal_cal_row_delete = 0x7f0d0131;
	public static final int meal_cal_row_expanded = 0x7f0d0130;
	public static final int meal_cal_row_have_need = 0x7f0d0133;
	public static final int meal_cal_row_scaled_serving_text = 0x7f0d009f;
	public static final int meal_cal_row_think_icon = 0x7f0d0135;
	public static final int meal_calendar_list = 0x7f0d0136;
	public static final int meal_plan_chosen_dishes = 0x7f0d0139;
	public static final int meal_plan_recipes = 0x7f0d0138;
	public static final int meal_relation_container = 0x7f0d00f9;
	public static final int meal_relation_text = 0x7f0d00fa;
	public static final int meal_summary_bottom_bar = 0x7f0d013a;
	public static final int meal_summary_cancel_area = 0x7f0d013c;
	public static final int meal_summary_cooked_button = 0x7f0d0140;
	/**
	 * Each meal_summary_ action has a group value followed at once by its confirm button: cooked
	 * is 0x0141 then 0x0142, replace is 0x0143 then 0x0144, and rethink is 0x0145 then 0x0146. The
	 * plain replace, rethink and cooked buttons come earlier, at 0x013e, 0x013f and 0x0140, after
	 * normal_group at 0x013d.
	 */
	public static final int meal_summary_cooked_confirm_button = 0x7f0d0142;
	public static final int meal_summary_cooked_group = 0x7f0d0141;
	/**
	 * meal_summary_date and the summary fields for time, dishes, diners and mood take 0x01cc to
	 * 0x01d0, in that order. They follow directly after meal_summary_title (0x01cb) and
	 * think_meal_summary_header (0x01ca). This is well apart from the 0x013a block used by the
	 * bottom bar and buttons.
	 */
	public static final int meal_summary_date = 0x7f0d01cc;
	public static final int meal_summary_diners = 0x7f0d01cf;
	public static final int meal_summary_dish_pager = 0x7f0d0097;
	public static final int meal_summary_dishes = 0x7f0d01ce;
	public static final int meal_summary_intro_background = 0x7f0d0137;
	public static final int meal_summary_main_container = 0x7f0d0096;
	public static final int meal_summary_mood = 0x7f0d01d0;
	public static final int meal_summary_normal_group = 0x7f0d013d;
	public static final int meal_summary_replace_button = 0x7f0d013e;
	public static final int meal_summary_replace_confirm_button = 0x7f0d0144;
	public static final int meal_summary_replace_group = 0x7f0d0143;
	public static final int meal_summary_rethink_button = 0x7f0d013f;
	public static final int meal_summary_rethink_confirm_button = 0x7f0d0146;
	public static final int meal_summary_rethink_group = 0x7f0d0145;
	public static final int meal_summary_time = 0x7f0d01cd;
	public static final int meal_summary_title = 0x7f0d01cb;
	public static final int mealcard_recipe_cards = 0x7f0d00a0;
	public static final int media_actions = 0x7f0d0163;
	public static final int messenger_send_button = 0x7f0d0147;
	public static final int middle = 0x7f0d002b;
	public static final int moods_list = 0x7f0d01d1;
	public static final int multiply = 0x7f0d0017;
	public static final int name = 0x7f0d00f4;
	public static final int nav_drawer_debug_options = 0x7f0d015a;
	/**
	 * Drawer-related names fill 0x0148 to 0x015f without a gap. The three nav_drawer_item_ values
	 * come first, then navigation_drawer at 0x014b, its profile information and its close button.
	 * The three user fields take 0x014e to 0x0150, and the nav_item_ entries run from profile
	 * (0x0151) to signout (0x015e). nav_drawer_debug_options (0x015a) falls among the nav_item_
	 * entries, receipt_verify_group (0x0154) sits just before nav_item_receipt_verify, and version
	 * closes the run at 0x015f.
	 */
	public static final int nav_drawer_item_detail = 0x7f0d014a;
	public static final int nav_drawer_item_image = 0x7f0d0148;
	public static final int nav_drawer_item_title = 0x7f0d0149;
	public static final int nav_drawer_user_email = 0x7f0d0150;
	public static final int nav_drawer_user_image = 0x7f0d014e;
	public static final int nav_drawer_user_name = 0x7f0d014f;
	public static final int nav_item_change_password = 0x7f0d0156;
	public static final int nav_item_checkupdates = 0x7f0d015c;
	public static final int nav_item_cookmap = 0x7f0d015b;
	public static final int nav_item_feedback = 0x7f0d0158;
	public static final int nav_item_homelist = 0x7f0d0152;
	public static final int nav_item_preference = 0x7f0d0157;
	public static final int nav_item_profile = 0x7f0d0151;
	public static final int nav_item_receipt_verify = 0x7f0d0155;
	public static final int nav_item_sendlogs = 0x7f0d015d;
	public static final int nav_item_shoplist = 0x7f0d0153;
	public static final int nav_item_signout = 0x7f0d015e;
	public static final int nav_item_terms_of_service = 0x7f0d0159;
	public static final int navigation_drawer = 0x7f0d014b;
	public static final int navigation_drawer_close_button = 0x7f0d014d;
	public static final int navigation_drawer_open_button = 0x7f0d0119;
	public static final int navigation_drawer_profile_information = 0x7f0d014c;
	public static final int navigation_receipt_review = 0x7f0d00e3;
	public static final int navigation_receipt_review_container = 0x7f0d00e2;
	public static final int never = 0x7f0d0031;
	public static final int never_display = 0x7f0d0042;
	public static final int new_password = 0x7f0d007f;
	public static final int new_password_icon = 0x7f0d007d;
	public static final int new_password_show = 0x7f0d007e;
	public static final int no_selected_recipes_title = 0x7f0d0196;
	public static final int none = 0x7f0d0011;
	public static final int normal = 0x7f0d000c;
	/**
	 * Each password field takes three consecutive values in the order icon, show, field:
	 * old_password_icon 0x007a, old_password_show 0x007b, old_password 0x007c. The new_ trio
	 * follows at 0x007d to 0x007f. pwd_msg_view comes before them at 0x0079, and
	 * update_password_btn comes after at 0x0080.
	 */
	public static final int old_password = 0x7f0d007c;
	public static final int old_password_icon = 0x7f0d007a;
	public static final int old_password_show = 0x7f0d007b;
	public static final int open_graph = 0x7f0d003a;
	public static final int padding = 0x7f0d01a5;
	public static final int page = 0x7f0d003b;
	public static final int pager = 0x7f0d01c8;
	public static final int parentPanel = 0x7f0d0051;
	public static final int password = 0x7f0d00b5;
	public static final int password_show = 0x7f0d00b4;
	/**
	 * The photo_capture_ names here share a run of fourteen consecutive values, 0x016c to 0x0179.
	 * The run also includes level at 0x0171, take_photo_btn at 0x0172,
	 * receipt_capture_flash_state_toggle at 0x0177 and receipt_capture_help at 0x0178. Other
	 * photo_capture_ values, such as the top guide at 0x00dc, sit in a separate, lower block.
	 */
	public static final int photo_capture_camera = 0x7f0d016c;
	public static final int photo_capture_center_help_text = 0x7f0d0173;
	public static final int photo_capture_current_receipt_container = 0x7f0d016e;
	public static final int photo_capture_current_receipt_middle = 0x7f0d0170;
	public static final int photo_capture_current_receipt_outer_bar_left = 0x7f0d016f;
	public static final int photo_capture_current_receipt_outer_bar_right = 0x7f0d0174;
	public static final int photo_capture_debug_orientation = 0x7f0d0179;
	public static final int photo_capture_help_container = 0x7f0d00d7;
	public static final int photo_capture_main_container = 0x7f0d016d;
	public static final int photo_capture_nav_dlg = 0x7f0d00e0;
	public static final int photo_capture_previous_receipt = 0x7f0d0176;
	public static final int photo_capture_previous_receipt_container = 0x7f0d0175;
	public static final int photo_capture_top_center_left = 0x7f0d00dd;
	public static final int photo_capture_top_center_padding = 0x7f0d00de;
	public static final int photo_capture_top_center_right = 0x7f0d00df;
	public static final int photo_capture_top_guide = 0x7f0d00dc;
	/**
	 * picker_number and picker_fraction are adjacent at 0x017e and 0x017f. picker_unit and
	 * picker_unit_label, however, are 0x00fc and 0x00fd, next to quantity_picker at 0x00fb.
	 */
	public static final int picker_fraction = 0x7f0d017f;
	public static final int picker_number = 0x7f0d017e;
	public static final int picker_unit = 0x7f0d00fc;
	public static final int picker_unit_label = 0x7f0d00fd;
	public static final int pie = 0x7f0d0016;
	public static final int pref_chk_engagement = 0x7f0d017d;
	public static final int pref_chk_receipt = 0x7f0d017c;
	public static final int progress_circular = 0x7f0d0006;
	public static final int progress_horizontal = 0x7f0d0007;
	public static final int pwd_msg_view = 0x7f0d0079;
	public static final int quantity = 0x7f0d0101;
	public static final int quantity_picker = 0x7f0d00fb;
	public static final int radio = 0x7f0d005f;
	public static final int real_bar = 0x7f0d013b;
	/**
	 * The receipt_capture_ buttons for retake, add and finish take 0x00e4, 0x00e5 and 0x00e6. They
	 * come just after the navigation receipt review pair at 0x00e2 and 0x00e3, which in turn
	 * follow the nav dialog and its dismiss control at 0x00e0 and 0x00e1.
	 */
	public static final int receipt_capture_add_btn = 0x7f0d00e5;
	public static final int receipt_capture_finish_btn = 0x7f0d00e6;
	public static final int receipt_capture_flash_state_toggle = 0x7f0d0177;
	public static final int receipt_capture_help = 0x7f0d0178;
	public static final int receipt_capture_help_text_3 = 0x7f0d00db;
	public static final int receipt_capture_nav_dlg_dismiss = 0x7f0d00e1;
	public static final int receipt_capture_retake_btn = 0x7f0d00e4;
	public static final int receipt_image = 0x7f0d0184;
	public static final int receipt_verify_group = 0x7f0d0154;
	public static final int recipe_card_container = 0x7f0d018b;
	public static final int recipe_row_bottom_spacer = 0x7f0d018d;
	public static final int recipe_row_color_bar = 0x7f0d0191;
	public static final int recipe_row_spinner = 0x7f0d018c;
	public static final int review_image_container = 0x7f0d017a;
	public static final int right = 0x7f0d0027;
	public static final int row_holder = 0x7f0d0100;
	public static final int screen = 0x7f0d0018;
	public static final int scrollIndicatorDown = 0x7f0d0059;
	public static final int scrollIndicatorUp = 0x7f0d0056;
	public static final int scrollView = 0x7f0d0057;
	public static final int scrollview = 0x7f0d01a8;
	public static final int search = 0x7f0d0188;
	/**
	 * search_back_button (0x0192) and search_spinner (0x0194) belong to a high block around
	 * text_entry at 0x0193. They are apart from the low run from 0x0067 to 0x0073, which holds
	 * edit_query, the other search_ names, submit_area at 0x0070 and select_dialog_listview at
	 * 0x0073.
	 */
	public static final int search_back_button = 0x7f0d0192;
	public static final int search_badge = 0x7f0d0069;
	public static final int search_bar = 0x7f0d0068;
	public static final int search_button = 0x7f0d006a;
	public static final int search_close_btn = 0x7f0d006f;
	public static final int search_edit_frame = 0x7f0d006b;
	public static final int search_go_btn = 0x7f0d0071;
	public static final int search_mag_icon = 0x7f0d006c;
	public static final int search_plate = 0x7f0d006d;
	public static final int search_spinner = 0x7f0d0194;
	public static final int search_src_text = 0x7f0d006e;
	public static final int search_voice_btn = 0x7f0d0072;
	public static final int section_header = 0x7f0d00f7;
	public static final int section_header_text = 0x7f0d00f8;
	public static final int select_dialog_listview = 0x7f0d0073;
	public static final int selected_bar = 0x7f0d01c9;
	public static final int selected_overlay = 0x7f0d0107;
	public static final int selected_recipe_max_text = 0x7f0d019b;
	/**
	 * The selected-recipe names cluster from 0x0195 to 0x019b. In order they are the thumbnails
	 * container, no_selected_recipes_title at 0x0196, the label container, the drawer message
	 * container, the title and the max text. empty_msg, at 0x019a, is slotted between the title
	 * (0x0199) and the max text (0x019b). selected_recipes_drawer itself is 0x01bc.
	 */
	public static final int selected_recipe_thumbnails_container = 0x7f0d0195;
	public static final int selected_recipe_title = 0x7f0d0199;
	public static final int selected_recipes_drawer = 0x7f0d01bc;
	public static final int selected_recipes_drawer_msg_container = 0x7f0d0198;
	public static final int selected_recipes_label_container = 0x7f0d0197;
	public static final int servings_text = 0x7f0d012f;
	public static final int shop_button = 0x7f0d011e;
	public static final int shortcut = 0x7f0d005e;
	public static final int showCustom = 0x7f0d0012;
	public static final int showHome = 0x7f0d0013;
	public static final int showTitle = 0x7f0d0014;
	public static final int simple_list_row_data = 0x7f0d019d;
	public static final int simple_list_row_label = 0x7f0d019c;
	public static final int skip_btn = 0x7f0d0183;
	public static final int small = 0x7f0d0044;
	public static final int spacer = 0x7f0d0050;
	public static final int split_action_bar = 0x7f0d0008;
	public static final int src_atop = 0x7f0d0019;
	public static final int src_in = 0x7f0d001a;
	public static final int src_over = 0x7f0d001b;
	public static final int standard = 0x7f0d0034;
	public static final int start = 0x7f0d0028;
	public static final int state = 0x7f0d0102;
	public static final int status_bar_latest_event_content = 0x7f0d0162;
	public static final int submit_area = 0x7f0d0070;
	/**
	 * The swipe overlay uses seven consecutive values. The container is at 0x019e. The image, text
	 * and second text for the left side take 0x019f to 0x01a1, and the same three for the right
	 * side take 0x01a2 to 0x01a4.
	 */
	public static final int swipe_overlay_container = 0x7f0d019e;
	public static final int swipe_overlay_left_image = 0x7f0d019f;
	public static final int swipe_overlay_left_text = 0x7f0d01a0;
	public static final int swipe_overlay_left_text_2 = 0x7f0d01a1;
	public static final int swipe_overlay_right_image = 0x7f0d01a2;
	public static final int swipe_overlay_right_text = 0x7f0d01a3;
	public static final int swipe_overlay_right_text_2 = 0x7f0d01a4;
	public static final int tabMode = 0x7f0d000e;
	public static final int table_image = 0x7f0d00f2;
	public static final int take_photo_btn = 0x7f0d0172;
	public static final int text = 0x7f0d016a;
	public static final int text2 = 0x7f0d0168;
	public static final int textSpacerNoButtons = 0x7f0d0058;
	public static final int text_entry = 0x7f0d0193;
	public static final int think_button = 0x7f0d011d;
	public static final int think_dish_thumbnail_img = 0x7f0d012a;
	public static final int think_dish_thumbnail_text = 0x7f0d012b;
	public static final int think_dish_thumbnail_time = 0x7f0d012c;
	public static final int think_journey_line_1a = 0x7f0d01be;
	public static final int think_journey_line_1b = 0x7f0d01bf;
	public static final int think_journey_line_2a = 0x7f0d01c1;
	public static final int think_journey_line_2b = 0x7f0d01c2;
	public static final int think_journey_line_3a = 0x7f0d01c4;
	public static final int think_journey_line_3b = 0x7f0d01c5;
	public static final int think_journey_mood_image = 0x7f0d01c3;
	public static final int think_journey_time_image = 0x7f0d01c0;
	public static final int think_journey_use_image = 0x7f0d01c6;
	public static final int think_journey_who_image = 0x7f0d01bd;
	public static final int think_meal_summary_header = 0x7f0d01ca;
	public static final int think_transition_overlay = 0x7f0d01d3;
	public static final int time = 0x7f0d0166;
	public static final int time_list = 0x7f0d01d2;
	public static final int time_row_divider_line = 0x7f0d01d5;
	public static final int title = 0x7f0d004e;
	public static final int title_template = 0x7f0d0053;
	public static final int top = 0x7f0d0029;
	public static final int topPanel = 0x7f0d0052;
	public static final int touch = 0x7f0d0103;
	public static final int transition_detail = 0x7f0d01d8;
	public static final int transition_image = 0x7f0d01d7;
	public static final int transition_title = 0x7f0d01d6;
	public static final int unknown = 0x7f0d003c;
	public static final int up = 0x7f0d0009;
	public static final int update_password_btn = 0x7f0d0080;
	/**
	 * useLogo closes a run of seven consecutive values, 0x000f to 0x0015, shared in name order
	 * with disableHome, homeAsUp, none, showCustom, showHome and showTitle. Just before it,
	 * listMode and tabMode take 0x000d and 0x000e. Just after it, pie through src_over continue at
	 * 0x0016 to 0x001b.
	 */
	public static final int useLogo = 0x7f0d0015;
	public static final int use_list = 0x7f0d01d4;
	/**
	 * The thirteen user_profile_ constants fill 0x01d9 to 0x01e5 with no gap. Their value order is
	 * name, nickname, age, age picker panel, picker, gender container, male container, male,
	 * female container, female, food restrictions, photo, and finally delete_button.
	 */
	public static final int user_profile_age = 0x7f0d01db;
	public static final int user_profile_age_picker_panel = 0x7f0d01dc;
	public static final int user_profile_delete_button = 0x7f0d01e5;
	public static final int user_profile_female = 0x7f0d01e2;
	public static final int user_profile_female_container = 0x7f0d01e1;
	public static final int user_profile_food_restrictions = 0x7f0d01e3;
	public static final int user_profile_gender_container = 0x7f0d01de;
	public static final int user_profile_male = 0x7f0d01e0;
	public static final int user_profile_male_container = 0x7f0d01df;
	public static final int user_profile_name = 0x7f0d01d9;
	public static final int user_profile_nickname = 0x7f0d01da;
	public static final int user_profile_picker = 0x7f0d01dd;
	public static final int user_profile_profile_photo = 0x7f0d01e4;
	public static final int version = 0x7f0d015f;
	public static final int wait_check_time = 0x7f0d0108;
	/**
	 * welcome_overlay and welcome_text take 0x01e6 and 0x01e7, the highest values in the class.
	 * 0x01e7 is 487, so the full identifier is 2131558400 + 487 = 2131558887.
	 */
	public static final int welcome_overlay = 0x7f0d01e6;
	public static final int welcome_text = 0x7f0d01e7;
	public static final int wide = 0x7f0d0035;
	public static final int withText = 0x7f0d0032;
	public static final int wrap_content = 0x7f0d0039;
}
