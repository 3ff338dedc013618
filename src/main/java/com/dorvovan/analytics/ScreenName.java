/*
 * Names screens, dialogs, panels, launch sources and scroll directions, each carrying the
 * screenLabel text. ScreenProvider returns one of these for the current screen.
 * ScrollDirectionListener reuses DIR_DOWN and DIR_UP as the direction argument to
 * Analytics.trackScroll.
 */
package com.dorvovan.analytics;

public enum ScreenName {
    // Screens
    SCREEN_HOME_LIST_SETUP("HomeListSetup"),
    SCREEN_HOME_LIST_SETUP_TO_MAIN_TRANSITION("HomeListSetup: Transition"),
    SCREEN_HOME_LIST("HomeList"),
    SCREEN_SEARCH("Search Ingredient"),

    // Think Screens
    SCREEN_THINK_OPTION("Think:Options"),
    /**
     * The "Think:" prefix groups the Think steps as colon-separated paths, so "Think:Dish
     * Selection:Tutorial" extends "Think:Dish Selection".
     */
    SCREEN_THINK_SHORTCUTS("Think:Shortcuts"),
    SCREEN_THINK_WHO("Think:Who"),
    SCREEN_THINK_TIME("Think:Time"),
    SCREEN_THINK_MOOD("Think:Mood"),
    SCREEN_THINK_USE("Think:Use"),
    SCREEN_THINK_USE_TRANSITION("Think:Use:Transition"),
    SCREEN_THINK_DISH_TUTORIAL("Think:Dish Selection:Tutorial"),
    SCREEN_THINK_DISH_TUTORIAL_AFTER_SELECT("Think:Dish Selection:Post Dish-Selection Tutorial"),
    SCREEN_THINK_DISH_TUTORIAL_TRANSITION("Think:Dish Selection:Transition"),
    SCREEN_THINK_DISH("Think:Dish Selection"),
    /**
     * Course variants append one word to "Think:Dish Selection", so SOUP gives "Think:Dish
     * Selection Soup". The variants are Main, Salad, Soup, Side, Appetizer, Dessert, No Shop and
     * Unknown.
     */
    SCREEN_THINK_DISH_MAIN("Think:Dish Selection Main"),
    SCREEN_THINK_DISH_SALAD("Think:Dish Selection Salad"),
    SCREEN_THINK_DISH_SOUP("Think:Dish Selection Soup"),
    SCREEN_THINK_DISH_SIDE("Think:Dish Selection Side"),
    SCREEN_THINK_DISH_APPETIZER("Think:Dish Selection Appetizer"),
    SCREEN_THINK_DISH_DESSERT("Think:Dish Selection Dessert"),
    SCREEN_THINK_DISH_NOSHOP("Think:Dish Selection No Shop"),
    SCREEN_THINK_DISH_UNKNOWN("Think:Dish Selection Unknown"),
    SCREEN_THINK_HAVE("Think: Have/Need"),
    SCREEN_THINK_MEAL_PLAN("Think:Meal Plan"),
    SCREEN_THINK_MEAL_PLAN_RECIPES("Think:Meal Plan:Recipes"),
    /**
     * Reports plain "Cook", without the "Think:" prefix.
     */
    SCREEN_THINK_COOK("Cook"),
    SCREEN_THINK_JOURNEY("Think:Shortcuts"),

    // Main Screens
    SCREEN_MEAL_CALENDAR("Meal Calendar"),
    SCREEN_COOK_MAP("Cook Map"),
    SCREEN_COOK_CALENDAR("Cook Calendar"),
    SCREEN_DISH_DETAIL_IN_COOK("Cook:Dish Detail"),
    SCREEN_MAIN("Main"),
    SCREEN_SHOP_LIST("ShopList"),

    // Household Setup Screens
    SCREEN_HOUSEHOLD_REVIEW("Review Household"),
    SCREEN_HOUSEHOLD_SIGNUP("Sign Up Household"),
    SCREEN_PRIMARY_USER_UPDATE("Primary User Update"),
    SCREEN_USER_CREATE("Create User"),
    SCREEN_USER_UPDATE("Update User"),

    // Registration
    SCREEN_INTRO_TUTORIAL("Intro Tutorial"),
    SCREEN_REQUEST_ACCESS("Request Access"),
    SCREEN_WAIT_INVITE("Wait for Access"),
    SCREEN_CREATE_ACCOUNT("Create Account"),
    SCREEN_LOGIN("Login"),

