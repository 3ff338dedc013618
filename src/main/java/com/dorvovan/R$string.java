/*
 * Maps each string resource name to a fixed int identifier, one public static final field per
 * name, so code can name a string with a checked Java identifier instead of a raw number. The 541
 * values run without gaps from 2131165184 to 2131165724, each one greater by one than the field
 * declared before it. Every field is a constant variable set from a literal, so javac copies the
 * number into any class that reads it, and that class sees a changed value only after it is
 * recompiled. A field holds only the identifier; the text itself is looked up at run time through
 * Android's Resources or Context getString(int).
 */
package com.dorvovan;

/**
 * The class has no state and no methods: it exists only as a namespace for the constants below,
 * read as R$string.name. The '$' is a legal identifier character in Java, but javac also uses it
 * to join the names of nested classes, so a nested class named string inside a class R in this
 * package would get the same binary name and clash with this top-level class.
 */
public final class R$string {
    /**
     * This is the base value of the run. Any field's value equals 2131165184 plus its position in
     * declaration order, counted from zero here. For example, abc_action_bar_home_description is
     * position 1, giving 2131165185. Because the field is a compile-time constant, it can be used
     * as a case label in a switch or as an annotation element value, which a value computed at run
     * time could not be.
     */
    public static final int com_crashlytics_android_build_id = 2131165184;
    /**
     * The abc_ block runs from 2131165185 to 2131165203, 19 fields in a row. Code that needs one
     * of these strings must use the named field; no numeric relation between them is part of any
     * contract the shown code states.
     */
    public static final int abc_action_bar_home_description = 2131165185;
    public static final int abc_action_bar_home_description_format = 2131165186;
    public static final int abc_action_bar_home_subtitle_description_format = 2131165187;
    public static final int abc_action_bar_up_description = 2131165188;
    public static final int abc_action_menu_overflow_description = 2131165189;
    public static final int abc_action_mode_done = 2131165190;
    public static final int abc_activity_chooser_view_see_all = 2131165191;
    public static final int abc_activitychooserview_choose_application = 2131165192;
    /**
     * abc_capital_off and abc_capital_on are adjacent, 2131165193 and 2131165194, but they stay
     * separate identifiers. Choosing between them means picking a field by name, not adding one to
     * the other.
     */
    public static final int abc_capital_off = 2131165193;
    public static final int abc_capital_on = 2131165194;
    public static final int abc_search_hint = 2131165195;
    public static final int abc_searchview_description_clear = 2131165196;
    public static final int abc_searchview_description_query = 2131165197;
    public static final int abc_searchview_description_search = 2131165198;
    public static final int abc_searchview_description_submit = 2131165199;
    public static final int abc_searchview_description_voice = 2131165200;
    public static final int abc_shareactionprovider_share_with = 2131165201;
    public static final int abc_shareactionprovider_share_with_application = 2131165202;
    public static final int abc_toolbar_collapse_description = 2131165203;
    /**
     * The com_facebook_ block holds 16 fields, 2131165204 through 2131165219. Within it, the pairs
     * such as like_button_liked and like_button_not_liked, or log_in_button and
     * log_in_button_long, are distinct resources. Each needs its own lookup.
     */
    public static final int com_facebook_image_download_unknown_error = 2131165204;
    public static final int com_facebook_internet_permission_error_message = 2131165205;
    public static final int com_facebook_internet_permission_error_title = 2131165206;
    /**
     * The liked and not_liked states map to 2131165207 and 2131165208. A toggle has to switch the
     * whole identifier it passes to the lookup, not patch the text returned for one of them.
     */
    public static final int com_facebook_like_button_liked = 2131165207;
    public static final int com_facebook_like_button_not_liked = 2131165208;
    public static final int com_facebook_loading = 2131165209;
    public static final int com_facebook_loginview_cancel_action = 2131165210;
    public static final int com_facebook_loginview_log_in_button = 2131165211;
    public static final int com_facebook_loginview_log_in_button_long = 2131165212;
    public static final int com_facebook_loginview_log_out_action = 2131165213;
    public static final int com_facebook_loginview_log_out_button = 2131165214;
    public static final int com_facebook_loginview_logged_in_as = 2131165215;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131165216;
    public static final int com_facebook_send_button_text = 2131165217;
    public static final int com_facebook_share_button_text = 2131165218;
    public static final int com_facebook_tooltip_default = 2131165219;
    /**
     * From here to common_signin_button_text_long there are 29 consecutive fields, 2131165220 to
     * 2131165248, all carrying the common_ prefix. Phone and tablet variants of the install text,
     * 2131165225 and 2131165226, are separate identifiers. A caller therefore chooses one by name
     * according to its own device check.
     */
    public static final int common_google_play_services_api_unavailable_text = 2131165220;
    public static final int common_google_play_services_enable_button = 2131165221;
    public static final int common_google_play_services_enable_text = 2131165222;
    public static final int common_google_play_services_enable_title = 2131165223;
    public static final int common_google_play_services_install_button = 2131165224;
    /**
     * install_text_phone is 2131165225 and install_text_tablet is 2131165226, so the two are one
     * apart in value but not linked in any other way.
     */
    public static final int common_google_play_services_install_text_phone = 2131165225;
    public static final int common_google_play_services_install_text_tablet = 2131165226;
    public static final int common_google_play_services_install_title = 2131165227;
    public static final int common_google_play_services_invalid_account_text = 2131165228;
    public static final int common_google_play_services_invalid_account_title = 2131165229;
    public static final int common_google_play_services_network_error_text = 2131165230;
    public static final int common_google_play_services_network_error_title = 2131165231;
    public static final int common_google_play_services_notification_ticker = 2131165232;
    public static final int common_google_play_services_restricted_profile_text = 2131165233;
    public static final int common_google_play_services_restricted_profile_title = 2131165234;
    public static final int common_google_play_services_sign_in_failed_text = 2131165235;
    public static final int common_google_play_services_sign_in_failed_title = 2131165236;
    public static final int common_google_play_services_unknown_issue = 2131165237;
    public static final int common_google_play_services_unsupported_text = 2131165238;
    public static final int common_google_play_services_unsupported_title = 2131165239;
    public static final int common_google_play_services_update_button = 2131165240;
    public static final int common_google_play_services_update_text = 2131165241;
    public static final int common_google_play_services_update_title = 2131165242;
    public static final int common_google_play_services_updating_text = 2131165243;
    public static final int common_google_play_services_updating_title = 2131165244;
    public static final int common_google_play_services_wear_update_text = 2131165245;
    public static final int common_open_on_phone = 2131165246;
    public static final int common_signin_button_text = 2131165247;
    public static final int common_signin_button_text_long = 2131165248;
    /**
     * These two fields sit between the common_ block and the com_mixpanel_ block. Their position
     * follows the declaration order of the file, not alphabetical order: messenger_ sorts after
     * the app strings further down, yet its value 2131165249 is lower than all of them.
     */
    public static final int messenger_send_button_text = 2131165249;
    public static final int status_bar_notification_info_overflow = 2131165250;
    /**
     * The com_mixpanel_ block covers 11 fields, 2131165251 to 2131165261. The survey prompt title
     * and message, 2131165261 and 2131165260, appear with the message first, so the order of
     * values does not follow the order in which a dialog might show them.
     */
    public static final int com_mixpanel_android_close = 2131165251;
    public static final int com_mixpanel_android_done = 2131165252;
    public static final int com_mixpanel_android_exit = 2131165253;
    public static final int com_mixpanel_android_logo = 2131165254;
    public static final int com_mixpanel_android_next = 2131165255;
    public static final int com_mixpanel_android_no_thanks = 2131165256;
    public static final int com_mixpanel_android_notification_image = 2131165257;
    public static final int com_mixpanel_android_previous = 2131165258;
    public static final int com_mixpanel_android_sure = 2131165259;
    public static final int com_mixpanel_android_survey_prompt_dialog_message = 2131165260;
    public static final int com_mixpanel_android_survey_prompt_dialog_title = 2131165261;
    /**
     * main_msg_firsttime_1 is 2131165262, but main_msg_firsttime_2 is 2131165471 and
     * main_msg_firsttime_3 is 2131165472, which is 209 and 210 above it. Code that walks a
     * numbered series of messages cannot get the next one by adding one to the first. It must
     * refer to each field by name or keep its own array of them.
     */
    public static final int main_msg_firsttime_1 = 2131165262;
    /**
     * The block from action_bar_add, 2131165263, to upload_failed_title, 2131165724, is sorted by
     * name in plain character order, 462 fields in total. A field added to this block in its
     * sorted place would, if the values stay consecutive, move every later field up by one. Every
     * class reading those fields would then need recompiling, and any identifier stored outside
     * the program would then point at different text.
     */
    public static final int action_bar_add = 2131165263;
    public static final int action_bar_back = 2131165264;
    public static final int action_bar_cancel = 2131165265;
    public static final int action_bar_confirm = 2131165266;
    public static final int action_bar_create_meal = 2131165267;
    public static final int action_bar_done = 2131165268;
    public static final int action_bar_get_recipes = 2131165269;
    public static final int action_bar_next = 2131165270;
    public static final int action_bar_remove = 2131165271;
    public static final int action_bar_rethink = 2131165272;
    public static final int action_bar_update = 2131165273;
    public static final int add_family_member_title = 2131165274;
    public static final int add_ingredient_placeholder = 2131165275;
    public static final int add_item_placeholder = 2131165276;
    public static final int add_item_search_results_empty_text = 2131165277;
    public static final int add_single_person_household_msg = 2131165278;
    /**
     * The negative and positive button texts of this dialog are 2131165279 and 2131165280, and the
     * dialog's title, 2131165281, comes after them. This is because sorting by name puts negative
     * before positive and both before title, not because of the order in which the dialog uses
     * them.
     */
    public static final int add_single_person_household_negative_button = 2131165279;
    public static final int add_single_person_household_positive_button = 2131165280;
    public static final int add_single_person_household_title = 2131165281;
    public static final int age_hint_other = 2131165282;
    public static final int age_hint_self = 2131165283;
    public static final int already_have_an_account = 2131165284;
    /**
     * The downgrade and upgrade groups each have button, msg and title fields: 2131165285 to
     * 2131165287 and 2131165289 to 2131165291. app_name, 2131165288, sits between them only
     * because of name order.
     */
    public static final int app_downgrade_mandatory_button = 2131165285;
    public static final int app_downgrade_mandatory_msg = 2131165286;
    public static final int app_downgrade_mandatory_title = 2131165287;
    public static final int app_name = 2131165288;
    public static final int app_upgrade_mandatory_button = 2131165289;
    public static final int app_upgrade_mandatory_msg = 2131165290;
    public static final int app_upgrade_mandatory_title = 2131165291;
    public static final int auth_google_play_services_client_facebook_display_name = 2131165292;
    public static final int auth_google_play_services_client_google_display_name = 2131165293;
    public static final int change_password_btn_text = 2131165294;
    /**
     * The three password-length messages are change_password_msg_pwd_length, pwd_too_long and
     * pwd_too_short, 2131165295 to 2131165297. A separate pair, password_too_long_msg and
     * password_too_short_msg, appears further down at 2131165559 and 2131165560. Each pair holds
     * distinct identifiers, so both pairs must be looked up on their own.
     */
    public static final int change_password_msg_pwd_length = 2131165295;
    public static final int change_password_msg_pwd_too_long = 2131165296;
    public static final int change_password_msg_pwd_too_short = 2131165297;
    public static final int change_password_title = 2131165298;
    public static final int change_password_unauthorized_msg = 2131165299;
    /**
     * The checkout_complete_ fields run from 2131165300 to 2131165307. The all, one and some
     * variants of detail are separate resources. Title has only all and some variants here, so
     * code choosing a title by count must map a count of one onto one of those two fields itself.
     */
    public static final int checkout_complete_btn_negative = 2131165300;
    public static final int checkout_complete_btn_positive = 2131165301;
    public static final int checkout_complete_detail = 2131165302;
    public static final int checkout_complete_detail_all = 2131165303;
    public static final int checkout_complete_detail_one = 2131165304;
    public static final int checkout_complete_detail_some = 2131165305;
    public static final int checkout_complete_title_all = 2131165306;
    public static final int checkout_complete_title_some = 2131165307;
    public static final int coming_soon_msg = 2131165308;
    public static final int coming_soon_title = 2131165309;
    /**
     * The config_ fields, 2131165310 to 2131165316, are identifiers of string resources like the
     * rest. The configured text is obtained only by looking the identifier up, never from the int
     * itself.
     */
    public static final int config_base_image_url = 2131165310;
    public static final int config_base_ingredient_image_url = 2131165311;
    public static final int config_base_recipe_image_url = 2131165312;
    public static final int config_flavor = 2131165313;
    public static final int config_gcm_sender_id = 2131165314;
    public static final int config_rest_url = 2131165315;
    public static final int config_rollbar_id = 2131165316;
    public static final int confirm_consumption_cooked_msg = 2131165317;
    public static final int confirm_consumption_positive_btn = 2131165318;
    public static final int confirm_consumption_replace_btn = 2131165319;
    public static final int confirm_consumption_replace_msg = 2131165320;
    public static final int confirm_consumption_rethink_btn = 2131165321;
    public static final int confirm_consumption_rethink_msg = 2131165322;
    public static final int confirm_ingredients_text = 2131165323;
    public static final int cook_actionbar_pause = 2131165324;
    public static final int cook_actionbar_resume = 2131165325;
    public static final int cook_actionbar_start = 2131165326;
    /**
     * The cook_ fields, 2131165324 to 2131165334, and the cooking_ fields, 2131165335 to
     * 2131165350, form two runs because cook_ sorts before cooking_. A name with the longer prefix
     * is not grouped with the shorter one.
     */
    public static final int cook_calendar_title = 2131165327;
    public static final int cook_map_empty_detail = 2131165328;
    public static final int cook_map_empty_title = 2131165329;
    public static final int cook_share_body = 2131165330;
    public static final int cook_share_dlg_negative = 2131165331;
    public static final int cook_share_dlg_positive = 2131165332;
    public static final int cook_share_msg = 2131165333;
    public static final int cook_todays_dinner_title = 2131165334;
    public static final int cooking_button_next = 2131165335;
    public static final int cooking_button_previous = 2131165336;
    public static final int cooking_button_resume = 2131165337;
    public static final int cooking_button_start = 2131165338;
    public static final int cooking_button_start_now = 2131165339;
    public static final int cooking_estimated_eat_time = 2131165340;
    public static final int cooking_in_progress = 2131165341;
    public static final int cooking_map_hour_label = 2131165342;
    public static final int cooking_map_minutes_label = 2131165343;
    public static final int cooking_paused = 2131165344;
    public static final int cooking_running_late = 2131165345;
    public static final int cooking_start_detail = 2131165346;
    public static final int cooking_starts_at = 2131165347;
    /**
     * cooking_starts_in_1_min is 2131165348 and cooking_starts_in_X_mins is 2131165349. They are
     * two resources, so the caller decides which one applies to a given number of minutes and
     * passes the matching identifier.
     */
    public static final int cooking_starts_in_1_min = 2131165348;
    public static final int cooking_starts_in_X_mins = 2131165349;
    public static final int cooking_starts_now = 2131165350;
    public static final int copyright = 2131165351;
    /**
     * The seven course_ fields, 2131165352 to 2131165358, are in name order: appetizer, dessert,
     * main, no_shop, salad, side, soup. An index into this run follows that order and not any
     * order a meal might follow.
     */
    public static final int course_appetizer = 2131165352;
    public static final int course_dessert = 2131165353;
    public static final int course_main = 2131165354;
    public static final int course_no_shop = 2131165355;
    public static final int course_salad = 2131165356;
    public static final int course_side = 2131165357;
    public static final int course_soup = 2131165358;
    public static final int create_account = 2131165359;
    public static final int create_account_err_title = 2131165360;
    public static final int create_account_invite_approved_msg = 2131165361;
    public static final int create_account_password_hint = 2131165362;
    public static final int create_account_terms_of_service = 2131165363;
    public static final int create_account_title = 2131165364;
    public static final int create_profile_title = 2131165365;
    public static final int delete_member_button = 2131165366;
    public static final int digitize_receipt = 2131165367;
    public static final int dish_details_loading = 2131165368;
    public static final int dish_details_title = 2131165369;
    public static final int dish_details_transition = 2131165370;
    public static final int edit_family_member_title = 2131165371;
    /**
     * The edit_profile_header_ fields, 2131165372 to 2131165375, are ordered birthyear, gender,
     * name, nickname. That is name order, which may differ from the order of fields on a form.
     */
    public static final int edit_profile_header_birthyear = 2131165372;
    public static final int edit_profile_header_gender = 2131165373;
    public static final int edit_profile_header_name = 2131165374;
    public static final int edit_profile_header_nickname = 2131165375;
    public static final int email_already_in_use_msg = 2131165376;
    public static final int email_hint = 2131165377;
    public static final int empty_text = 2131165378;
    public static final int facebook_app_id = 2131165379;
    public static final int feedback_email_address = 2131165380;
    public static final int feedback_email_body = 2131165381;
    public static final int feedback_email_chooser_title = 2131165382;
    public static final int feedback_email_subject = 2131165383;
    public static final int food_restriction_hint_other = 2131165384;
    public static final int food_restriction_hint_self = 2131165385;
    public static final int forgot_password = 2131165386;
    /**
     * The ftu_ fields, 2131165387 to 2131165399, pair a body with a header for each screen, body
     * first because it sorts first. For example, ftu_homelist_body is 2131165388 and
     * ftu_homelist_header is 2131165389.
     */
    public static final int ftu_dlg_positive_btn = 2131165387;
    public static final int ftu_homelist_body = 2131165388;
    public static final int ftu_homelist_header = 2131165389;
    public static final int ftu_meal_cal_body = 2131165390;
    public static final int ftu_meal_cal_header = 2131165391;
    public static final int ftu_shoplist_body = 2131165392;
    public static final int ftu_shoplist_header = 2131165393;
    public static final int ftu_think_dishsel_body = 2131165394;
    public static final int ftu_think_dishsel_header = 2131165395;
    public static final int ftu_think_haveneed_body = 2131165396;
    public static final int ftu_think_haveneed_header = 2131165397;
    public static final int ftu_think_journey_body = 2131165398;
    public static final int ftu_think_journey_header = 2131165399;
    public static final int ga = 2131165400;
    public static final int gender_female = 2131165401;
    public static final int gender_hint_self = 2131165402;
    public static final int gender_male = 2131165403;
    public static final int hint_new_password = 2131165404;
    public static final int hint_old_password = 2131165405;
    public static final int homelist_setup_button_text = 2131165406;
    public static final int homelist_setup_first_use_text_detail = 2131165407;
    public static final int homelist_setup_first_use_text_title = 2131165408;
    public static final int homelist_setup_list_divider_text = 2131165409;
    public static final int household_create_err_msg = 2131165410;
    public static final int household_create_err_title = 2131165411;
    public static final int household_review_title = 2131165412;
    public static final int household_summary_title = 2131165413;
    public static final int hr = 2131165414;
    public static final int hr_title = 2131165415;
    public static final int image_capture_error_camera_unavailable = 2131165416;
    public static final int intro_tutorial_hello_detail = 2131165417;
    public static final int intro_tutorial_hello_title = 2131165418;
    public static final int intro_tutorial_think_title = 2131165419;
    /**
     * The three invalid_dob_ fields, 2131165420 to 2131165422, split the message into other and
     * self variants that share one title. A caller passes whichever message suits the person being
     * edited.
     */
    public static final int invalid_dob_other_msg = 2131165420;
    public static final int invalid_dob_self_msg = 2131165421;
    public static final int invalid_dob_title = 2131165422;
    public static final int invalid_email_msg = 2131165423;
    public static final int inventory_empty_text = 2131165424;
    public static final int inventory_empty_title = 2131165425;
    /**
     * inventory_last_updated and its multiple, single and time_and_date variants run consecutively
     * from 2131165426 to 2131165429. Each is a distinct resource, chosen by the caller.
     */
    public static final int inventory_last_updated = 2131165426;
    public static final int inventory_last_updated_multiple = 2131165427;
    public static final int inventory_last_updated_single = 2131165428;
    public static final int inventory_last_updated_time_and_date = 2131165429;
    public static final int inventory_title = 2131165430;
    public static final int invite_request_button_text = 2131165431;
    public static final int invite_request_msg = 2131165432;
    public static final int invite_wait_button_text = 2131165433;
    public static final int invite_wait_last_check_string = 2131165434;
    public static final int invite_wait_msg = 2131165435;
    public static final int item_details_home_location = 2131165436;
    public static final int item_details_name = 2131165437;
    public static final int item_details_package_form = 2131165438;
    public static final int item_details_package_quantity = 2131165439;
    public static final int item_details_store_location = 2131165440;
    public static final int item_details_title = 2131165441;
    public static final int item_meal_detail_fmt_str = 2131165442;
    public static final int keep_screen_on = 2131165443;
    public static final int label_may_have = 2131165444;
    public static final int label_may_need = 2131165445;
    public static final int landing_get_started = 2131165446;
    public static final int launch_dorvovan = 2131165447;
    /**
     * The list_header_ fields run from 2131165448 to 2131165455, eight headers in name order,
     * starting with list_header_default.
     */
    public static final int list_header_default = 2131165448;
    public static final int list_header_dishes = 2131165449;
    public static final int list_header_family = 2131165450;
    public static final int list_header_ingredients = 2131165451;
    public static final int list_header_instructions = 2131165452;
    public static final int list_header_items_you_have = 2131165453;
    public static final int list_header_items_you_want = 2131165454;
    public static final int list_header_meal_ingredients = 2131165455;
    public static final int localytics_key = 2131165456;
    public static final int localytics_testmode_schema_key = 2131165457;
    public static final int log_search_base_url = 2131165458;
    public static final int login = 2131165459;
    public static final int login_err_title = 2131165460;
    public static final int login_msg_session_timeout = 2131165461;
    public static final int login_title = 2131165462;
    public static final int logs_email_address = 2131165463;
    /**
     * The main_ block, 2131165464 to 2131165489, interleaves names such as main_msg_cook_1 to _3,
     * main_msg_firsttime_2 and _3, and main_msg_receipt_1 to _3 by name order. The first firsttime
     * message is not in this run.
     */
    public static final int main_add_item = 2131165464;
    public static final int main_add_receipt = 2131165465;
    public static final int main_cook = 2131165466;
    public static final int main_inventory = 2131165467;
    public static final int main_msg_cook_1 = 2131165468;
    public static final int main_msg_cook_2 = 2131165469;
    public static final int main_msg_cook_3 = 2131165470;
    public static final int main_msg_firsttime_2 = 2131165471;
    public static final int main_msg_firsttime_3 = 2131165472;
    public static final int main_msg_receipt_1 = 2131165473;
    public static final int main_msg_receipt_2 = 2131165474;
    public static final int main_msg_receipt_3 = 2131165475;
    public static final int main_msg_scan_1 = 2131165476;
    public static final int main_msg_scan_2 = 2131165477;
    public static final int main_msg_scan_failed_1 = 2131165478;
    public static final int main_msg_scan_failed_2 = 2131165479;
    public static final int main_msg_shop_1 = 2131165480;
    public static final int main_msg_shop_2 = 2131165481;
    public static final int main_msg_think_1 = 2131165482;
    public static final int main_msg_think_2 = 2131165483;
    public static final int main_msg_think_3 = 2131165484;
    public static final int main_msg_verify_1 = 2131165485;
    public static final int main_msg_verify_3 = 2131165486;
    public static final int main_navigation_drawer = 2131165487;
    public static final int main_shop = 2131165488;
    public static final int main_think = 2131165489;
    /**
     * The meal_calendar_ fields span 2131165490 to 2131165499. Every confirm dialog here has a
     * text and a title field next to each other, text first, for example 2131165491 and 2131165492
     * for the cooked-meal confirm.
     */
    public static final int meal_calendar_cooked_btn = 2131165490;
    public static final int meal_calendar_cooked_meal_confirm_text = 2131165491;
    public static final int meal_calendar_cooked_meal_confirm_title = 2131165492;
    public static final int meal_calendar_delete_meal_confirm_text = 2131165493;
    public static final int meal_calendar_delete_meal_confirm_title = 2131165494;
    public static final int meal_calendar_full_msg = 2131165495;
    public static final int meal_calendar_full_title = 2131165496;
    public static final int meal_calendar_new_meal_card_title = 2131165497;
    public static final int meal_calendar_row_delete_btn_text = 2131165498;
    public static final int meal_calendar_title = 2131165499;
    public static final int meal_plan_recipes = 2131165500;
    public static final int meal_plan_version_error_msg = 2131165501;
    public static final int meal_plan_version_error_title = 2131165502;
    public static final int meal_summary_first_time_msg = 2131165503;
    public static final int meal_summary_title = 2131165504;
    public static final int missing_password_msg = 2131165505;
    public static final int mixpanel = 2131165506;
    /**
     * mood_Asian, 2131165507, sorts before mood_american, 2131165508, because the uppercase 'A'
     * (65) comes before the lowercase 'a' (97) in character order. Any new mood field placed by
     * case-insensitive order would therefore land elsewhere than sorting by character code puts
     * it.
     */
    public static final int mood_Asian = 2131165507;
    public static final int mood_american = 2131165508;
    public static final int mood_baking = 2131165509;
    public static final int mood_chinese = 2131165510;
    public static final int mood_comfort = 2131165511;
    public static final int mood_french = 2131165512;
    public static final int mood_game_day = 2131165513;
    public static final int mood_grilling = 2131165514;
    public static final int mood_healthy = 2131165515;
    public static final int mood_italian = 2131165516;
    public static final int mood_mediterranean = 2131165517;
    public static final int mood_mexican = 2131165518;
    public static final int mood_middle_eastern = 2131165519;
    public static final int mood_refreshing = 2131165520;
    public static final int mood_romantic = 2131165521;
    public static final int mood_spicy = 2131165522;
    public static final int mood_test_key = 2131165523;
    /**
     * moods_multiple, 2131165524, and moods_zero, 2131165525, come after all the mood_ fields
     * because the extra 's' sorts after the underscore. They are two separate resources, chosen by
     * the caller.
     */
    public static final int moods_multiple = 2131165524;
    public static final int moods_zero = 2131165525;
    public static final int name_hint_other = 2131165526;
    public static final int name_hint_self = 2131165527;
    /**
     * The nav_drawer_ fields run from 2131165528 to 2131165547. Entries with a detail and a title,
     * such as addrecipe, cookbook, homelist, profile and shoplist, list detail before title.
     */
    public static final int nav_drawer_addrecipe_detail = 2131165528;
    public static final int nav_drawer_addrecipe_title = 2131165529;
    public static final int nav_drawer_check_for_updates = 2131165530;
    public static final int nav_drawer_cookbook_detail = 2131165531;
    public static final int nav_drawer_cookbook_title = 2131165532;
    public static final int nav_drawer_cookmap = 2131165533;
    public static final int nav_drawer_feedback = 2131165534;
    public static final int nav_drawer_homelist_detail = 2131165535;
    public static final int nav_drawer_homelist_title = 2131165536;
    public static final int nav_drawer_password_change = 2131165537;
    public static final int nav_drawer_preference = 2131165538;
    public static final int nav_drawer_profile_detail = 2131165539;
    public static final int nav_drawer_profile_title = 2131165540;
    public static final int nav_drawer_receipt_verify = 2131165541;
    public static final int nav_drawer_section_debug = 2131165542;
    public static final int nav_drawer_send_logs = 2131165543;
    public static final int nav_drawer_shoplist_detail = 2131165544;
    public static final int nav_drawer_shoplist_title = 2131165545;
    public static final int nav_drawer_signout = 2131165546;
    public static final int nav_drawer_terms_of_service = 2131165547;
    public static final int need_to_create_an_account = 2131165548;
    /**
     * network_error_msg, network_error_msg_short and network_error_title are 2131165549 to
     * 2131165551. The short form is its own resource, not a cut of the long one.
     */
    public static final int network_error_msg = 2131165549;
    public static final int network_error_msg_short = 2131165550;
    public static final int network_error_title = 2131165551;
    public static final int nickname_hint_other = 2131165552;
    public static final int nickname_hint_self = 2131165553;
    public static final int no_image = 2131165554;
    public static final int no_name_placeholder_primary_user = 2131165555;
    public static final int object_version_error_msg = 2131165556;
    public static final int object_version_error_title = 2131165557;
    public static final int password_hint = 2131165558;
    public static final int password_too_long_msg = 2131165559;
    public static final int password_too_short_msg = 2131165560;
    public static final int password_update_failed = 2131165561;
    public static final int photo_hint_other = 2131165562;
    public static final int photo_hint_self = 2131165563;
    public static final int pref_frag_title = 2131165564;
    public static final int pref_receive_engagement_push = 2131165565;
    public static final int pref_receive_push_title = 2131165566;
    public static final int pref_receive_receipt_push = 2131165567;
    public static final int privacy_policy_url = 2131165568;
    /**
     * The progress_ fields, 2131165569 to 2131165586, are 18 separate identifiers in name order,
     * one for each progress message.
     */
    public static final int progress_add_item = 2131165569;
    public static final int progress_adding_to_homelist = 2131165570;
    public static final int progress_complete_meal = 2131165571;
    public static final int progress_cooked_meal = 2131165572;
    public static final int progress_creating_account = 2131165573;
    public static final int progress_creating_meal = 2131165574;
    public static final int progress_get_suggestions = 2131165575;
    public static final int progress_invite_check_access = 2131165576;
    public static final int progress_invite_request_access = 2131165577;
    public static final int progress_logging_in = 2131165578;
    public static final int progress_processing_photo = 2131165579;
    public static final int progress_replace_meal = 2131165580;
    public static final int progress_rethink_meal = 2131165581;
    public static final int progress_shopping_checkout = 2131165582;
    public static final int progress_think_meal = 2131165583;
    public static final int progress_update_household = 2131165584;
    public static final int progress_update_profile = 2131165585;
    public static final int progress_updating_inventory = 2131165586;
    /**
     * The receipt_ fields span 2131165587 to 2131165623. The numbered help texts
     * receipt_capture_help_1 to _5 are consecutive, 2131165595 to 2131165599. Only within such an
     * unbroken run does value order match number order.
     */
    public static final int receipt_button_help_level = 2131165587;
    public static final int receipt_button_help_unlevel = 2131165588;
    public static final int receipt_capture_add_section_btn_text = 2131165589;
    public static final int receipt_capture_add_section_title = 2131165590;
    public static final int receipt_capture_fail_body = 2131165591;
    public static final int receipt_capture_fail_title = 2131165592;
    public static final int receipt_capture_finish_btn_text = 2131165593;
    public static final int receipt_capture_flash_mode_toast = 2131165594;
    /**
     * receipt_capture_help_1 is 2131165595 and receipt_capture_help_5 is 2131165599. Relying on
     * this arithmetic would tie the caller to the current numbering, which moves if any field is
     * placed before them.
     */
    public static final int receipt_capture_help_1 = 2131165595;
    public static final int receipt_capture_help_2 = 2131165596;
    public static final int receipt_capture_help_3 = 2131165597;
    public static final int receipt_capture_help_4 = 2131165598;
    public static final int receipt_capture_help_5 = 2131165599;
    public static final int receipt_capture_help_btn = 2131165600;
    public static final int receipt_capture_hw_fail_body = 2131165601;
    public static final int receipt_capture_nav_dlg_help_1 = 2131165602;
    public static final int receipt_capture_nav_dlg_help_2 = 2131165603;
    public static final int receipt_capture_nav_dlg_title = 2131165604;
    public static final int receipt_capture_processing_photo_2 = 2131165605;
    public static final int receipt_capture_retake_btn_text = 2131165606;
    public static final int receipt_capture_title = 2131165607;
    public static final int receipt_capture_top_guide_text = 2131165608;
    public static final int receipt_sent_detail = 2131165609;
    public static final int receipt_sent_title = 2131165610;
    public static final int receipt_upload_title = 2131165611;
    public static final int receipt_verify_btn_match_text = 2131165612;
    public static final int receipt_verify_card_busy_match = 2131165613;
    public static final int receipt_verify_card_busy_skip = 2131165614;
    public static final int receipt_verify_card_candidate_empty = 2131165615;
    public static final int receipt_verify_card_date = 2131165616;
    public static final int receipt_verify_card_description_no_sel = 2131165617;
    public static final int receipt_verify_card_description_unknown = 2131165618;
    public static final int receipt_verify_card_title = 2131165619;
    public static final int receipt_verify_card_title_date_only = 2131165620;
    public static final int receipt_verify_card_title_no_info = 2131165621;
    public static final int receipt_verify_empty = 2131165622;
    public static final int receipt_verify_title = 2131165623;
    public static final int rn = 2131165624;
    public static final int rn_action_optout = 2131165625;
    public static final int rn_action_think = 2131165626;
    public static final int rn_title = 2131165627;
    public static final int selected_recipes_drawer_text = 2131165628;
    public static final int send_logs_email_chooser_title = 2131165629;
    public static final int send_logs_email_subject = 2131165630;
    public static final int session_expired_msg = 2131165631;
    public static final int session_expired_title = 2131165632;
    public static final int shop_empty_text = 2131165633;
    public static final int shop_empty_title = 2131165634;
    public static final int shoplist_meal_detail_title = 2131165635;
    public static final int shoplist_title = 2131165636;
    /**
     * The swipe_left_ run has 10 fields, 2131165637 to 2131165646, and swipe_right_ has 11,
     * 2131165647 to 2131165657, because only the right side has a search entry. The offset between
     * matching left and right fields is therefore not fixed. swipe_left_text_diners, 2131165639,
     * and swipe_right_text_diners, 2131165649, are 10 apart, but swipe_left_text_shop, 2131165644,
     * and swipe_right_text_shop, 2131165655, are 11 apart. A left field cannot be mapped to its
     * right counterpart by adding a constant.
     */
    public static final int swipe_left_text_confirm_ingredient_1 = 2131165637;
    public static final int swipe_left_text_confirm_ingredient_2 = 2131165638;
    public static final int swipe_left_text_diners = 2131165639;
    public static final int swipe_left_text_dish = 2131165640;
    public static final int swipe_left_text_generic = 2131165641;
    public static final int swipe_left_text_inventory = 2131165642;
    public static final int swipe_left_text_mood = 2131165643;
    public static final int swipe_left_text_shop = 2131165644;
    public static final int swipe_left_text_time = 2131165645;
    public static final int swipe_left_text_use = 2131165646;
    public static final int swipe_right_text_confirm_ingredient_1 = 2131165647;
    public static final int swipe_right_text_confirm_ingredient_2 = 2131165648;
    public static final int swipe_right_text_diners = 2131165649;
    public static final int swipe_right_text_dish = 2131165650;
    public static final int swipe_right_text_generic = 2131165651;
    public static final int swipe_right_text_inventory = 2131165652;
    public static final int swipe_right_text_mood = 2131165653;
    /**
     * swipe_right_text_search, 2131165654, is the field with no left counterpart. It pushes every
     * right field after it, shop, time and use, up by one compared with the left run.
     */
    public static final int swipe_right_text_search = 2131165654;
    public static final int swipe_right_text_shop = 2131165655;
    public static final int swipe_right_text_time = 2131165656;
    public static final int swipe_right_text_use = 2131165657;
    public static final int tab_add_family = 2131165658;
    public static final int tab_add_recipes = 2131165659;
    public static final int tab_create_account = 2131165660;
    public static final int take_picture = 2131165661;
    public static final int terms_of_service_url = 2131165662;
    public static final int think_cook_title = 2131165663;
    public static final int think_diner_first_use_text = 2131165664;
    public static final int think_diner_instruction_text = 2131165665;
    public static final int think_diners_add_guests = 2131165666;
    public static final int think_diners_title = 2131165667;
    /**
     * The think_ block runs from 2131165663 to 2131165709. Within think_dish_selection_, the back
     * dialog's btn_cancel, btn_delete, text and title fields come first, 2131165668 to 2131165671,
     * followed by the error, first-time, loading and tutorial texts.
     */
    public static final int think_dish_selection_back_dlg_btn_cancel = 2131165668;
    public static final int think_dish_selection_back_dlg_btn_delete = 2131165669;
    public static final int think_dish_selection_back_dlg_text = 2131165670;
    public static final int think_dish_selection_back_dlg_title = 2131165671;
    public static final int think_dish_selection_err_max_selection = 2131165672;
    public static final int think_dish_selection_first_time_msg = 2131165673;
    public static final int think_dish_selection_first_time_title = 2131165674;
    public static final int think_dish_selection_loading = 2131165675;
    public static final int think_dish_selection_no_shop_empty_msg = 2131165676;
    public static final int think_dish_selection_no_shop_sub_msg = 2131165677;
    public static final int think_dish_selection_title = 2131165678;
    public static final int think_dish_selection_tutorial_after_select_text = 2131165679;
    public static final int think_dish_selection_tutorial_text = 2131165680;
    public static final int think_family_dinner = 2131165681;
    public static final int think_have_need_help_have = 2131165682;
    public static final int think_have_need_help_need = 2131165683;
    public static final int think_have_need_help_tutorial = 2131165684;
    public static final int think_have_need_title = 2131165685;
    public static final int think_meal_plan_title = 2131165686;
    public static final int think_mood_first_use_text = 2131165687;
    public static final int think_mood_title = 2131165688;
    public static final int think_shortcuts_first_use_text = 2131165689;
    public static final int think_shortcuts_mood = 2131165690;
    public static final int think_shortcuts_mood_placeholder = 2131165691;
    public static final int think_shortcuts_servings = 2131165692;
    public static final int think_shortcuts_time = 2131165693;
    public static final int think_shortcuts_title = 2131165694;
    public static final int think_shortcuts_use = 2131165695;
    public static final int think_shortcuts_use_placeholder = 2131165696;
    public static final int think_solo_dinner = 2131165697;
    /**
     * think_tab_people_title_multiple, 2131165698, and think_tab_people_title_single, 2131165699,
     * are separate resources. The caller picks one by the number of people.
     */
    public static final int think_tab_people_title_multiple = 2131165698;
    public static final int think_tab_people_title_single = 2131165699;
    public static final int think_time_at = 2131165700;
    public static final int think_time_first_use_text = 2131165701;
    public static final int think_time_text = 2131165702;
    public static final int think_time_title = 2131165703;
    /**
     * think_time_within_60_mins and think_time_within_90_mins are 2131165704 and 2131165705. Each
     * duration has its own resource, so no other duration can be formatted from them by
     * arithmetic.
     */
    public static final int think_time_within_60_mins = 2131165704;
    public static final int think_time_within_90_mins = 2131165705;
    public static final int think_today_family_dinner = 2131165706;
    public static final int think_today_solo_dinner = 2131165707;
    public static final int think_use_empty_text = 2131165708;
    public static final int think_use_title = 2131165709;
    public static final int time_just_now = 2131165710;
    /**
     * The transition_ fields, 2131165711 to 2131165718, put all detail entries before all title
     * entries because of name order. A detail is therefore not next to its matching title.
     */
    public static final int transition_detail_have_need = 2131165711;
    public static final int transition_detail_ingredients = 2131165712;
    public static final int transition_detail_mood = 2131165713;
    public static final int transition_detail_servings = 2131165714;
    public static final int transition_detail_time = 2131165715;
    public static final int transition_title_get_recipes = 2131165716;
    public static final int transition_title_have_need = 2131165717;
    public static final int transition_title_homelist = 2131165718;
    /**
     * unauthorized_msg to unexpected_error_title, 2131165719 to 2131165722, follow the same scheme
     * as the network errors: a full message, a short message and a title are each separate
     * resources.
     */
    public static final int unauthorized_msg = 2131165719;
    public static final int unexpected_error_msg = 2131165720;
    public static final int unexpected_error_msg_short = 2131165721;
    public static final int unexpected_error_title = 2131165722;
    public static final int updates_not_available_in_google_play = 2131165723;
    /**
     * This is the last and highest value: 2131165184 plus 540 gives 2131165724, for 541 fields in
     * all. It is below Integer.MAX_VALUE, 2147483647, so every value in this class is a positive
     * int.
     */
    public static final int upload_failed_title = 2131165724;
}
