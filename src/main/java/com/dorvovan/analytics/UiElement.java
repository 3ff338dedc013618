/*
 * Names controls, menu entries, pickers, list items and pages, each carrying the label text for
 * it. ScrollDirectionListener is given one and passes it with the screen provider to
 * Analytics.trackScroll. Labels mix snake_case, CamelCase, spaced words and colon paths such as
 * "Journey:Mood", so code matching on them needs the exact text.
 */
package com.dorvovan.analytics;

public enum UiElement {
    // Global at "Application" Screen level
    BTN_LEFT_CANCEL("Left"),
    BTN_ADD_ITEM("add_item_button"),
    BTN_TRASH("trash"),
    BTN_INFO("detail"),
    /**
     * BTN_LEFT_CANCEL and BTN_RIGHT_NEXT report only the side, "Left" or "Right", and their text
     * says nothing of cancel or next.
     */
    BTN_RIGHT_NEXT("Right"),
    BTN_RETHINK("rethink"),
    BTN_CLOSE("close"),
    BTN_POSITIVE("positive"), // dialog positive button
    BTN_NEGATIVE("negative"), // dialog negative button

    // Main Screen
    BTN_DRAWER_OPEN("DrawerOpenButton"),
    BTN_DRAWER_CLOSE("DrawerCloseButton"),
    BTN_THINK("ThinkButton"),
    BTN_SHOP_LIST("ShopListButton"),
    BTN_HOME_LIST("HomeListButton"),
    BTN_ADD_RECEIPT("AddReceiptButton"),
    BTN_COOK("CookButton"),
    BTN_MAIN_CIRCLE("Center Circle"),

    // Household Review Screen
    BTN_DELETE_MEMBER("Delete Household Member"),

    // Sign in Screen
    BTN_REQUEST_ACCESS("Request Access"),
    BTN_CHECK_ACCESS("Check Access"),
    BTN_CREATE_ACCOUNT("Create Account"),
    BTN_ALREADY_USER("Already A User"),

    // Login Screen
    BTN_LANDING_WELCOME("Landing Welcome"),
    BTN_LANDING_LOGIN("Landing Login"),
    BTN_LANDING_GETSTARTED("Landing Get Started"),
    BTN_HOME_LIST_SETUP_SUBMIT("HomeListSetup Next"),
    /**
     * Several labels here repeat ScreenName labels, such as "Request Access", "Create Account" and
     * "Login", so the string alone does not tell a button from a screen.
     */
    BTN_LOGIN("Login"),
    BTN_NEED_SIGNUP("Need to Create Account"),

    // Receipt
    BTN_DIGITIZE("Digitize"),
    BTN_REVIEW_RECEIPT("Review Receipt"),
    BTN_SHUTTER("Shutter"),
    BTN_AUTOFOCUS("AutoFocus"),
    /**
     * Same text as EventName.EVENT_CHECKOUT's label.
     */
    BTN_CHECKOUT("Checkout"),

    // meal calendar
    BTN_ADD_REMOVE_DISH("Add/Remove Recipe"),
    BTN_COOKEDIT_CONFIRM("Confirm Cooked It"),
    BTN_MEALPLAN_RETHINK("Rethink MealPlan"),
    BTN_MEALPLAN_RETHINK_CONFIRM("Confirm Rethink MealPlan"),
    BTN_MEALPLAN_REPLACE("Replace MealPlan"),
    BTN_MEALPLAN_REPLACE_CONFIRM("Confirm Replace MealPlan"),

    // Cook Screen
    BTN_COOKED("Cooked It"),
    BTN_JUMP_INSTRUCTION("Cook Jump Instruction"),
    BTN_HELP("Help"),

    // Think Journey Screen
    BTN_JOURNEY_WHO("Journey:Diner"),
    /**
     * Journey buttons use the "Journey:" prefix, while ScreenName's Think steps use "Think:"; the
     * who step is labelled "Diner".
     */
    BTN_JOURNEY_TIME("Journey:Time"),
    BTN_JOURNEY_MOOD("Journey:Mood"),
    BTN_JOURNEY_USE("Journey:Use"),

