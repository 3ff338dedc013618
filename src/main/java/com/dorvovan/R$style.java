/*
 * Holds one int constant per style name, each naming a style by number. The class keeps no state
 * and runs no code: all fields are public static final ints fixed at declaration, read directly as
 * R$style.Name. Readers need no object and no call order. The source lists names roughly by name
 * while the values form separate ascending runs, so a field's line position says little about its
 * number. Since every field is a compile-time constant, Java copies its value into each class that
 * reads it; a changed number reaches those readers only once they are rebuilt.
 */
package com.dorvovan;

/**
 * Declared final, so no subclass can add or shadow entries; with no constructor written, Java
 * supplies a public no-argument one, but an instance would carry nothing, because every member is
 * static. Look-ups by value across this class must scan the fields, since values are not sorted in
 * source order.
 */
public final class R$style
{
    /**
     * ActionBarButton begins a run that climbs by one per line: ActionBarButton 2131361918,
     * ActionBarTitle 2131361919, the two AlertDialog entries 2131361920 and 2131361921, the two
     * Animation entries 2131361922 and 2131361923, then BannerDetail 2131361924 and BannerTitle
     * 2131361925. A new entry put between these names cannot reuse a neighbour's number without
     * two names sharing one value.
     */
    public static final int ActionBarButton = 2131361918;
    public static final int ActionBarTitle = 2131361919;
    public static final int AlertDialog_AppCompat = 2131361920;
    public static final int AlertDialog_AppCompat_Light = 2131361921;
    public static final int Animation_AppCompat_Dialog = 2131361922;
    public static final int Animation_AppCompat_DropDownUp = 2131361923;
    public static final int BannerDetail = 2131361924;
    public static final int BannerTitle = 2131361925;
    /**
     * BaseTheme breaks the run around it: it sits before the Base_ entries in source, yet its
     * value 2131361970 is larger than every Base_ value shown, and exactly one below ButtonDark at
     * 2131361971. Code that treats a block of lines as a numeric range would wrongly include or
     * skip this field.
     */
    public static final int BaseTheme = 2131361970;
    /**
     * The Base_ entries do not form one run. Base_AlertDialog_AppCompat is 2131361926, but
     * Base_TextAppearance_AppCompat_Button drops to 2131361818 and
     * Base_Widget_AppCompat_DrawerArrowToggle to 2131361792. Values here come from several
     * separate runs mixed together by name, so neighbouring lines can differ by over a hundred.
     */
    public static final int Base_AlertDialog_AppCompat = 2131361926;
    public static final int Base_AlertDialog_AppCompat_Light = 2131361927;
    public static final int Base_Animation_AppCompat_Dialog = 2131361928;
    public static final int Base_Animation_AppCompat_DropDownUp = 2131361929;
    /**
     * These two lines hold values in reverse order: the Background name comes first in source at
     * 2131361931, while the shorter Base_DialogWindowTitle_AppCompat that follows holds
     * 2131361930. The numbers follow their own ordering, not the line order in this file.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2131361931;
    public static final int Base_DialogWindowTitle_AppCompat = 2131361930;
    /**
     * The Base_TextAppearance group mixes three runs: most entries sit near 2131361840 to
     * 2131361872, the Inverse variants sit low at 2131361796 to 2131361801, and a few such as
     * SearchResult at 2131361932 and Widget_DropDownItem at 2131361933 join the run used by later
     * Base_Theme entries.
     */
    public static final int Base_TextAppearance_AppCompat = 2131361840;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2131361841;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2131361842;
    public static final int Base_TextAppearance_AppCompat_Button = 2131361818;
    public static final int Base_TextAppearance_AppCompat_Caption = 2131361843;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2131361844;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2131361845;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2131361846;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2131361847;
    public static final int Base_TextAppearance_AppCompat_Headline = 2131361848;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2131361796;
    public static final int Base_TextAppearance_AppCompat_Large = 2131361849;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131361797;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131361850;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131361851;
    public static final int Base_TextAppearance_AppCompat_Medium = 2131361852;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131361798;
    public static final int Base_TextAppearance_AppCompat_Menu = 2131361853;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131361932;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131361854;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131361855;
    public static final int Base_TextAppearance_AppCompat_Small = 2131361856;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131361799;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2131361857;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131361800;
    public static final int Base_TextAppearance_AppCompat_Title = 2131361858;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131361801;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131361859;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131361860;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131361861;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131361862;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131361863;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131361864;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131361865;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131361866;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131361914;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131361933;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131361867;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131361868;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131361869;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131361870;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131361934;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131361871;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131361872;
    /**
     * The five Base_ThemeOverlay entries form a gap-free run from 2131361943 to 2131361947 and
     * match, name for name, the five ThemeOverlay entries further down, which hold 2131362143 to
     * 2131362147, exactly two hundred higher in each case.
     */
    public static final int Base_ThemeOverlay_AppCompat = 2131361943;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131361944;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131361945;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131361946;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2131361947;
    /**
     * Base_Theme names with version tags (V7, V11, V21, V22, V23) keep the tag as part of the
     * name, and each tagged group has its own run: V7 at 2131361948 to 2131361953, V21 at
     * 2131361875 to 2131361878, V22 at 2131361912 and 2131361913, V23 at 2131361915 and
     * 2131361916. The tags are read only as name parts here; nothing in this class picks between
     * them.
     */
    public static final int Base_Theme_AppCompat = 2131361873;
    public static final int Base_Theme_AppCompat_CompactMenu = 2131361935;
    public static final int Base_Theme_AppCompat_Dialog = 2131361802;
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131361793;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2131361936;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131361937;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131361938;
    public static final int Base_Theme_AppCompat_Light = 2131361874;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131361939;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2131361803;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131361794;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131361940;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131361941;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131361942;
    /**
     * The V11 and V12 entries use the lowest run after the DrawerArrowToggle group: V11 dialogs at
     * 2131361804 and 2131361805, V12 text fields at 2131361814 and 2131361815. A search for the
     * smallest value in the class must therefore scan these scattered lines, not only the first
     * few.
     */
    public static final int Base_V11_Theme_AppCompat_Dialog = 2131361804;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2131361805;
    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 2131361814;
    public static final int Base_V12_Widget_AppCompat_EditText = 2131361815;
    public static final int Base_V21_Theme_AppCompat = 2131361875;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2131361876;
    public static final int Base_V21_Theme_AppCompat_Light = 2131361877;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131361878;
    public static final int Base_V22_Theme_AppCompat = 2131361912;
    public static final int Base_V22_Theme_AppCompat_Light = 2131361913;
    public static final int Base_V23_Theme_AppCompat = 2131361915;
    public static final int Base_V23_Theme_AppCompat_Light = 2131361916;
    public static final int Base_V7_Theme_AppCompat = 2131361948;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2131361949;
    public static final int Base_V7_Theme_AppCompat_Light = 2131361950;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131361951;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131361952;
    public static final int Base_V7_Widget_AppCompat_EditText = 2131361953;
    /**
     * Base_Widget entries take values from at least three runs: the ActionBar group starts at
     * 2131361954, TabText and TabView sit at 2131361879 and 2131361880, and the ActionButton
     * family runs from 2131361881 to 2131361883. Within each run the step is one.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 2131361954;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131361955;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131361956;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131361879;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131361880;
    public static final int Base_Widget_AppCompat_ActionButton = 2131361881;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131361882;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131361883;
    public static final int Base_Widget_AppCompat_ActionMode = 2131361957;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131361958;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131361816;
    public static final int Base_Widget_AppCompat_Button = 2131361884;
    public static final int Base_Widget_AppCompat_ButtonBar = 2131361888;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131361960;
    public static final int Base_Widget_AppCompat_Button_Borderless = 2131361885;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131361886;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131361959;
    public static final int Base_Widget_AppCompat_Button_Colored = 2131361917;
    public static final int Base_Widget_AppCompat_Button_Small = 2131361887;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131361889;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131361890;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131361961;
    /**
     * Base_Widget_AppCompat_DrawerArrowToggle holds 2131361792, the smallest value among the runs
     * traced in this class; Base_Theme_AppCompat_DialogWhenLarge at 2131361793,
     * Base_Theme_AppCompat_Light_DialogWhenLarge at 2131361794 and
     * Base_Widget_AppCompat_Spinner_Underlined at 2131361795 follow it one apart, though they sit
     * on lines far from here.
     */
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131361792;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131361962;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131361891;
    public static final int Base_Widget_AppCompat_EditText = 2131361817;
    public static final int Base_Widget_AppCompat_ImageButton = 2131361892;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131361963;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131361964;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131361965;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131361893;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131361894;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131361895;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131361896;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131361897;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131361898;
    public static final int Base_Widget_AppCompat_ListView = 2131361899;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131361900;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2131361901;
    public static final int Base_Widget_AppCompat_PopupMenu = 2131361902;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131361903;
    public static final int Base_Widget_AppCompat_PopupWindow = 2131361966;
    public static final int Base_Widget_AppCompat_ProgressBar = 2131361806;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131361807;
    public static final int Base_Widget_AppCompat_RatingBar = 2131361904;
    public static final int Base_Widget_AppCompat_SearchView = 2131361967;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131361968;
    public static final int Base_Widget_AppCompat_SeekBar = 2131361905;
    public static final int Base_Widget_AppCompat_Spinner = 2131361906;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131361795;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131361907;
    public static final int Base_Widget_AppCompat_Toolbar = 2131361969;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131361908;
    /**
     * From ButtonDark at 2131361971 the values rise by exactly one on each line through PageNumber
     * at 2131362058: eighty-eight lines, and 2131361971 plus 87 gives 2131362058. Inserting a line
     * inside this stretch while keeping the step of one would shift every later value by one and
     * collide with PreferenceCheckBox further down.
     */
    public static final int ButtonDark = 2131361971;
    public static final int ButtonDefault = 2131361972;
    public static final int ButtonGreenRounded = 2131361973;
    public static final int ButtonLightGreen = 2131361974;
    public static final int ButtonSignUpLogin = 2131361975;
    public static final int ButtonWhite = 2131361976;
    public static final int CaptureDialogButton = 2131361977;
    public static final int CaptureUIButtons = 2131361978;
    public static final int CardListContainer = 2131361979;
    public static final int CardListHeader = 2131361980;
    public static final int CardListSubHeader = 2131361981;
    /**
     * CardView and its Dark and Light variants use three separate values, 2131361982 to
     * 2131361984, so choosing the plain entry does not pick up either variant's value.
     */
    public static final int CardView = 2131361982;
    public static final int CardView_Dark = 2131361983;
    public static final int CardView_Light = 2131361984;
    public static final int ConfirmConsumptionButton = 2131361985;
    public static final int ConfirmConsumptionButtonGreen = 2131361986;
    public static final int ConfirmConsumptionText = 2131361987;
    public static final int CookCalMealCardDot = 2131361988;
    public static final int CustomCirclePageIndicator = 2131361989;
    public static final int CustomLinePageIndicator = 2131361990;
    public static final int DarkDottedDividerLine = 2131361991;
    public static final int DividerLine = 2131361992;
    public static final int DividerLineRaw = 2131361993;
    public static final int DlgMsgBodyText = 2131361994;
    public static final int DlgMsgHeaderText = 2131361995;
    public static final int DottedDividerLine = 2131361996;
    public static final int EditField = 2131361997;
    public static final int EditFieldSignup = 2131361998;
    public static final int EditFieldWithLabelAbove = 2131361999;
    public static final int ExtraSmallBoldText = 2131362000;
    public static final int ExtraSmallRegularText = 2131362001;
    public static final int ExtraTinyBoldText = 2131362002;
    public static final int ExtraTinyRegularText = 2131362003;
    public static final int ExtraTinyText = 2131362004;
    public static final int FTUMsgBodyText = 2131362005;
    public static final int FTUMsgHeaderText = 2131362006;
    public static final int FirstTimeHelpDialogs = 2131362007;
    public static final int FirstTimeMsgContainer = 2131362008;
    public static final int FirstTimeMsgText = 2131362009;
    public static final int FloatingButton = 2131362010;
    public static final int HeadingText = 2131362011;
    public static final int HomelistSetupTopText = 2131362012;
    public static final int HomelistSetupTopTextContainer = 2131362013;
    public static final int HorizontalListView = 2131362014;
    public static final int InstructionalText = 2131362015;
    public static final int JourneyLine = 2131362016;
    public static final int JourneyTab = 2131362017;
    public static final int JourneyTabButton = 2131362018;
    public static final int JourneyTabButtonContainer = 2131362019;
    public static final int JourneyText = 2131362020;
    public static final int LargeBoldText = 2131362021;
    public static final int LargeRegularText = 2131362022;
    public static final int List = 2131362023;
    public static final int ListHeader = 2131362024;
    public static final int ListRow = 2131362025;
    public static final int ListRowHugeText = 2131362026;
    public static final int ListRowStateImage = 2131362027;
    public static final int ListRowTitleText = 2131362028;
    public static final int ListText = 2131362029;
    public static final int MainScreenButton = 2131362030;
    public static final int MainScreenButtonContainer = 2131362031;
    public static final int MainScreenText = 2131362032;
    public static final int MealCalendarDot = 2131362033;
    public static final int MealCalendarRow = 2131362034;
    public static final int MealCardConfirmText = 2131362035;
    public static final int MealSummaryDividerLine = 2131362036;
    public static final int MealSummaryText = 2131362037;
    public static final int MealSummaryTopItem = 2131362038;
    /**
     * The MessengerButton entries pair a button name with a matching MessengerButtonText name for
     * each colour and size: button values 2131362039 to 2131362045, text values 2131362046 to
     * 2131362052. Each text value is seven above its button value, such as 2131362040 and
     * 2131362047 for the Blue pair.
     */
    public static final int MessengerButton = 2131362039;
    public static final int MessengerButton_Blue = 2131362040;
    public static final int MessengerButton_Blue_Large = 2131362041;
    public static final int MessengerButton_Blue_Small = 2131362042;
    public static final int MessengerButton_White = 2131362043;
    public static final int MessengerButton_White_Large = 2131362044;
    public static final int MessengerButton_White_Small = 2131362045;
    public static final int MessengerButtonText = 2131362046;
    public static final int MessengerButtonText_Blue = 2131362047;
    public static final int MessengerButtonText_Blue_Large = 2131362048;
    public static final int MessengerButtonText_Blue_Small = 2131362049;
    public static final int MessengerButtonText_White = 2131362050;
    public static final int MessengerButtonText_White_Large = 2131362051;
    public static final int MessengerButtonText_White_Small = 2131362052;
    public static final int NavDrawerTextOnlyItem = 2131362053;
    public static final int NormalBoldText = 2131362054;
    public static final int NormalRegularText = 2131362055;
    public static final int NormalRegularTextGrey = 2131362056;
    public static final int NormalText = 2131362057;
    public static final int PageNumber = 2131362058;
    /**
     * The ten Platform_ entries leave the surrounding run: they hold values between 2131361808 and
     * 2131361911, while the lines on each side continue the upward run, PageNumber at 2131362058
     * just before and PreferenceCheckBox at 2131362059 just after.
     */
    public static final int Platform_AppCompat = 2131361808;
    public static final int Platform_AppCompat_Light = 2131361809;
    public static final int Platform_ThemeOverlay_AppCompat = 2131361909;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131361910;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2131361911;
    public static final int Platform_V11_AppCompat = 2131361810;
    public static final int Platform_V11_AppCompat_Light = 2131361811;
    public static final int Platform_V14_AppCompat = 2131361819;
    public static final int Platform_V14_AppCompat_Light = 2131361820;
    public static final int Platform_Widget_AppCompat_Spinner = 2131361812;
    /**
     * PreferenceCheckBox resumes the run at 2131362059, one above PageNumber, and it climbs
     * through RecipeTitleMini at 2131362064.
     */
    public static final int PreferenceCheckBox = 2131362059;
    public static final int PreferenceSection = 2131362060;
    public static final int PrintedBookText = 2131362061;
    public static final int ReceiptCaptureDialogTopEdge = 2131362062;
    public static final int RecipeTitle = 2131362063;
    public static final int RecipeTitleMini = 2131362064;
    /**
     * The fourteen RtlOverlay_ and RtlUnderlay_ entries also use a low run, 2131361826 to
     * 2131361839, though in source order the SearchView_MagIcon entry at 2131361837 comes before
     * the Search_DropDown entries at 2131361832 to 2131361836. SectionDivider after them resumes
     * the upper run at 2131362065, one above RecipeTitleMini.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131361826;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131361827;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131361828;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131361829;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131361830;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131361831;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131361837;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131361832;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131361833;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131361834;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131361835;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131361836;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131361838;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131361839;
    public static final int SectionDivider = 2131362065;
    public static final int ShopListItemDishText = 2131362066;
    public static final int SignUpTheme = 2131362067;
    public static final int SingleLineText = 2131362068;
    public static final int SmallBoldText = 2131362069;
    public static final int SmallLabel = 2131362070;
    public static final int SmallRegularText = 2131362071;
    public static final int SplashTheme = 2131362072;
    public static final int StatusHeader = 2131362073;
    public static final int StyledIndicators = 2131362074;
    public static final int TabTextDisabled = 2131362075;
    public static final int TabTextEnabled = 2131362076;
    /**
     * TextAppearance_AppCompat entries continue the upper run directly after TabTextEnabled at
     * 2131362076: from 2131362077 here to 2131362120 for TextView_SpinnerItem, forty-four lines
     * with a step of one.
     */
    public static final int TextAppearance_AppCompat = 2131362077;
    public static final int TextAppearance_AppCompat_Body1 = 2131362078;
    public static final int TextAppearance_AppCompat_Body2 = 2131362079;
    public static final int TextAppearance_AppCompat_Button = 2131362080;
    public static final int TextAppearance_AppCompat_Caption = 2131362081;
    public static final int TextAppearance_AppCompat_Display1 = 2131362082;
    public static final int TextAppearance_AppCompat_Display2 = 2131362083;
    public static final int TextAppearance_AppCompat_Display3 = 2131362084;
    public static final int TextAppearance_AppCompat_Display4 = 2131362085;
    public static final int TextAppearance_AppCompat_Headline = 2131362086;
    public static final int TextAppearance_AppCompat_Inverse = 2131362087;
    public static final int TextAppearance_AppCompat_Large = 2131362088;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2131362089;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131362090;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131362091;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131362092;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131362093;
    public static final int TextAppearance_AppCompat_Medium = 2131362094;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131362095;
    public static final int TextAppearance_AppCompat_Menu = 2131362096;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131362097;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131362098;
    public static final int TextAppearance_AppCompat_Small = 2131362099;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2131362100;
    public static final int TextAppearance_AppCompat_Subhead = 2131362101;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131362102;
    public static final int TextAppearance_AppCompat_Title = 2131362103;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2131362104;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131362105;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131362106;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131362107;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131362108;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131362109;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131362110;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131362111;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131362112;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131362113;
    public static final int TextAppearance_AppCompat_Widget_Button = 2131362114;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131362115;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131362116;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131362117;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131362118;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2131362119;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131362120;
    /**
     * The five StatusBar entries use the low values 2131361821 to 2131361825, between the
     * Platform_V14 pair at 2131361819 and 2131361820 and the first RtlOverlay at 2131361826, while
     * the entries around them in source carry values above 2131362120.
     */
    public static final int TextAppearance_StatusBar_EventContent = 2131361821;
    public static final int TextAppearance_StatusBar_EventContent_Info = 2131361822;
    public static final int TextAppearance_StatusBar_EventContent_Line2 = 2131361823;
    public static final int TextAppearance_StatusBar_EventContent_Time = 2131361824;
    public static final int TextAppearance_StatusBar_EventContent_Title = 2131361825;
    /**
     * ExpandedMenu_Item resumes the upper run at 2131362121, one above the last
     * TextAppearance_AppCompat value, and the run continues through TextWhiteSmall at 2131362128.
     */
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131362121;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131362122;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131362123;
    public static final int TextDark = 2131362124;
    public static final int TextKeySmall = 2131362125;
    public static final int TextLight = 2131362126;
    public static final int TextWhite = 2131362127;
    public static final int TextWhiteSmall = 2131362128;
    /**
     * ThemeOverlay_AppCompat skips from TextWhiteSmall at 2131362128 to 2131362143; the fourteen
     * numbers between them belong to the Theme_AppCompat lines placed later in source at
     * 2131362129 to 2131362142. So source order places ThemeOverlay before Theme_, while value
     * order puts Theme_ first.
     */
    public static final int ThemeOverlay_AppCompat = 2131362143;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2131362144;
    public static final int ThemeOverlay_AppCompat_Dark = 2131362145;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131362146;
    public static final int ThemeOverlay_AppCompat_Light = 2131362147;
    /**
     * ThinkTransparent, TinyButton, TinyRegularText and TitleText continue from
     * ThemeOverlay_AppCompat_Light at 2131362147, taking 2131362148 to 2131362151.
     */
    public static final int ThinkTransparent = 2131362148;
    public static final int TinyButton = 2131362149;
    public static final int TinyRegularText = 2131362150;
    public static final int TitleText = 2131362151;
    /**
     * The Theme_AppCompat block fills the gap left before ThemeOverlay: it runs from 2131362129 to
     * 2131362142. Inside the block the order differs again: Theme_AppCompat_DialogWhenLarge at
     * 2131362134 comes after Dialog_Alert at 2131362132 and Dialog_MinWidth at 2131362133 in value
     * but before them in source.
     */
    public static final int Theme_AppCompat = 2131362129;
    public static final int Theme_AppCompat_CompactMenu = 2131362130;
    public static final int Theme_AppCompat_Dialog = 2131362131;
    public static final int Theme_AppCompat_DialogWhenLarge = 2131362134;
    public static final int Theme_AppCompat_Dialog_Alert = 2131362132;
    public static final int Theme_AppCompat_Dialog_MinWidth = 2131362133;
    public static final int Theme_AppCompat_Light = 2131362135;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131362136;
    public static final int Theme_AppCompat_Light_Dialog = 2131362137;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131362140;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2131362138;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131362139;
    public static final int Theme_AppCompat_Light_NoActionBar = 2131362141;
    public static final int Theme_AppCompat_NoActionBar = 2131362142;
    /**
     * The Widget_AppCompat entries continue from TitleText at 2131362151: 2131362152 here up to
     * Toolbar_Button_Navigation at 2131362219, sixty-eight lines with a step of one; the ButtonBar
     * pair at 2131362169 and 2131362170 sits in source before the Button_ entries at 2131362164 to
     * 2131362168.
     */
    public static final int Widget_AppCompat_ActionBar = 2131362152;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131362153;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131362154;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131362155;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131362156;
    public static final int Widget_AppCompat_ActionButton = 2131362157;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131362158;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131362159;
    public static final int Widget_AppCompat_ActionMode = 2131362160;
    public static final int Widget_AppCompat_ActivityChooserView = 2131362161;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131362162;
    public static final int Widget_AppCompat_Button = 2131362163;
    public static final int Widget_AppCompat_ButtonBar = 2131362169;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131362170;
    public static final int Widget_AppCompat_Button_Borderless = 2131362164;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2131362165;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131362166;
    public static final int Widget_AppCompat_Button_Colored = 2131362167;
    public static final int Widget_AppCompat_Button_Small = 2131362168;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131362171;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131362172;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2131362173;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2131362174;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131362175;
    public static final int Widget_AppCompat_EditText = 2131362176;
    public static final int Widget_AppCompat_ImageButton = 2131362177;
    public static final int Widget_AppCompat_Light_ActionBar = 2131362178;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131362179;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131362180;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131362181;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131362182;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131362183;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131362184;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131362185;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131362186;
    public static final int Widget_AppCompat_Light_ActionButton = 2131362187;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131362188;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131362189;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131362190;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131362191;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131362192;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131362193;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131362194;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131362195;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131362196;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131362197;
    public static final int Widget_AppCompat_Light_SearchView = 2131362198;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131362199;
    public static final int Widget_AppCompat_ListPopupWindow = 2131362200;
    public static final int Widget_AppCompat_ListView = 2131362201;
    public static final int Widget_AppCompat_ListView_DropDown = 2131362202;
    public static final int Widget_AppCompat_ListView_Menu = 2131362203;
    public static final int Widget_AppCompat_PopupMenu = 2131362204;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131362205;
    public static final int Widget_AppCompat_PopupWindow = 2131362206;
    public static final int Widget_AppCompat_ProgressBar = 2131362207;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131362208;
    public static final int Widget_AppCompat_RatingBar = 2131362209;
    public static final int Widget_AppCompat_SearchView = 2131362210;
    public static final int Widget_AppCompat_SearchView_ActionBar = 2131362211;
    public static final int Widget_AppCompat_SeekBar = 2131362212;
    public static final int Widget_AppCompat_Spinner = 2131362213;
    public static final int Widget_AppCompat_Spinner_DropDown = 2131362214;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131362215;
    public static final int Widget_AppCompat_Spinner_Underlined = 2131362216;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2131362217;
    public static final int Widget_AppCompat_Toolbar = 2131362218;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131362219;
    /**
     * The entries whose names begin com_ and the last entry keep the upper run going: 2131362220
     * here through 2131362226 two lines before the end, then 2131362227 on the final line, with
     * one exception below.
     */
    public static final int com_facebook_button = 2131362220;
    public static final int com_facebook_button_like = 2131362221;
    public static final int com_facebook_button_send = 2131362222;
    public static final int com_facebook_button_share = 2131362223;
    public static final int com_facebook_loginview_default_style = 2131362224;
    public static final int com_facebook_loginview_silver_style = 2131362225;
    public static final int com_mixpanel_android_SurveyActivityAnimation = 2131362226;
    /**
     * This entry breaks the final run with 2131361813, between Platform_Widget_AppCompat_Spinner
     * at 2131361812 and Base_V12_Widget_AppCompat_AutoCompleteTextView at 2131361814, although it
     * sits near the end of the file.
     */
    public static final int com_mixpanel_android_SurveyActivityTheme = 2131361813;
    /**
     * tooltip_bubble_text holds 2131362227, the largest value among the runs traced in this class
     * and one above the SurveyActivityAnimation entry two lines earlier. A new constant given the
     * next number up would not collide with any traced run.
     */
    public static final int tooltip_bubble_text = 2131362227;
}