    // special screen
    SCREEN_DISH_DETAIL("Think:Dish Detail"),
    SCREEN_RECEIPT_CAPTURE("Receipt"),
    SCREEN_RECEIPT_REVIEW("Receipt Review"),
    SCREEN_RECEIPT_VERIFY("Receipt Verification"),
    SCREEN_SHOW_POPUP_AND_CLOSE("Show Message And Close App"),
    SCREEN_ITEM_DETAILS_SHOPLIST("ShopList Item Details"),
    SCREEN_ITEM_DETAILS_HOMELIST("HomeList Item Details"),
    SCREEN_PASSWORD_CHANGE("Password Change"),
    SCREEN_PREFERENCES("Preferences"),

    // tests
    SCREEN_TEST_ONLY("Test Screen"),

    // Panels
    MENU_MAIN_HAMBURGER("Main Hamburger Menu"),

    // source screen
    SOURCE_RECEIPT_PROCESSED_NOTIFICATION("receipt_processed_notification"),
    /**
     * Source labels are lowercase snake_case, unlike the screen labels. The engagement
     * notification has one label for itself and one for each of its plan-meal and opt-out actions.
     */
    SOURCE_ENGAGEMENT_NOTIFICATION("create_meal_plan_notification"),
    SOURCE_ENGAGEMENT_ACTION("create_meal_plan_action_plan_meal"),
    SOURCE_ENGAGEMENT_OPTOUT("create_meal_plan_action_opt_out"),
    SOURCE_RECEIPT_VERIFY_NOTIFICATION("receipt_verification_notification"),
    SOURCE_APP_LINK("app_link"),

    // spinner
    SPINNER("Spinner"),


    // Dialogs
    DLG_RETHINK_CONFIRM("Dialog Rethink Confirm"),
    /**
     * Dialog labels begin with "Dialog" or "Progress Dialog", which keeps them apart from screen
     * labels when matched as text.
     */
    DLG_CHECKOUT_RECEIPT("Dialog Checkout Receipt"),
    DLG_SIGNUP_HOUSEHOLD_MEMBER("Dialog Signup Household Member Confirm"),
    DLG_RECEIPT_CAPTURE_HELP("Dialog Capture Help"),
    DLG_RECEIPT_CAPTURE_NAVIGATION("Dialog Capture Navigation"),
    DLG_PROG_MEAL_PLAN_CREATE("Progress Dialog: Create MealPlan"),
    DLG_COOKED_SHARE("Dialog Share Cooked"),
    DLG_MEAL_CAL_COOKED("Dialog Meal Calendar Confirm Cooked"),
    DLG_MEAL_CAL_DELETE("Dialog Meal Calendar Confirm Delete"),
    DLG_MAX_PLANNED("Dialog Max Meal Planned"),
    DLG_DISH_SEL_BACK_CONFIRM("Dialog Confirm Back on Dish Selection"),

    /**
     * FTU dialogs share the "Dialog FTU: " prefix followed by the screen's name.
     * DLG_FTU_COOK_JUMP_MARK uses "Dialog Help: " instead.
     */
    DLG_FTU_HOME_LIST("Dialog FTU: HomeList"),
    DLG_FTU_SHOP_LIST("Dialog FTU: ShopList"),
    DLG_FTU_MEAL_CAL("Dialog FTU: Meal Calendar"),
    DLG_FTU_THINK_JOURNEY_MOOD("Dialog FTU: ThinkJourney Mood"),
    DLG_FTU_THINK_DISH_SEL("Dialog FTU: Dish Selection"),
    DLG_FTU_THINK_HAVE("Dialog FTU: Have/Need"),
    DLG_FTU_COOK("Dialog FTU: Cook"),

    DLG_FTU_COOK_JUMP_MARK("Dialog Help: Cook Jump Mark"),

    // scroll screen direction
    DIR_RIGHT("right"),
    DIR_LEFT("left"),
    /**
     * ScrollDirectionListener sends only DIR_DOWN and DIR_UP; DIR_RIGHT and DIR_LEFT are not used
     * there.
     */
    DIR_DOWN("down"),
    DIR_UP("up"),

    ;

    /**
     * Labels are not unique across enums: "Spinner" is both ScreenName.SPINNER and
     * UiElement.SPINNER.
     */
    public final String screenLabel;

    ScreenName(String label) {
        this.screenLabel = label;
    }

}
