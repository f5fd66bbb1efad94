/*
 * Maps resource names to the integer IDs Android uses to look up attributes, booleans, colors,
 * dimensions, drawables, view IDs, integers and strings, with one nested class for each kind of
 * resource. Every field is a public static final int with a literal initializer, so it is a
 * compile-time constant that may appear in switch case labels and annotation element values, where
 * a non-constant field would be rejected. The support annotation on each field names its resource
 * kind, so lint can report a value passed where another kind is expected. No method reads or
 * writes shared state, so no call order applies.
 */
package com.selnevo.imui;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Because each field is a constant, javac copies its number into every class that reads it. If a
 * value here changes, code compiled against the old value keeps using the old number until that
 * code is recompiled too. Reading a constant such as R2.color.white also does not trigger
 * initialization of R2.color, since the language treats constant variable access as a literal.
 */
public final class R2 {

    /**
     * An instance of R2 carries nothing, because every value lives as a static field on a nested
     * class. Callers reach a value through the class name, as in R2.id.btn_send, and don't need
     * this constructor.
     */
    public R2() {
    }

    /**
     * Attribute IDs are keys into a theme or style rather than concrete values. To get a color,
     * size or drawable from one, resolve it against a Theme, for example with
     * Theme.resolveAttribute or obtainStyledAttributes. Passing actionBarSize (2130772026)
     * straight to Resources.getDimension does not return the themed size.
     */
    public static final class attr {
        @AttrRes
        public static final int actionBarDivider = 2130772027;
        @AttrRes
        public static final int actionBarItemBackground = 2130772028;
        @AttrRes
        public static final int actionBarPopupTheme = 2130772021;
        @AttrRes
        public static final int actionBarSize = 2130772026;
        @AttrRes
        public static final int actionBarSplitStyle = 2130772023;
        @AttrRes
        public static final int actionBarStyle = 2130772022;
        /**
         * Name order and value order cross here: actionBarTabBarStyle is 2130772017, while
         * actionBarTabStyle, listed after it, is one lower at 2130772016.
         */
        @AttrRes
        public static final int actionBarTabBarStyle = 2130772017;
        @AttrRes
        public static final int actionBarTabStyle = 2130772016;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130772018;
        @AttrRes
        public static final int actionBarTheme = 2130772024;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130772025;
        @AttrRes
        public static final int actionButtonStyle = 2130772053;
        @AttrRes
        public static final int actionDropDownStyle = 2130772049;
        @AttrRes
        public static final int actionLayout = 2130772156;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130772029;
        @AttrRes
        public static final int actionMenuTextColor = 2130772030;
        @AttrRes
        public static final int actionModeBackground = 2130772033;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130772032;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130772035;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130772037;
        @AttrRes
        public static final int actionModeCutDrawable = 2130772036;
        @AttrRes
        public static final int actionModeFindDrawable = 2130772041;
        @AttrRes
        public static final int actionModePasteDrawable = 2130772038;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130772043;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130772039;
        @AttrRes
        public static final int actionModeShareDrawable = 2130772040;
        @AttrRes
        public static final int actionModeSplitBackground = 2130772034;
        @AttrRes
        public static final int actionModeStyle = 2130772031;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130772042;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130772019;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130772020;
        @AttrRes
        public static final int actionProviderClass = 2130772158;
        @AttrRes
        public static final int actionViewClass = 2130772157;
        @AttrRes
        public static final int activityChooserViewStyle = 2130772061;
        /**
         * Adjacent names can be far apart in value: actualImageScaleType is 2130772138 and
         * actualImageUri is 2130772179, a difference of 41. Code that steps from one attribute to
         * another by adding an offset would land on an unrelated entry.
         */
        @AttrRes
        public static final int actualImageScaleType = 2130772138;
        @AttrRes
        public static final int actualImageUri = 2130772179;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130772096;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130772097;
        @AttrRes
        public static final int alertDialogStyle = 2130772095;
        @AttrRes
        public static final int alertDialogTheme = 2130772098;
        @AttrRes
        public static final int allowStacking = 2130772116;
        @AttrRes
        public static final int arrowHeadLength = 2130772123;
        @AttrRes
        public static final int arrowShaftLength = 2130772124;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130772103;
        /**
         * background is 2130771980, but among the next two fields backgroundSplit is 2130771982
         * and backgroundStacked is 2130771981. The later name has the lower number, so sorted
         * lists of these IDs will not match the order the fields appear in.
         */
        @AttrRes
        public static final int background = 2130771980;
        @AttrRes
        public static final int backgroundImage = 2130772139;
        @AttrRes
        public static final int backgroundSplit = 2130771982;
        @AttrRes
        public static final int backgroundStacked = 2130771981;
        @AttrRes
        public static final int backgroundTint = 2130772205;
        @AttrRes
        public static final int backgroundTintMode = 2130772206;
        @AttrRes
        public static final int barLength = 2130772125;
        @AttrRes
        public static final int borderlessButtonStyle = 2130772058;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130772055;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130772101;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130772102;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130772100;
        @AttrRes
        public static final int buttonBarStyle = 2130772054;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130771999;
        @AttrRes
        public static final int buttonStyle = 2130772104;
        @AttrRes
        public static final int buttonStyleSmall = 2130772105;
        @AttrRes
        public static final int buttonTint = 2130772117;
        @AttrRes
        public static final int buttonTintMode = 2130772118;
        @AttrRes
        public static final int checkboxStyle = 2130772106;
        @AttrRes
        public static final int checkedTextViewStyle = 2130772107;
        @AttrRes
        public static final int closeIcon = 2130772170;
        @AttrRes
        public static final int closeItemLayout = 2130771996;
        @AttrRes
        public static final int collapseContentDescription = 2130772196;
        @AttrRes
        public static final int collapseIcon = 2130772195;
        /**
         * Inside this class the simple name color refers to this int field (2130772119), and it
         * obscures the nested class R2.color. Any expression written within attr must therefore
         * spell R2.color.white rather than color.white, which would try to read a member of an int
         * and fail to compile.
         */
        @AttrRes
        public static final int color = 2130772119;
        @AttrRes
        public static final int colorAccent = 2130772088;
        @AttrRes
        public static final int colorButtonNormal = 2130772092;
        @AttrRes
        public static final int colorControlActivated = 2130772090;
        @AttrRes
        public static final int colorControlHighlight = 2130772091;
        @AttrRes
        public static final int colorControlNormal = 2130772089;
        /**
         * The same split applies to colorPrimary: attr.colorPrimary is 2130772086 here, while
         * color.colorPrimary is 2131361817. A static import of both would make the unqualified
         * name ambiguous and fail to compile.
         */
        @AttrRes
        public static final int colorPrimary = 2130772086;
        @AttrRes
        public static final int colorPrimaryDark = 2130772087;
        @AttrRes
        public static final int colorSwitchThumbNormal = 2130772093;
        @AttrRes
        public static final int commitIcon = 2130772175;
        @AttrRes
        public static final int contentInsetEnd = 2130771991;
        @AttrRes
        public static final int contentInsetLeft = 2130771992;
        @AttrRes
        public static final int contentInsetRight = 2130771993;
        @AttrRes
        public static final int contentInsetStart = 2130771990;
        @AttrRes
        public static final int controlBackground = 2130772094;
        @AttrRes
        public static final int customNavigationLayout = 2130771983;
        @AttrRes
        public static final int defaultQueryHint = 2130772169;
        @AttrRes
        public static final int dialogPreferredPadding = 2130772047;
        @AttrRes
        public static final int dialogTheme = 2130772046;
        @AttrRes
        public static final int displayOptions = 2130771973;
        @AttrRes
        public static final int divider = 2130771979;
        @AttrRes
        public static final int dividerHorizontal = 2130772060;
        @AttrRes
        public static final int dividerPadding = 2130772154;
        @AttrRes
        public static final int dividerVertical = 2130772059;
        @AttrRes
        public static final int drawableSize = 2130772121;
        @AttrRes
        public static final int drawerArrowStyle = 2130771968;
        @AttrRes
        public static final int dropDownListViewStyle = 2130772078;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 2130772050;
        @AttrRes
        public static final int editTextBackground = 2130772067;
        @AttrRes
        public static final int editTextColor = 2130772066;
        @AttrRes
        public static final int editTextStyle = 2130772108;
        @AttrRes
        public static final int elevation = 2130771994;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130771998;
        @AttrRes
        public static final int fadeDuration = 2130772127;
        @AttrRes
        public static final int failureImage = 2130772133;
        @AttrRes
        public static final int failureImageScaleType = 2130772134;
        @AttrRes
        public static final int gapBetweenBars = 2130772122;
        @AttrRes
        public static final int goIcon = 2130772171;
        @AttrRes
        public static final int height = 2130771969;
        @AttrRes
        public static final int hideOnContentScroll = 2130771989;
        @AttrRes
        public static final int homeAsUpIndicator = 2130772052;
        @AttrRes
        public static final int homeLayout = 2130771984;
        /**
         * attr.icon (2130771977) and id.icon (2131427378) share a name. findViewById needs the id
         * one; a theme lookup needs this one.
         */
        @AttrRes
        public static final int icon = 2130771977;
        @AttrRes
        public static final int iconifiedByDefault = 2130772167;
        @AttrRes
        public static final int imageButtonStyle = 2130772068;
        @AttrRes
        public static final int indeterminateProgressStyle = 2130771986;
        @AttrRes
        public static final int initialActivityCount = 2130771997;
        @AttrRes
        public static final int isLightTheme = 2130771970;
        @AttrRes
        public static final int itemPadding = 2130771988;
        @AttrRes
        public static final int layout = 2130772166;
        @AttrRes
        public static final int layoutManager = 2130772162;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 2130772085;
        @AttrRes
        public static final int listDividerAlertDialog = 2130772048;
        @AttrRes
        public static final int listItemLayout = 2130772003;
        @AttrRes
        public static final int listLayout = 2130772000;
        @AttrRes
        public static final int listPopupWindowStyle = 2130772079;
        @AttrRes
        public static final int listPreferredItemHeight = 2130772073;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 2130772075;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 2130772074;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 2130772076;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 2130772077;
        @AttrRes
        public static final int logo = 2130771978;
        @AttrRes
        public static final int logoDescription = 2130772199;
        @AttrRes
        public static final int maxButtonHeight = 2130772194;
        @AttrRes
        public static final int measureWithLargestChild = 2130772152;
        @AttrRes
        public static final int multiChoiceItemLayout = 2130772001;
        @AttrRes
        public static final int navigationContentDescription = 2130772198;
        @AttrRes
        public static final int navigationIcon = 2130772197;
        @AttrRes
        public static final int navigationMode = 2130771972;
        @AttrRes
        public static final int overlapAnchor = 2130772160;
        @AttrRes
        public static final int overlayImage = 2130772140;
        /**
         * paddingEnd is 2130772203 and paddingStart, listed after it, is 2130772202, another case
         * where name order runs against value order.
         */
        @AttrRes
        public static final int paddingEnd = 2130772203;
        @AttrRes
        public static final int paddingStart = 2130772202;
        @AttrRes
        public static final int panelBackground = 2130772082;
        @AttrRes
        public static final int panelMenuListTheme = 2130772084;
        @AttrRes
        public static final int panelMenuListWidth = 2130772083;
        @AttrRes
        public static final int placeholderImage = 2130772129;
        @AttrRes
        public static final int placeholderImageScaleType = 2130772130;
        @AttrRes
        public static final int popupMenuStyle = 2130772064;
        @AttrRes
        public static final int popupTheme = 2130771995;
        @AttrRes
        public static final int popupWindowStyle = 2130772065;
        @AttrRes
        public static final int preserveIconSpacing = 2130772159;
        @AttrRes
        public static final int pressedStateOverlayImage = 2130772141;
        @AttrRes
        public static final int progressBarAutoRotateInterval = 2130772137;
        @AttrRes
        public static final int progressBarImage = 2130772135;
        @AttrRes
        public static final int progressBarImageScaleType = 2130772136;
        @AttrRes
        public static final int progressBarPadding = 2130771987;
        @AttrRes
        public static final int progressBarStyle = 2130771985;
        @AttrRes
        public static final int queryBackground = 2130772177;
        @AttrRes
        public static final int queryHint = 2130772168;
        @AttrRes
        public static final int radioButtonStyle = 2130772109;
        @AttrRes
        public static final int ratingBarStyle = 2130772110;
        @AttrRes
        public static final int ratingBarStyleIndicator = 2130772111;
        @AttrRes
        public static final int ratingBarStyleSmall = 2130772112;
        @AttrRes
        public static final int retryImage = 2130772131;
        @AttrRes
        public static final int retryImageScaleType = 2130772132;
        @AttrRes
        public static final int reverseLayout = 2130772164;
        @AttrRes
        public static final int roundAsCircle = 2130772142;
        @AttrRes
        public static final int roundBottomLeft = 2130772147;
        @AttrRes
        public static final int roundBottomRight = 2130772146;
        @AttrRes
        public static final int roundTopLeft = 2130772144;
        @AttrRes
        public static final int roundTopRight = 2130772145;
        @AttrRes
        public static final int roundWithOverlayColor = 2130772148;
        @AttrRes
        public static final int roundedCornerRadius = 2130772143;
        @AttrRes
        public static final int roundingBorderColor = 2130772150;
        @AttrRes
        public static final int roundingBorderPadding = 2130772151;
        @AttrRes
        public static final int roundingBorderWidth = 2130772149;
        @AttrRes
        public static final int searchHintIcon = 2130772173;
        @AttrRes
        public static final int searchIcon = 2130772172;
        @AttrRes
        public static final int searchViewStyle = 2130772072;
        @AttrRes
        public static final int seekBarStyle = 2130772113;
        @AttrRes
        public static final int selectableItemBackground = 2130772056;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 2130772057;
        @AttrRes
        public static final int showAsAction = 2130772155;
        @AttrRes
        public static final int showDividers = 2130772153;
        @AttrRes
        public static final int showText = 2130772186;
        @AttrRes
        public static final int singleChoiceItemLayout = 2130772002;
        @AttrRes
        public static final int spanCount = 2130772163;
        @AttrRes
        public static final int spinBars = 2130772120;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 2130772051;
        @AttrRes
        public static final int spinnerStyle = 2130772114;
        @AttrRes
        public static final int splitTrack = 2130772185;
        @AttrRes
        public static final int srcCompat = 2130772004;
        @AttrRes
        public static final int stackFromEnd = 2130772165;
        @AttrRes
        public static final int state_above_anchor = 2130772161;
        @AttrRes
        public static final int submitBackground = 2130772178;
        @AttrRes
        public static final int subtitle = 2130771974;
        @AttrRes
        public static final int subtitleTextAppearance = 2130772188;
        @AttrRes
        public static final int subtitleTextColor = 2130772201;
        @AttrRes
        public static final int subtitleTextStyle = 2130771976;
        @AttrRes
        public static final int suggestionRowLayout = 2130772176;
        @AttrRes
        public static final int switchMinWidth = 2130772183;
        @AttrRes
        public static final int switchPadding = 2130772184;
        @AttrRes
        public static final int switchStyle = 2130772115;
        @AttrRes
        public static final int switchTextAppearance = 2130772182;
        @AttrRes
        public static final int textAllCaps = 2130772005;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130772044;
        @AttrRes
        public static final int textAppearanceListItem = 2130772080;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130772081;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130772070;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130772069;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130772045;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130772099;
        @AttrRes
        public static final int textColorSearchUrl = 2130772071;
        /**
         * theme is 2130772204, which sits between paddingEnd (2130772203) and backgroundTint
         * (2130772205) numerically, although all three are far apart in name order.
         */
        @AttrRes
        public static final int theme = 2130772204;
        @AttrRes
        public static final int thickness = 2130772126;
        @AttrRes
        public static final int thumbTextPadding = 2130772181;
        /**
         * attr.title (2130771971) differs from id.title (2131427379). The attribute form belongs
         * in style or theme lookups, and the id form in view lookups.
         */
        @AttrRes
        public static final int title = 2130771971;
        @AttrRes
        public static final int titleMarginBottom = 2130772193;
        @AttrRes
        public static final int titleMarginEnd = 2130772191;
        @AttrRes
        public static final int titleMarginStart = 2130772190;
        @AttrRes
        public static final int titleMarginTop = 2130772192;
        @AttrRes
        public static final int titleMargins = 2130772189;
        @AttrRes
        public static final int titleTextAppearance = 2130772187;
        @AttrRes
        public static final int titleTextColor = 2130772200;
        @AttrRes
        public static final int titleTextStyle = 2130771975;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130772063;
        @AttrRes
        public static final int toolbarStyle = 2130772062;
        @AttrRes
        public static final int track = 2130772180;
        @AttrRes
        public static final int viewAspectRatio = 2130772128;
        @AttrRes
        public static final int voiceIcon = 2130772174;
        @AttrRes
        public static final int windowActionBar = 2130772006;
        @AttrRes
        public static final int windowActionBarOverlay = 2130772008;
        @AttrRes
        public static final int windowActionModeOverlay = 2130772009;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130772013;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130772011;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130772010;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130772012;
        @AttrRes
        public static final int windowMinWidthMajor = 2130772014;
        @AttrRes
        public static final int windowMinWidthMinor = 2130772015;
        /**
         * windowNoTitle is listed last of the window attributes, but at 2130772007 it falls
         * between windowActionBar (2130772006) and windowActionBarOverlay (2130772008).
         */
        @AttrRes
        public static final int windowNoTitle = 2130772007;