    // Meal Calendar Screen
    BTN_PLANS("Meal Calendar Button"),
    BTN_CREATE_MEAL("Create Meal Button"),
    BTN_NEW_MEAL_CARD("New Meal slot"),
    BTN_FLASH_TOGGLE("Flash Mode Toggle"),
    BTN_PWD_TOGGLE("Password Toggle"),
    BTN_FTU_DLG_DISMISS("Dismiss FTU Dialog"),

    // Main hamburger menu
    MENU_HOUSEHOLD("Menu Item Household"),
    /**
     * Menu labels mostly start with "Menu "; MENU_RECEIPT_VERIFY is "Verify Receipt" without that
     * prefix.
     */
    MENU_SHOPLIST("Menu Shop List"),
    MENU_HOMELIST("Menu Home List"),
    MENU_FEEDBACK("Menu Feedback"),
    MENU_CHANGE_PWD("Menu Change Password"),
    MENU_PREFERENCE("Menu Preference"),
    MENU_TOS("Menu TOS"),
    MENU_COOK_MAP("Menu Cookmap"),
    MENU_SEND_LOG("Menu Send Logs"),
    MENU_CHECK_UPDATE("Menu Check Update"),
    MENU_SIGN_OUT("Menu Sign Out"),
    MENU_RECEIPT_VERIFY("Verify Receipt"),

    // pickers
    PICKER_TIME("time picker"),
    PICKER_QUANTITY("quantity picker"),

    // miscellaneous
    COOK_THUMBNAIL("Dish Thumbnail"),
    TRANSITION("Transition"),
    SPINNER("Spinner"),

    // Panel
    PANEL_HAVE_IT("Have It"),

    // Item
    MEAL_CARD("MealPlan Card"),
    /**
     * Home and shop list items each have a row label and a separate "... Select" label. The five
     * receipt-verify card labels cover image, skip, search, match and candidates.
     */
    LIST_HOME_LIST_ITEM("Home List Item"),
    LIST_HOME_LIST_ITEM_SELECT("Home List Item Select"),
    LIST_SHOP_ITEM("Shop List Item"),
    LIST_SHOP_ITEM_SELECT("Shop List Item Select"),
    LIST_SEARCH_RESULT("Search Result Item"),
    LIST_WHO_ITEM("Who List Item"),
    LIST_TIME_ITEM("Time List Item"),
    LIST_MOOD_ITEM("Mood List Item"),
    LIST_USE_LIST_ITEM("Use List Item"),
    LIST_RECIPE_SELECT("Recipe Select"),
    LIST_RECIPE_CARD("Recipe Card"),
    LIST_HAVE_ITEM("Have/Need List Item"),
    LIST_HOUSEHOLD_PERSON("Household Person Item"),
    LIST_VERIFY_CARD_IMG("Receipt Verify Card Image"),
    LIST_VERIFY_CARD_SKIP("Receipt Verify Card Skip"),
    LIST_VERIFY_CARD_SEARCH("Receipt Verify Card Search"),
    LIST_VERIFY_CARD_MATCH("Receipt Verify Card Match"),
    LIST_VERIFY_CARD_CANDIDATE("Receipt Verify Card Candidates"),

    // Dish Selection Screen
    DISH_SELECTION_PAGE("Dish Selection"),
    DISH_SELECTION_THUMBNAIL("Dish Thumbnail in Dish Selection"),

    // MealSummary
    MEAL_SUMMARY_PAGE("Meal Summary"),

    // Dish Detail Page
    DISH_DETAIL_PAGE("Dish Detail Page"),

    // Preference
    PREF_CHK_ENGAGE("Set Pref: Reminders"),
    /**
     * Both PREF_CHK labels equal EventName's preference event labels, for example "Set Pref:
     * Receipt".
     */
    PREF_CHK_RECEIPT("Set Pref: Receipt"),

    ;

    public final String label;

    UiElement(String label) {
        this.label = label;
    }

}