        /**
         * attr is a static nested class, so new R2.attr() needs no enclosing R2 instance. The
         * resulting object has no fields of its own and offers nothing beyond the static
         * constants.
         */
        public attr() {
        }
    }

    /**
     * Boolean resource IDs, read with Resources.getBoolean. If the resources supply alternatives
     * for different configurations, the same constant can yield different booleans on different
     * devices or orientations. The ID itself stays fixed.
     */
    public static final class bool {
        /**
         * abc_action_bar_embed_tabs is 2131099651, while abc_action_bar_embed_tabs_pre_jb, listed
         * next, is 2131099649. The suffixed name has the lower number.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131099651;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 2131099649;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 2131099652;
        /**
         * abc_allow_stacked_button_bar holds the smallest value in this class, 2131099648, even
         * though it is the fourth field by name.
         */
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131099648;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131099653;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 2131099650;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131099654;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131099655;

        /**
         * Instantiating bool gives an object with no state. Every value stays reachable as
         * R2.bool.name without it, and all values are final, so no instance can alter them.
         */
        public bool() {
        }
    }

    public static final class color {
        /**
         * Values here are not contiguous in name order.
         * abc_background_cache_hint_selector_material_dark is 2131361879, yet
         * abc_input_method_navigation_guard, a few fields later, is 2131361792, the smallest color
         * value in this class.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131361879;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131361880;
        @ColorRes
        public static final int abc_color_highlight_material = 2131361881;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131361792;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131361882;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131361883;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131361884;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131361885;
        @ColorRes
        public static final int abc_search_url_text = 2131361886;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131361793;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131361794;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131361795;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131361887;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131361888;
        @ColorRes
        public static final int accent_material_dark = 2131361796;
        @ColorRes
        public static final int accent_material_light = 2131361797;
        @ColorRes
        public static final int background_floating_material_dark = 2131361798;
        @ColorRes
        public static final int background_floating_material_light = 2131361799;
        @ColorRes
        public static final int background_material_dark = 2131361800;
        @ColorRes
        public static final int background_material_light = 2131361801;
        @ColorRes
        public static final int black = 2131361802;
        @ColorRes
        public static final int blue = 2131361803;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131361804;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131361805;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131361806;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131361807;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131361808;
        @ColorRes
        public static final int bright_foreground_material_light = 2131361809;
        @ColorRes
        public static final int button_material_dark = 2131361810;
        @ColorRes
        public static final int button_material_light = 2131361811;
        /**
         * color.colorAccent is 2131361812, which is not the attribute of the same name
         * (attr.colorAccent, 2130772088). Only this one can go straight to getColor.
         */
        @ColorRes
        public static final int colorAccent = 2131361812;
        @ColorRes
        public static final int colorMask = 2131361813;
        @ColorRes
        public static final int colorNavigationBtn_bg = 2131361814;
        @ColorRes
        public static final int colorNavigationBtn_next = 2131361815;
        @ColorRes
        public static final int colorNavigationBtn_title = 2131361816;
        @ColorRes
        public static final int colorPrimary = 2131361817;
        @ColorRes
        public static final int colorPrimaryDark = 2131361818;
        @ColorRes
        public static final int color_card_title = 2131361819;
        @ColorRes
        public static final int color_comment_bg = 2131361820;
        @ColorRes
        public static final int color_comment_text = 2131361821;
        @ColorRes
        public static final int color_comment_text_link = 2131361822;
        @ColorRes
        public static final int color_comment_text_pressed_bg = 2131361823;
        @ColorRes
        public static final int color_default_background = 2131361824;
        @ColorRes
        public static final int color_default_classic = 2131361825;
        @ColorRes
        public static final int color_default_classic_pressed = 2131361826;
        @ColorRes
        public static final int color_default_classic_selected = 2131361827;
        @ColorRes
        public static final int color_default_divideline = 2131361828;
        @ColorRes
        public static final int color_default_text = 2131361829;
        @ColorRes
        public static final int color_default_text_hint = 2131361830;
        @ColorRes
        public static final int color_default_text_info = 2131361831;
        @ColorRes
        public static final int common_color_next = 2131361889;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131361832;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131361833;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131361834;
        @ColorRes
        public static final int dim_foreground_material_light = 2131361835;
        @ColorRes
        public static final int foreground_material_dark = 2131361836;
        @ColorRes
        public static final int foreground_material_light = 2131361837;
        @ColorRes
        public static final int gray = 2131361838;
        @ColorRes
        public static final int green = 2131361839;
        @ColorRes
        public static final int highlighted_text_material_dark = 2131361840;
        @ColorRes
        public static final int highlighted_text_material_light = 2131361841;
        @ColorRes
        public static final int hint_foreground_material_dark = 2131361842;
        @ColorRes
        public static final int hint_foreground_material_light = 2131361843;
        @ColorRes
        public static final int material_blue_grey_800 = 2131361844;
        @ColorRes
        public static final int material_blue_grey_900 = 2131361845;
        @ColorRes
        public static final int material_blue_grey_950 = 2131361846;
        @ColorRes
        public static final int material_deep_teal_200 = 2131361847;
        @ColorRes
        public static final int material_deep_teal_500 = 2131361848;
        @ColorRes
        public static final int material_grey_100 = 2131361849;
        @ColorRes
        public static final int material_grey_300 = 2131361850;
        @ColorRes
        public static final int material_grey_50 = 2131361851;
        @ColorRes
        public static final int material_grey_600 = 2131361852;
        @ColorRes
        public static final int material_grey_800 = 2131361853;
        @ColorRes
        public static final int material_grey_850 = 2131361854;
        @ColorRes
        public static final int material_grey_900 = 2131361855;
        @ColorRes
        public static final int new_status_bar_color = 2131361856;
        @ColorRes
        public static final int orange = 2131361857;
        @ColorRes
        public static final int primary_dark_material_dark = 2131361858;
        @ColorRes
        public static final int primary_dark_material_light = 2131361859;
        @ColorRes
        public static final int primary_material_dark = 2131361860;
        @ColorRes
        public static final int primary_material_light = 2131361861;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131361862;
        @ColorRes
        public static final int primary_text_default_material_light = 2131361863;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131361864;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131361865;
        @ColorRes
        public static final int red = 2131361866;
        @ColorRes
        public static final int ripple_material_dark = 2131361867;
        @ColorRes
        public static final int ripple_material_light = 2131361868;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131361869;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131361870;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131361871;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131361872;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131361873;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131361874;
        /**
         * switch_thumb_material_dark is 2131361890, far above its name neighbours
         * switch_thumb_disabled_material_light (2131361874) and switch_thumb_normal_material_dark
         * (2131361875).
         */
        @ColorRes
        public static final int switch_thumb_material_dark = 2131361890;
        @ColorRes
        public static final int switch_thumb_material_light = 2131361891;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131361875;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131361876;
        @ColorRes
        public static final int transparent = 2131361877;
        @ColorRes
        public static final int white = 2131361878;

        /**
         * The constructor adds nothing. All color values are static and final, so an instance
         * cannot hold or change any of them.
         */
        public color() {
        }
    }

    /**
     * Dimension resource IDs. Resources.getDimension returns a float in pixels, already scaled for
     * the screen density. getDimensionPixelSize rounds to an int of at least 1 for a non-zero
     * size, and getDimensionPixelOffset truncates toward zero. Pick the call by the rounding the
     * layout code expects.
     */
    public static final class dimen {
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 2131165197;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 2131165185;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 2131165198;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 2131165199;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 2131165201;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 2131165202;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 2131165203;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 2131165186;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 2131165204;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 2131165205;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165206;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 2131165207;
        @DimenRes
        public static final int abc_action_button_min_height_material = 2131165208;
        @DimenRes
        public static final int abc_action_button_min_width_material = 2131165209;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 2131165210;
        /**
         * abc_alert_dialog_button_bar_height holds 2131165184, the smallest dimen value here,
         * though it appears in the middle of the list. The first field,
         * abc_action_bar_content_inset_material, is 2131165197.
         */
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 2131165184;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 2131165211;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 2131165212;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 2131165213;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 2131165214;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 2131165189;
        @DimenRes
        public static final int abc_control_corner_material = 2131165215;
        @DimenRes
        public static final int abc_control_inset_material = 2131165216;
        @DimenRes
        public static final int abc_control_padding_material = 2131165217;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 2131165190;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 2131165191;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 2131165192;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 2131165193;
        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 2131165218;
        @DimenRes
        public static final int abc_dialog_min_width_major = 2131165194;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 2131165195;
        @DimenRes
        public static final int abc_dialog_padding_material = 2131165219;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 2131165220;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 2131165221;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 2131165222;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 2131165223;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 2131165224;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 2131165225;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 2131165226;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 2131165227;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 2131165228;
        @DimenRes
        public static final int abc_floating_window_z = 2131165229;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 2131165230;
        @DimenRes
        public static final int abc_panel_menu_list_width = 2131165231;
        @DimenRes
        public static final int abc_search_view_preferred_width = 2131165232;
        @DimenRes
        public static final int abc_search_view_text_min_width = 2131165196;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 2131165233;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 2131165234;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 2131165235;
        @DimenRes
        public static final int abc_switch_padding = 2131165200;
        @DimenRes
        public static final int abc_text_size_body_1_material = 2131165236;
        @DimenRes
        public static final int abc_text_size_body_2_material = 2131165237;
        @DimenRes
        public static final int abc_text_size_button_material = 2131165238;
        @DimenRes
        public static final int abc_text_size_caption_material = 2131165239;
        @DimenRes
        public static final int abc_text_size_display_1_material = 2131165240;
        @DimenRes
        public static final int abc_text_size_display_2_material = 2131165241;
        @DimenRes
        public static final int abc_text_size_display_3_material = 2131165242;
        @DimenRes
        public static final int abc_text_size_display_4_material = 2131165243;
        @DimenRes
        public static final int abc_text_size_headline_material = 2131165244;
        @DimenRes
        public static final int abc_text_size_large_material = 2131165245;
        @DimenRes
        public static final int abc_text_size_medium_material = 2131165246;
        @DimenRes
        public static final int abc_text_size_menu_material = 2131165247;
        @DimenRes
        public static final int abc_text_size_small_material = 2131165248;
        @DimenRes
        public static final int abc_text_size_subhead_material = 2131165249;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 2131165187;
        @DimenRes
        public static final int abc_text_size_title_material = 2131165250;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 2131165188;
        /**
         * dimenNavigationBtn is 2131165251, and the fields after it rise by one in name order
         * through notification_subtext_size at 2131165270. This holds for the listing as shown,
         * not as a rule to compute IDs from.
         */
        @DimenRes
        public static final int dimenNavigationBtn = 2131165251;
        @DimenRes
        public static final int dimenNavigationBtn_default_leftmargin = 2131165252;
        @DimenRes
        public static final int dimenNavigationBtn_default_rightmargin = 2131165253;
        @DimenRes
        public static final int dimenNavigationBtn_title = 2131165254;
        @DimenRes
        public static final int dimen_card_title = 2131165255;
        @DimenRes
        public static final int dimen_comment_text = 2131165256;
        @DimenRes
        public static final int dimen_default_text = 2131165257;
        @DimenRes
        public static final int dimen_default_text_info = 2131165258;
        @DimenRes
        public static final int dimen_toolbar_text = 2131165259;
        @DimenRes
        public static final int disabled_alpha_material_dark = 2131165260;
        @DimenRes
        public static final int disabled_alpha_material_light = 2131165261;
        @DimenRes
        public static final int highlight_alpha_material_colored = 2131165262;
        @DimenRes
        public static final int highlight_alpha_material_dark = 2131165263;
        @DimenRes
        public static final int highlight_alpha_material_light = 2131165264;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165265;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165266;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 2131165267;
        @DimenRes
        public static final int notification_large_icon_height = 2131165268;
        @DimenRes
        public static final int notification_large_icon_width = 2131165269;
        @DimenRes
        public static final int notification_subtext_size = 2131165270;

        /**
         * Like the other nested classes, dimen can be constructed but carries no instance state,
         * so its callers use the static fields directly.
         */
        public dimen() {
        }
    }

    /**
     * Drawable resource IDs, passed to ContextCompat.getDrawable, ImageView.setImageResource or
     * View.setBackgroundResource. Drawables loaded from the same ID share their constant state.
     * Call mutate() on one before changing its tint or alpha if other views show the same
     * resource.
     */
    public static final class drawable {
        /**
         * Each field here except notification_template_icon_bg is exactly one above the field
         * before it. The run goes from abc_ab_share_pack_mtrl_alpha at 2130837504 up to
         * microphone5 at 2130837625, and point_red_14dp then resumes at 2130837626.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2130837505;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2130837506;
        @DrawableRes
        public static final int abc_btn_check_material = 2130837507;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2130837508;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2130837509;
        @DrawableRes
        public static final int abc_btn_colored_material = 2130837510;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2130837511;
        @DrawableRes
        public static final int abc_btn_radio_material = 2130837512;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2130837513;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2130837514;
        @DrawableRes
        public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837515;
        @DrawableRes
        public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837516;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837517;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837518;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2130837519;
        @DrawableRes
        public static final int abc_cab_background_top_material = 2130837520;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2130837521;
        @DrawableRes
        public static final int abc_control_background_material = 2130837522;
        @DrawableRes
        public static final int abc_dialog_material_background_dark = 2130837523;
        @DrawableRes
        public static final int abc_dialog_material_background_light = 2130837524;
        @DrawableRes
        public static final int abc_edit_text_material = 2130837525;
        @DrawableRes
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837526;
        @DrawableRes
        public static final int abc_ic_clear_mtrl_alpha = 2130837527;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837528;
        @DrawableRes
        public static final int abc_ic_go_search_api_mtrl_alpha = 2130837529;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837530;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2130837531;
        @DrawableRes
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837532;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837533;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837534;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2130837535;
        @DrawableRes
        public static final int abc_ic_search_api_mtrl_alpha = 2130837536;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2130837537;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2130837538;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2130837539;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2130837540;
        @DrawableRes
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837541;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 2130837542;
        @DrawableRes
        public static final int abc_item_background_holo_light = 2130837543;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2130837544;
        @DrawableRes
        public static final int abc_list_focused_holo = 2130837545;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 2130837546;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2130837547;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2130837548;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2130837549;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2130837550;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2130837551;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2130837552;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2130837553;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 2130837554;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837555;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2130837556;
        @DrawableRes
        public static final int abc_ratingbar_full_material = 2130837557;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2130837558;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 2130837559;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2130837560;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2130837561;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2130837562;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2130837563;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2130837564;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 2130837565;
        @DrawableRes
        public static final int abc_seekbar_track_material = 2130837566;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2130837567;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 2130837568;
        @DrawableRes
        public static final int abc_switch_thumb_material = 2130837569;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2130837570;
        @DrawableRes
        public static final int abc_tab_indicator_material = 2130837571;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2130837572;
        @DrawableRes
        public static final int abc_text_cursor_material = 2130837573;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2130837574;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2130837575;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2130837576;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2130837577;
        @DrawableRes
        public static final int abc_textfield_search_material = 2130837578;
        @DrawableRes
        public static final int ad_skip_bg = 2130837579;
        @DrawableRes
        public static final int animation_voice = 2130837580;
        /**
         * bg_bubble_blue (2130837581) and bubble_blue (2130837592) are separate drawables with
         * separate IDs despite the shared name part.
         */
        @DrawableRes
        public static final int bg_bubble_blue = 2130837581;
        @DrawableRes
        public static final int bg_bubble_white = 2130837582;
        @DrawableRes
        public static final int bg_inputbox = 2130837583;
        @DrawableRes
        public static final int bg_play = 2130837584;
        @DrawableRes
        public static final int bg_voice_sending = 2130837585;
        @DrawableRes
        public static final int btn_send = 2130837586;
        @DrawableRes
        public static final int btn_video = 2130837587;
        @DrawableRes
        public static final int btn_video_hover = 2130837588;
        @DrawableRes
        public static final int btn_video_record = 2130837589;
        @DrawableRes
        public static final int btn_voice_normal = 2130837590;
        @DrawableRes
        public static final int btn_voice_pressed = 2130837591;
        @DrawableRes
        public static final int bubble_blue = 2130837592;
        @DrawableRes
        public static final int bubble_white = 2130837593;
        @DrawableRes
        public static final int common_edittext_cursor_black = 2130837594;
        @DrawableRes
        public static final int common_icon_arrow_big = 2130837595;
        @DrawableRes
        public static final int common_icon_previous = 2130837596;
        @DrawableRes
        public static final int common_icon_previous_normal = 2130837597;
        @DrawableRes
        public static final int common_icon_previous_pressed = 2130837598;
        @DrawableRes
        public static final int head_other = 2130837599;
        @DrawableRes
        public static final int ic = 2130837600;
        @DrawableRes
        public static final int ic_add_input = 2130837601;
        @DrawableRes
        public static final int ic_conversation_message = 2130837602;
        @DrawableRes
        public static final int ic_conversation_system = 2130837603;
        @DrawableRes
        public static final int ic_error = 2130837604;
        @DrawableRes
        public static final int ic_image = 2130837605;
        @DrawableRes
        public static final int ic_keyboard = 2130837606;
        @DrawableRes
        public static final int ic_keyboard_hover = 2130837607;
        @DrawableRes
        public static final int ic_keyboard_input = 2130837608;
        @DrawableRes
        public static final int ic_me = 2130837609;
        @DrawableRes
        public static final int ic_more = 2130837610;
        @DrawableRes
        public static final int ic_more_hover = 2130837611;
        @DrawableRes
        public static final int ic_photography = 2130837612;
        @DrawableRes
        public static final int ic_video = 2130837613;
        @DrawableRes
        public static final int ic_voice = 2130837614;
        @DrawableRes
        public static final int ic_voice_hover = 2130837615;
        @DrawableRes
        public static final int ic_voice_input = 2130837616;
        /**
         * left_voice1 to left_voice3 are 2130837618, 2130837619 and 2130837620, and right_voice1
         * to right_voice3 are 2130837629 to 2130837631. Code that builds a frame list should name
         * each constant rather than add an index to a base, because nothing here guarantees the
         * run stays contiguous.
         */
        @DrawableRes
        public static final int left_voice = 2130837617;
        @DrawableRes
        public static final int left_voice1 = 2130837618;
        @DrawableRes
        public static final int left_voice2 = 2130837619;
        @DrawableRes
        public static final int left_voice3 = 2130837620;
        /**
         * microphone1 to microphone5 run 2130837621 to 2130837625, so microphone1 + 4 equals
         * microphone5 today. Any reordering of these values would silently shift a computed frame
         * onto another image.
         */
        @DrawableRes
        public static final int microphone1 = 2130837621;
        @DrawableRes
        public static final int microphone2 = 2130837622;
        @DrawableRes
        public static final int microphone3 = 2130837623;
        @DrawableRes
        public static final int microphone4 = 2130837624;
        @DrawableRes
        public static final int microphone5 = 2130837625;
        /**
         * notification_template_icon_bg is 2130837635, the largest drawable value in this class,
         * although it sits between microphone5 (2130837625) and point_red_14dp (2130837626) in
         * name order.
         */
        @DrawableRes
        public static final int notification_template_icon_bg = 2130837635;
        @DrawableRes
        public static final int point_red_14dp = 2130837626;
        @DrawableRes
        public static final int point_red_5dp = 2130837627;
        @DrawableRes
        public static final int right_voice = 2130837628;
        @DrawableRes
        public static final int right_voice1 = 2130837629;
        @DrawableRes
        public static final int right_voice2 = 2130837630;
        @DrawableRes
        public static final int right_voice3 = 2130837631;
        @DrawableRes
        public static final int send = 2130837632;
        @DrawableRes
        public static final int send_hover = 2130837633;
        @DrawableRes
        public static final int style_recorder_progress = 2130837634;

        /**
         * The drawable constructor creates an empty object. Every drawable ID is static, so
         * instances add nothing.
         */
        public drawable() {
        }
    }

    /**
     * View IDs, used with findViewById and View.setId. findViewById returns null when no view in
     * the searched hierarchy carries the ID, so an entry here does not mean a given layout
     * contains that view. Because the values are constants, they can also be switch case labels.
     * Two case labels with equal values in one switch would be a compile error.
     */
    public static final class id {
        /**
         * action0 comes first by name but holds 2131427465, while action_bar_activity_content, two
         * fields later, is 2131427328. Don't assume the first field has the smallest ID.
         */
        @IdRes
        public static final int action0 = 2131427465;
        @IdRes
        public static final int action_bar = 2131427402;
        @IdRes
        public static final int action_bar_activity_content = 2131427328;
        @IdRes
        public static final int action_bar_container = 2131427401;
        @IdRes
        public static final int action_bar_root = 2131427397;
        @IdRes
        public static final int action_bar_spinner = 2131427329;
        @IdRes
        public static final int action_bar_subtitle = 2131427371;
        @IdRes
        public static final int action_bar_title = 2131427370;
        @IdRes
        public static final int action_context_bar = 2131427403;
        @IdRes
        public static final int action_divider = 2131427469;
        @IdRes
        public static final int action_menu_divider = 2131427330;
        @IdRes
        public static final int action_menu_presenter = 2131427331;
        @IdRes
        public static final int action_mode_bar = 2131427399;
        @IdRes
        public static final int action_mode_bar_stub = 2131427398;
        @IdRes
        public static final int action_mode_close_button = 2131427372;
        @IdRes
        public static final int activity_chooser_view_content = 2131427373;
        @IdRes
        public static final int activity_main = 2131427417;
        @IdRes
        public static final int ad = 2131427481;
        @IdRes
        public static final int alertTitle = 2131427385;
        @IdRes
        public static final int always = 2131427365;
        @IdRes
        public static final int beginning = 2131427362;
        @IdRes
        public static final int btn_add = 2131427436;
        @IdRes
        public static final int btn_image = 2131427439;
        @IdRes
        public static final int btn_keyboard = 2131427432;
        @IdRes
        public static final int btn_photo = 2131427440;
        @IdRes
        public static final int btn_record = 2131427446;
        /**
         * In a click handler switching on View.getId(), case btn_send matches 2131427437. A view
         * that was given drawable.btn_send (2130837586) by mistake would fall through to default.
         */
        @IdRes
        public static final int btn_send = 2131427437;
        @IdRes
        public static final int btn_video = 2131427441;
        @IdRes
        public static final int btn_voice = 2131427431;
        @IdRes
        public static final int buttonPanel = 2131427380;
        @IdRes
        public static final int camera_preview = 2131427445;
        @IdRes
        public static final int cancel_action = 2131427466;
        @IdRes
        public static final int center = 2131427354;
        @IdRes
        public static final int centerCrop = 2131427355;
        @IdRes
        public static final int centerInside = 2131427356;
        @IdRes
        public static final int checkbox = 2131427394;
        @IdRes
        public static final int chronometer = 2131427472;
        @IdRes
        public static final int clearConversation = 2131427425;
        @IdRes
        public static final int collapseActionView = 2131427366;
        @IdRes
        public static final int contentPanel = 2131427386;
        @IdRes
        public static final int custom = 2131427392;
        @IdRes
        public static final int customPanel = 2131427391;
        @IdRes
        public static final int decor_content_parent = 2131427400;
        @IdRes
        public static final int default_activity_button = 2131427376;
        @IdRes
        public static final int disableHome = 2131427341;
        @IdRes
        public static final int edit_query = 2131427404;
        @IdRes
        public static final int end = 2131427363;
        @IdRes
        public static final int end_padder = 2131427477;
        @IdRes
        public static final int expand_activities_button = 2131427374;
        @IdRes
        public static final int expanded_menu = 2131427393;
        @IdRes
        public static final int fitCenter = 2131427357;
        @IdRes
        public static final int fitEnd = 2131427358;
        @IdRes
        public static final int fitStart = 2131427359;
        @IdRes
        public static final int fitXY = 2131427360;
        @IdRes
        public static final int focusCrop = 2131427361;
        @IdRes
        public static final int headimage = 2131427423;
        @IdRes
        public static final int hint = 2131427493;
        @IdRes
        public static final int home = 2131427332;
        @IdRes
        public static final int homeAsUp = 2131427342;
        /**
         * id.icon is 2131427378, and attr.icon (2130771977) is a different entry.
         * findViewById(R2.attr.icon) compiles but searches for the wrong number.
         */
        @IdRes
        public static final int icon = 2131427378;
        @IdRes
        public static final int icon_message = 2131427491;
        @IdRes
        public static final int ifRoom = 2131427367;
        @IdRes
        public static final int image = 2131427375;
        @IdRes
        public static final int imageView = 2131427428;
        @IdRes
        public static final int include_toolbar = 2131427418;
        @IdRes
        public static final int info = 2131427476;
        @IdRes
        public static final int input = 2131427435;
        @IdRes
        public static final int input_panel = 2131427420;
        @IdRes
        public static final int isOri = 2131427429;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 2131427333;
        @IdRes
        public static final int lastMessage = 2131427488;
        @IdRes
        public static final int layout_messages = 2131427490;
        @IdRes
        public static final int layout_system = 2131427489;
        /**
         * leftAvatar (2131427455) and rightAvatar (2131427459) are distinct IDs. A view holder
         * that looks both up gets two separate views, or null for whichever the inflated layout
         * lacks.
         */
        @IdRes
        public static final int leftAvatar = 2131427455;
        @IdRes
        public static final int leftMessage = 2131427457;
        @IdRes
        public static final int leftPanel = 2131427454;
        @IdRes
        public static final int leftVoiceDuration = 2131427484;
        @IdRes
        public static final int line1 = 2131427470;
        @IdRes
        public static final int line3 = 2131427474;
        @IdRes
        public static final int listMode = 2131427338;
        @IdRes
        public static final int list_item = 2131427377;
        @IdRes
        public static final int ll_content = 2131427478;
        @IdRes
        public static final int mainLayout = 2131427483;
        @IdRes
        public static final int mainRecyclerView = 2131427419;
        @IdRes
        public static final int mask = 2131427442;
        @IdRes
        public static final int media_actions = 2131427468;
        @IdRes
        public static final int microphone = 2131427492;
        @IdRes
        public static final int middle = 2131427364;
        @IdRes
        public static final int morePanel = 2131427438;
        @IdRes
        public static final int multiply = 2131427349;
        @IdRes
        public static final int name = 2131427424;
        @IdRes
        public static final int never = 2131427368;
        @IdRes
        public static final int next_nav = 2131427452;
        @IdRes
        public static final int next_nav_text = 2131427451;
        @IdRes
        public static final int none = 2131427343;
        @IdRes
        public static final int normal = 2131427339;
        @IdRes
        public static final int parentPanel = 2131427382;
        @IdRes
        public static final int previous_nav = 2131427448;
        @IdRes
        public static final int previous_nav_text = 2131427449;
        @IdRes
        public static final int progress_circular = 2131427334;
        @IdRes
        public static final int progress_horizontal = 2131427335;
        @IdRes
        public static final int progress_left = 2131427443;
        @IdRes
        public static final int progress_right = 2131427444;
        @IdRes
        public static final int radio = 2131427396;
        /**
         * recyclerview (2131427426) and mainRecyclerView (2131427419) are separate IDs. Each
         * lookup finds only the view carrying its own number.
         */
        @IdRes
        public static final int recyclerview = 2131427426;
        @IdRes
        public static final int redpoint = 2131427487;
        @IdRes
        public static final int rightAvatar = 2131427459;
        @IdRes
        public static final int rightDesc = 2131427461;
        @IdRes
        public static final int rightMessage = 2131427460;
        @IdRes
        public static final int rightPanel = 2131427458;
        /**
         * rightVoiceDuration is 2131427486 and leftVoiceDuration is 2131427484, with voiceIcon
         * (2131427485) between them in value though far from both in name order.
         */
        @IdRes
        public static final int rightVoiceDuration = 2131427486;
        @IdRes
        public static final int root = 2131427427;
        @IdRes
        public static final int screen = 2131427350;
        @IdRes
        public static final int scrollIndicatorDown = 2131427390;
        @IdRes
        public static final int scrollIndicatorUp = 2131427387;
        @IdRes
        public static final int scrollView = 2131427388;
        @IdRes
        public static final int search_badge = 2131427406;
        @IdRes
        public static final int search_bar = 2131427405;
        @IdRes
        public static final int search_button = 2131427407;
        @IdRes
        public static final int search_close_btn = 2131427412;
        @IdRes
        public static final int search_edit_frame = 2131427408;
        @IdRes
        public static final int search_go_btn = 2131427414;
        @IdRes
        public static final int search_mag_icon = 2131427409;
        @IdRes
        public static final int search_plate = 2131427410;
        @IdRes
        public static final int search_src_text = 2131427411;
        @IdRes
        public static final int search_voice_btn = 2131427415;
        @IdRes
        public static final int select_dialog_listview = 2131427416;
        @IdRes
        public static final int sendError = 2131427464;
        @IdRes
        public static final int sendStatus = 2131427462;
        @IdRes
        public static final int sender = 2131427456;
        @IdRes
        public static final int sending = 2131427463;
        @IdRes
        public static final int shortcut = 2131427395;
        @IdRes
        public static final int showCustom = 2131427344;
        @IdRes
        public static final int showHome = 2131427345;
        @IdRes
        public static final int showTitle = 2131427346;
        @IdRes
        public static final int skip = 2131427482;
        @IdRes
        public static final int spacer = 2131427381;
        @IdRes
        public static final int splash = 2131427480;
        @IdRes
        public static final int split_action_bar = 2131427336;
        @IdRes
        public static final int src_atop = 2131427351;
        @IdRes
        public static final int src_in = 2131427352;
        @IdRes
        public static final int src_over = 2131427353;
        @IdRes
        public static final int status_bar_latest_event_content = 2131427467;
        @IdRes
        public static final int submit_area = 2131427413;
        @IdRes
        public static final int systemMessage = 2131427453;
        @IdRes
        public static final int tabMode = 2131427340;
        @IdRes
        public static final int text = 2131427475;
        @IdRes
        public static final int text2 = 2131427473;
        @IdRes
        public static final int textSpacerNoButtons = 2131427389;
        @IdRes
        public static final int text_panel = 2131427434;
        @IdRes
        public static final int time = 2131427471;
        /**
         * id.title is 2131427379, distinct from attr.title (2130771971). Only this value
         * identifies a view.
         */
        @IdRes
        public static final int title = 2131427379;
        @IdRes
        public static final int title_template = 2131427384;
        @IdRes
        public static final int toolBar = 2131427447;
        @IdRes
        public static final int toolBar_title = 2131427450;
        @IdRes
        public static final int topPanel = 2131427383;
        @IdRes
        public static final int triangle_view = 2131427479;
        @IdRes
        public static final int up = 2131427337;
        @IdRes
        public static final int useLogo = 2131427347;
        @IdRes
        public static final int userLayout = 2131427422;
        @IdRes
        public static final int video = 2131427430;
        /**
         * id.voiceIcon is 2131427485. A static import of both this field and attr.voiceIcon would
         * make the bare name voiceIcon ambiguous and fail to compile.
         */
        @IdRes
        public static final int voiceIcon = 2131427485;
        @IdRes
        public static final int voice_panel = 2131427433;
        @IdRes
        public static final int voice_sending = 2131427421;
        @IdRes
        public static final int withText = 2131427369;
        @IdRes
        public static final int wrap_content = 2131427348;

        /**
         * The id constructor exists but has no use beyond the class itself: view IDs are read
         * statically, as R2.id.name.
         */
        public id() {
        }
    }

    /**
     * Integer resource IDs, read with Resources.getInteger. The number returned comes from the
     * resource, not from these IDs, so status_bar_notification_info_maxnum (2131296260) is a key,
     * never a limit in itself.
     */
    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131296257;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131296258;
        /**
         * abc_max_action_buttons holds 2131296256, the smallest value in this class, although it
         * is the third field by name.
         */
        @IntegerRes
        public static final int abc_max_action_buttons = 2131296256;
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131296259;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131296260;

        /**
         * Constructing integer yields an object without state. Its constants are final and static.
         */
        public integer() {
        }
    }

    /**
     * String resource IDs, read with Context.getString or Resources.getString.
     * TextView.setText(int) treats any int as a string resource ID, so passing one of these shows
     * the text, while passing a plain count would throw Resources.NotFoundException unless the
     * number happens to match a string.
     */
    public static final class string {
        /**
         * From abc_action_bar_home_description at 2131034112, each field rises by one in name
         * order up to abc_toolbar_collapse_description at 2131034130. app_name then continues at
         * 2131034132, and the skipped 2131034131 belongs to status_bar_notification_info_overflow
         * at the end of the list.
         */
        @StringRes
        public static final int abc_action_bar_home_description = 2131034112;
        @StringRes
        public static final int abc_action_bar_home_description_format = 2131034113;
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 2131034114;
        @StringRes
        public static final int abc_action_bar_up_description = 2131034115;
        @StringRes
        public static final int abc_action_menu_overflow_description = 2131034116;
        @StringRes
        public static final int abc_action_mode_done = 2131034117;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 2131034118;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 2131034119;
        @StringRes
        public static final int abc_capital_off = 2131034120;
        @StringRes
        public static final int abc_capital_on = 2131034121;
        @StringRes
        public static final int abc_search_hint = 2131034122;
        @StringRes
        public static final int abc_searchview_description_clear = 2131034123;
        @StringRes
        public static final int abc_searchview_description_query = 2131034124;
        @StringRes
        public static final int abc_searchview_description_search = 2131034125;
        @StringRes
        public static final int abc_searchview_description_submit = 2131034126;
        @StringRes
        public static final int abc_searchview_description_voice = 2131034127;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 2131034128;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 2131034129;
        @StringRes
        public static final int abc_toolbar_collapse_description = 2131034130;
        /**
         * app_name is 2131034132, and the fields after it rise by one up to file_not_found at
         * 2131034159. As with the other classes, that pattern is an observation about these
         * values, not a guarantee to compute from.
         */
        @StringRes
        public static final int app_name = 2131034132;
        @StringRes
        public static final int cancel = 2131034133;
        @StringRes
        public static final int chat_audio_too_short = 2131034134;
        @StringRes
        public static final int chat_down_finger = 2131034135;
        @StringRes
        public static final int chat_file_not_exist = 2131034136;
        @StringRes
        public static final int chat_file_too_large = 2131034137;
        @StringRes
        public static final int chat_image = 2131034138;
        @StringRes
        public static final int chat_image_preview_load_err = 2131034139;
        @StringRes
        public static final int chat_image_preview_ori = 2131034140;
        @StringRes
        public static final int chat_image_preview_send = 2131034141;
        @StringRes
        public static final int chat_image_preview_title = 2131034142;
        @StringRes
        public static final int chat_photo = 2131034143;
        @StringRes
        public static final int chat_press_talk = 2131034144;
        @StringRes
        public static final int chat_release_send = 2131034145;
        @StringRes
        public static final int chat_up_finger = 2131034146;
        @StringRes
        public static final int chat_video = 2131034147;
        @StringRes
        public static final int chat_video_too_short = 2131034148;
        @StringRes
        public static final int chatsetting_clear_conversation = 2131034149;
        @StringRes
        public static final int chatsetting_clear_conversation_dialog = 2131034150;
        @StringRes
        public static final int chatsetting_title = 2131034151;
        @StringRes
        public static final int confirm = 2131034152;
        @StringRes
        public static final int conversation_list_detele_hint = 2131034153;
        @StringRes
        public static final int conversation_list_message = 2131034154;
        @StringRes
        public static final int conversation_list_system = 2131034155;
        @StringRes
        public static final int conversation_list_title = 2131034156;
        @StringRes
        public static final int download_fail = 2131034157;
        @StringRes
        public static final int downloading = 2131034158;
        @StringRes
        public static final int file_not_found = 2131034159;
        /**
         * status_bar_notification_info_overflow holds 2131034131, which fills the gap between
         * abc_toolbar_collapse_description (2131034130) and app_name (2131034132) even though it
         * is listed last by name.
         */
        @StringRes
        public static final int status_bar_notification_info_overflow = 2131034131;

        /**
         * The string constructor, like the others, creates an object that holds nothing, since
         * each string ID is a static constant reached through the class name.
         */
        public string() {
        }
    }
}
