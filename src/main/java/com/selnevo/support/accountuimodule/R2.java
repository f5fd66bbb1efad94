/*
 * Holds fixed int keys for the module's UI, sorted into nested classes by kind: view ids,
 * drawables, dimensions, colors, strings, booleans, integers and attributes. No method runs and no
 * state changes here; every member is a public static final int with a literal initializer. Other
 * code reads a key as R2.kind.name, and javac copies the value into the reading class at compile
 * time. Each nested class keeps its values in its own numeric band. A name used in two classes,
 * such as icon in id and attr, therefore yields two different numbers, so the nested class is
 * always part of the key.
 */
package com.selnevo.support.accountuimodule;

/**
 * Serves only as a namespace: it declares no fields or methods of its own, and final stops it from
 * being extended. Every member below is a constant variable in the Java sense, so reading one, for
 * example R2.id.btn_send, neither loads nor initializes R2 or the nested class at run time; the
 * number is already written into the caller's bytecode. A value changed here therefore reaches
 * other classes only once they are recompiled.
 */
public final class R2 {
    /**
     * Holds 241 view and option ids, one field per line, from action0 to wrap_content. Every value
     * here starts with 2131427, while drawable values start with 2130837 and attr values with
     * 213077, so keys from different nested classes never coincide. Fields are ordered by name,
     * not by value, and neighbouring names often carry unrelated numbers.
     */
    public static final class id {
        /**
         * Holds 2131427541, far from action_bar's 2131427425 just below, so names that look
         * related do not imply nearby values; always refer to the field rather than computing one
         * id from another.
         */
        public static final int action0 = 2131427541;
        /**
         * Holds 2131427425, one more than action_bar_container's 2131427424 two fields down, which
         * is the reverse of their name order. Sorting or comparing these ids uses numeric order,
         * not the order shown here.
         */
        public static final int action_bar = 2131427425;
        /**
         * Holds 2131427328, and as a constant expression it can label a switch case directly. Two
         * case labels in one switch that resolve to the same int fail to compile, so a new id that
         * reuses an existing value breaks any switch listing both.
         */
        public static final int action_bar_activity_content = 2131427328;
        public static final int action_bar_container = 2131427424;
        public static final int action_bar_root = 2131427420;
        public static final int action_bar_spinner = 2131427329;
        public static final int action_bar_subtitle = 2131427394;
        public static final int action_bar_title = 2131427393;
        public static final int action_context_bar = 2131427426;
        public static final int action_divider = 2131427545;
        public static final int action_menu_divider = 2131427330;
        public static final int action_menu_presenter = 2131427331;
        public static final int action_mode_bar = 2131427422;
        public static final int action_mode_bar_stub = 2131427421;
        public static final int action_mode_close_button = 2131427395;
        public static final int activity_chooser_view_content = 2131427396;
        /**
         * Typed as a plain int like every key in R2; nothing in the type ties it to the id class.
         * Passing it where a drawable or string key is expected still compiles, and only the value
         * shows the mix-up.
         */
        public static final int activity_main = 2131427452;
        public static final int ad = 2131427557;
        public static final int addfriend_share = 2131427440;
        public static final int alertTitle = 2131427408;
        public static final int alias = 2131427463;
        public static final int allUserRecyclerView = 2131427481;
        /**
         * Together with collapseActionView, ifRoom, never and withText, it fills the run
         * 2131427386 to 2131427390, with beginning (2131427384) and middle (2131427385) just
         * below. They sit in the id class beside view names and get no separate type, so only
         * their values tell them apart from view ids.
         */
        public static final int always = 2131427386;
        public static final int amazename = 2131427522;
        public static final int beginning = 2131427384;
        /**
         * bottom (2131427357) opens a run of consecutive values that goes on through center,
         * center_horizontal, center_vertical, end, fill_vertical, left, right and start to top
         * (2131427366). fill (2131427374) and fill_horizontal (2131427375) lie outside it, so a
         * range test 2131427357 <= v && v <= 2131427366 would take in fill_vertical but not fill.
         */
        public static final int bottom = 2131427357;
        public static final int btn_add = 2131427490;
        public static final int btn_image = 2131427493;
        public static final int btn_keyboard = 2131427486;
        public static final int btn_photo = 2131427494;
        public static final int btn_record = 2131427509;
        public static final int btn_send = 2131427491;
        public static final int btn_video = 2131427495;
        public static final int btn_voice = 2131427485;
        public static final int buttonPanel = 2131427403;
        public static final int camera_preview = 2131427508;
        public static final int cancelSearch = 2131427513;
        public static final int cancel_action = 2131427542;
        public static final int center = 2131427358;
        /**
         * centerCrop through focusCrop hold the consecutive values 2131427377 to 2131427383, and
         * here numeric order matches name order: centerCrop, centerInside, fitCenter, fitEnd,
         * fitStart, fitXY, focusCrop. That agreement holds only for this run and is a fact about
         * these literals, not a rule of the class.
         */
        public static final int centerCrop = 2131427377;
        public static final int centerInside = 2131427378;
        public static final int center_horizontal = 2131427359;
        public static final int center_vertical = 2131427360;
        public static final int checkbox = 2131427417;
        public static final int chronometer = 2131427548;
        public static final int clearConversation = 2131427460;
        public static final int clearSearchText = 2131427512;
        /**
         * clip_horizontal (2131427372) and clip_vertical (2131427373) sit right after the run from
         * multiply (2131427367) through screen, src_atop and src_in to src_over (2131427371), and
         * right before fill (2131427374), fill_horizontal (2131427375) and mini (2131427376).
         */
        public static final int clip_horizontal = 2131427372;
        public static final int clip_vertical = 2131427373;
        public static final int collapseActionView = 2131427387;
        public static final int contacts_layout = 2131427446;
        public static final int contentPanel = 2131427409;
        public static final int custom = 2131427415;
        public static final int customPanel = 2131427414;
        public static final int decor_content_parent = 2131427423;
        public static final int default_activity_button = 2131427399;
        public static final int delete = 2131427465;
        /**
         * The design_ ids, touch_outside and the snackbar ids share the run 2131427496 to
         * 2131427504. For example design_bottom_sheet is 2131427497, snackbar_text 2131427498 and
         * snackbar_action 2131427499, while design_menu_item_action_area_stub (2131427503) sits
         * one below design_menu_item_action_area (2131427504).
         */
        public static final int design_bottom_sheet = 2131427497;
        public static final int design_menu_item_action_area = 2131427504;
        public static final int design_menu_item_action_area_stub = 2131427503;
        public static final int design_menu_item_text = 2131427502;
        public static final int design_navigation_view = 2131427501;
        /**
         * disableHome, homeAsUp, none, showCustom, showHome, showTitle and useLogo hold the
         * consecutive values 2131427342 to 2131427348, in name order, ending just before
         * enterAlways at 2131427349.
         */
        public static final int disableHome = 2131427342;
        public static final int edit_query = 2131427427;
        public static final int edittext = 2131427480;
        public static final int end = 2131427361;
        public static final int end_padder = 2131427553;
        /**
         * enterAlways (2131427349), enterAlwaysCollapsed (2131427350), exitUntilCollapsed
         * (2131427351), scroll (2131427352) and snap (2131427353) run on without a gap into
         * wrap_content (2131427354), parallax (2131427355) and pin (2131427356).
         */
        public static final int enterAlways = 2131427349;
        public static final int enterAlwaysCollapsed = 2131427350;
        public static final int error = 2131427510;
        public static final int exitUntilCollapsed = 2131427351;
        public static final int expand_activities_button = 2131427397;
        public static final int expanded_menu = 2131427416;
        public static final int fill = 2131427374;
        public static final int fill_horizontal = 2131427375;
        public static final int fill_vertical = 2131427362;
        /**
         * Referenced with exactly this spelling and case; Java matches names exactly, so
         * firstPinyin and, for example, firstpinyin would be different identifiers.
         */
        public static final int firstPinyin = 2131427538;
        public static final int fitCenter = 2131427379;
        public static final int fitEnd = 2131427380;
        public static final int fitStart = 2131427381;
        public static final int fitXY = 2131427382;
        public static final int fixed = 2131427391;
        public static final int focusCrop = 2131427383;
        public static final int frameLayout = 2131427470;
        public static final int headimage = 2131427458;
        public static final int headimageRecyclerView = 2131427479;
        /**
         * Holds 2131427449, one above its partner hidememomentsText at 2131427448; likewise
         * hidetamoments is 2131427451 and hidetamomentsText 2131427450. In both pairs the Text id
         * has the lower value even though it sorts later by name.
         */
        public static final int hidememoments = 2131427449;
        public static final int hidememomentsText = 2131427448;
        public static final int hidetamoments = 2131427451;
        public static final int hidetamomentsText = 2131427450;
        public static final int hint = 2131427568;
        public static final int home = 2131427332;
        public static final int homeAsUp = 2131427343;
        /**
         * id.icon holds 2131427401, while attr.icon holds 2130771977. The same simple name stands
         * for two unrelated keys, so the nested class has to be spelled out in every use.
         */
        public static final int icon = 2131427401;
        public static final int icon_message = 2131427566;
        public static final int ifRoom = 2131427388;
        public static final int image = 2131427398;
        public static final int imageView = 2131427468;
        public static final int include_toolbar = 2131427453;
        public static final int info = 2131427552;
        public static final int input = 2131427489;
        public static final int input_panel = 2131427455;
        /**
         * Holds 2131427469, while isSelected holds 2131427539; the shared is prefix says nothing
         * about their values.
         */
        public static final int isOri = 2131427469;
        public static final int isSelected = 2131427539;
        /**
         * Holds 2131427333, inside the low run 2131427328 to 2131427338 that also holds
         * action_bar_activity_content, home, progress_circular, split_action_bar, up and
         * view_offset_helper.
         */
        public static final int item_touch_helper_previous_elevation = 2131427333;
        public static final int lastMessage = 2131427563;
        public static final int layout_messages = 2131427565;
        public static final int layout_system = 2131427564;
        public static final int left = 2131427363;
        /**
         * The left and right bubble ids are separate fields with no shared offset. leftAvatar
         * (2131427527) and rightAvatar (2131427531) differ by 4, leftMessage (2131427529) and
         * rightMessage (2131427532) by 3, and leftVoiceDuration (2131427559) and
         * rightVoiceDuration (2131427561) by 2, so code that picks a side has to name each field
         * directly.
         */
        public static final int leftAvatar = 2131427527;
        public static final int leftMessage = 2131427529;
        public static final int leftPanel = 2131427526;
        public static final int leftVoiceDuration = 2131427559;
        /**
         * line1 (2131427546) and line3 (2131427550) are separated by time (2131427547),
         * chronometer (2131427548) and text2 (2131427549). The digit in the name does not predict
         * the value.
         */
        public static final int line1 = 2131427546;
        public static final int line3 = 2131427550;
        /**
         * listMode, normal and tabMode hold 2131427339, 2131427340 and 2131427341. tabMode also
         * appears in attr with 2130772235; importing both R2.id.* and R2.attr.* statically makes
         * the simple name tabMode ambiguous, which is a compile error.
         */
        public static final int listMode = 2131427339;
        public static final int list_item = 2131427400;
        public static final int ll_content = 2131427554;
        public static final int mainLayout = 2131427471;
        public static final int mainRecyclerView = 2131427454;
        public static final int main_viewpager = 2131427483;
        public static final int mask = 2131427505;
        public static final int media_actions = 2131427544;
        public static final int message = 2131427447;
        public static final int messageinvite = 2131427523;
        public static final int microphone = 2131427567;
        public static final int middle = 2131427385;
        public static final int mini = 2131427376;
        public static final int morePanel = 2131427492;
        public static final int multiply = 2131427367;
        public static final int myqrcode = 2131427477;
        public static final int name = 2131427459;
        public static final int navigation_header_container = 2131427500;
        public static final int never = 2131427389;
        /**
         * Holds 2131427537, between sendError (2131427536) and firstPinyin (2131427538); like
         * every field here it is a key, and the count it shows on screen is not stored in R2.
         */
        public static final int newFriendNumber = 2131427537;
        public static final int next_nav = 2131427521;
        public static final int next_nav_text = 2131427520;
        public static final int none = 2131427344;
        public static final int normal = 2131427340;
        public static final int parallax = 2131427355;
        public static final int parentPanel = 2131427405;
        public static final int pin = 2131427356;
        public static final int previous_nav = 2131427517;
        public static final int previous_nav_text = 2131427518;
        public static final int progress_circular = 2131427334;
        public static final int progress_horizontal = 2131427335;
        public static final int progress_left = 2131427506;
        public static final int progress_right = 2131427507;
        public static final int qq = 2131427442;
        public static final int qrcode = 2131427473;
        public static final int qrcode_layout = 2131427444;
        public static final int qrdecoderview = 2131427474;
        public static final int radio = 2131427419;
        public static final int recommanduser = 2131427464;
        public static final int recyclerview = 2131427461;
        public static final int redpoint = 2131427562;
        public static final int remark = 2131427466;
        public static final int remarkLayout = 2131427462;
        public static final int right = 2131427364;
        public static final int rightAvatar = 2131427531;
        public static final int rightDesc = 2131427533;
        public static final int rightMessage = 2131427532;
        public static final int rightPanel = 2131427530;
        public static final int rightVoiceDuration = 2131427561;
        /**
         * root holds 2131427467, between delete (2131427465), remark (2131427466) and imageView
         * (2131427468); such short names are easy to confuse with same-named keys in other nested
         * classes, so keep the R2.id prefix when using them.
         */
        public static final int root = 2131427467;
        public static final int scanLayout = 2131427475;
        public static final int scan_qrcode_layout = 2131427445;
        public static final int scanline = 2131427476;
        public static final int screen = 2131427368;
        public static final int scroll = 2131427352;
        public static final int scrollIndicatorDown = 2131427413;
        public static final int scrollIndicatorUp = 2131427410;
        public static final int scrollView = 2131427411;
        public static final int scrollable = 2131427392;
        public static final int searchLayout = 2131427514;
        /**
         * Referenced with exactly this spelling; renaming it changes the name every user has to
         * write, though the value 2131427478 stays whatever is written here.
         */
        public static final int searchLinaerLayout = 2131427478;
        public static final int search_badge = 2131427429;
        public static final int search_bar = 2131427428;
        public static final int search_button = 2131427430;
        public static final int search_close_btn = 2131427435;
        public static final int search_edit_frame = 2131427431;
        public static final int search_go_btn = 2131427437;
        public static final int search_mag_icon = 2131427432;
        public static final int search_plate = 2131427433;
        public static final int search_src_text = 2131427434;
        /**
         * search_textview (2131427515) and sreach_textview (2131427511) are two separate ids with
         * different values, not aliases; any code that looks up one will not find a view tagged
         * with the other.
         */
        public static final int search_textview = 2131427515;
        public static final int search_voice_btn = 2131427438;
        public static final int select_dialog_listview = 2131427439;
        public static final int sendError = 2131427536;
        public static final int sendStatus = 2131427534;
        public static final int sender = 2131427528;
        public static final int sending = 2131427535;
        public static final int shortcut = 2131427418;
        public static final int showCustom = 2131427345;
        public static final int showHome = 2131427346;
        public static final int showTitle = 2131427347;
        public static final int skip = 2131427558;
        public static final int snackbar_action = 2131427499;
        public static final int snackbar_text = 2131427498;
        public static final int snap = 2131427353;
        public static final int spacer = 2131427404;
        public static final int splash = 2131427556;
        public static final int split_action_bar = 2131427336;
        public static final int src_atop = 2131427369;
        public static final int src_in = 2131427370;
        public static final int src_over = 2131427371;
        /**
         * Holds 2131427511, four below search_textview; sorting near the s entries by name hides
         * how far apart the two are in value.
         */
        public static final int sreach_textview = 2131427511;
        public static final int start = 2131427365;
        public static final int status = 2131427524;
        public static final int status_bar_latest_event_content = 2131427543;
        public static final int submit_area = 2131427436;
        public static final int systemMessage = 2131427525;
        /**
         * Same name as attr.tabMode but a different value (2131427341 here, 2130772235 there); see
         * listMode for the static import clash this causes.
         */
        public static final int tabMode = 2131427341;
        public static final int tablayout = 2131427482;
        public static final int text = 2131427551;
        public static final int text2 = 2131427549;
        public static final int textHeader = 2131427540;
        public static final int textSpacerNoButtons = 2131427412;
        public static final int text_panel = 2131427488;
        public static final int time = 2131427547;
        /**
         * id.title holds 2131427402 and attr.title holds 2130771971. An unqualified title inside
         * either nested class refers to that class's own field.
         */
        public static final int title = 2131427402;
        public static final int title_template = 2131427407;
        public static final int toolBar = 2131427516;
        public static final int toolBar_title = 2131427519;
        public static final int top = 2131427366;
        public static final int topPanel = 2131427406;
        public static final int touch_outside = 2131427496;
        public static final int triangle_view = 2131427555;
        public static final int up = 2131427337;
        public static final int useLogo = 2131427348;
        public static final int userLayout = 2131427457;
        public static final int username = 2131427472;
        public static final int video = 2131427484;
        public static final int view_offset_helper = 2131427338;
        /**
         * id.voiceIcon (2131427560) and attr.voiceIcon (2130772217) are distinct keys, the same
         * situation as title and icon.
         */
        public static final int voiceIcon = 2131427560;
        public static final int voice_panel = 2131427487;
        public static final int voice_sending = 2131427456;
        public static final int weibo = 2131427443;
        public static final int weixin = 2131427441;
        public static final int withText = 2131427390;
        /**
         * Comes last by name but not by value: wrap_content holds 2131427354, lower than most ids
         * above it.
         */
        public static final int wrap_content = 2131427354;
    }

    /**
     * Holds 215 drawable keys, one per line; every value begins with 2130837, starting at
     * 2130837504 for the first field. Values mostly rise in name order up to 2130837715, and the
     * exceptions are pointed out where they occur.
     */
    public static final class drawable {
        public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
        public static final int abc_action_bar_item_background_material = 2130837505;
        public static final int abc_btn_borderless_material = 2130837506;
        public static final int abc_btn_check_material = 2130837507;
        /**
         * abc_btn_check_to_on_mtrl_000 and _015 are separate keys, 2130837508 and 2130837509. The
         * values differ by 1 while the suffixes differ by 15, so the suffix is part of the name
         * and not an offset to add to anything.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 2130837508;
        public static final int abc_btn_check_to_on_mtrl_015 = 2130837509;
        public static final int abc_btn_colored_material = 2130837510;
        public static final int abc_btn_default_mtrl_shape = 2130837511;
        public static final int abc_btn_radio_material = 2130837512;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2130837513;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2130837514;
        public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837515;
        public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837516;
        /**
         * The same holds for these switch keys: suffixes 00001 and 00012 map to 2130837517 and
         * 2130837518, one apart.
         */
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837517;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837518;
        public static final int abc_cab_background_internal_bg = 2130837519;
        public static final int abc_cab_background_top_material = 2130837520;
        public static final int abc_cab_background_top_mtrl_alpha = 2130837521;
        public static final int abc_control_background_material = 2130837522;
        public static final int abc_dialog_material_background_dark = 2130837523;
        public static final int abc_dialog_material_background_light = 2130837524;
        public static final int abc_edit_text_material = 2130837525;
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837526;
        public static final int abc_ic_clear_mtrl_alpha = 2130837527;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837528;
        public static final int abc_ic_go_search_api_mtrl_alpha = 2130837529;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837530;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2130837531;
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837532;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837533;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837534;
        public static final int abc_ic_menu_share_mtrl_alpha = 2130837535;
        public static final int abc_ic_search_api_mtrl_alpha = 2130837536;
        /**
         * The 16dp and 36dp star keys hold 2130837537 to 2130837540 in name order; the size in
         * each name has no numeric link to the value.
         */
        public static final int abc_ic_star_black_16dp = 2130837537;
        public static final int abc_ic_star_black_36dp = 2130837538;
        public static final int abc_ic_star_half_black_16dp = 2130837539;
        public static final int abc_ic_star_half_black_36dp = 2130837540;
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837541;
        public static final int abc_item_background_holo_dark = 2130837542;
        public static final int abc_item_background_holo_light = 2130837543;
        public static final int abc_list_divider_mtrl_alpha = 2130837544;
        public static final int abc_list_focused_holo = 2130837545;
        public static final int abc_list_longpressed_holo = 2130837546;
        public static final int abc_list_pressed_holo_dark = 2130837547;
        public static final int abc_list_pressed_holo_light = 2130837548;
        public static final int abc_list_selector_background_transition_holo_dark = 2130837549;
        public static final int abc_list_selector_background_transition_holo_light = 2130837550;
        public static final int abc_list_selector_disabled_holo_dark = 2130837551;
        public static final int abc_list_selector_disabled_holo_light = 2130837552;
        public static final int abc_list_selector_holo_dark = 2130837553;
        public static final int abc_list_selector_holo_light = 2130837554;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837555;
        public static final int abc_popup_background_mtrl_mult = 2130837556;
        public static final int abc_ratingbar_full_material = 2130837557;
        public static final int abc_ratingbar_indicator_material = 2130837558;
        public static final int abc_ratingbar_small_material = 2130837559;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2130837560;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2130837561;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2130837562;
        public static final int abc_scrubber_primary_mtrl_alpha = 2130837563;
        public static final int abc_scrubber_track_mtrl_alpha = 2130837564;
        public static final int abc_seekbar_thumb_material = 2130837565;
        public static final int abc_seekbar_track_material = 2130837566;
        public static final int abc_spinner_mtrl_am_alpha = 2130837567;
        public static final int abc_spinner_textfield_background_material = 2130837568;
        public static final int abc_switch_thumb_material = 2130837569;
        public static final int abc_switch_track_mtrl_alpha = 2130837570;
        public static final int abc_tab_indicator_material = 2130837571;
        public static final int abc_tab_indicator_mtrl_alpha = 2130837572;
        public static final int abc_text_cursor_material = 2130837573;
        public static final int abc_textfield_activated_mtrl_alpha = 2130837574;
        public static final int abc_textfield_default_mtrl_alpha = 2130837575;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2130837576;
        public static final int abc_textfield_search_default_mtrl_alpha = 2130837577;
        public static final int abc_textfield_search_material = 2130837578;
        /**
         * ad_skip_bg (2130837579) directly follows the last abc_ key,
         * abc_textfield_search_material (2130837578), so the abc_ keys fill 2130837504 to
         * 2130837578 without a break.
         */
        public static final int ad_skip_bg = 2130837579;
        public static final int addfriend_icon_contacts = 2130837580;
        public static final int addfriend_icon_myqr = 2130837581;
        public static final int addfriend_icon_scanqr = 2130837582;
        /**
         * Holds 2130837583. left_voice (2130837634) and right_voice (2130837653) are separate
         * keys, each followed by its own numbered set below.
         */
        public static final int animation_voice = 2130837583;
        public static final int bg_bubble_blue = 2130837584;
        public static final int bg_bubble_white = 2130837585;
        public static final int bg_inputbox = 2130837586;
        public static final int bg_play = 2130837587;
        public static final int bg_voice_sending = 2130837588;
        public static final int blank_friend = 2130837589;
        public static final int blank_friend_arrow = 2130837590;
        public static final int btn_send = 2130837591;
        public static final int btn_video = 2130837592;
        public static final int btn_video_hover = 2130837593;
        public static final int btn_video_record = 2130837594;
        public static final int btn_voice_normal = 2130837595;
        public static final int btn_voice_pressed = 2130837596;
        public static final int bubble_blue = 2130837597;
        public static final int bubble_white = 2130837598;
        public static final int comment_icon_placeholder_headimage_40dp = 2130837599;
        public static final int common_blank = 2130837600;
        public static final int common_edittext_cursor_black = 2130837601;
        public static final int common_icon_arrow_big = 2130837602;
        public static final int common_icon_cancel = 2130837603;
        public static final int common_icon_previous = 2130837604;
        public static final int common_icon_previous_normal = 2130837605;
        public static final int common_icon_previous_pressed = 2130837606;
        public static final int common_icon_sreach = 2130837607;
        public static final int contact_shape_add_bg = 2130837608;
        public static final int contact_shape_invite_bg = 2130837609;
        public static final int design_fab_background = 2130837610;
        public static final int design_snackbar_background = 2130837611;
        public static final int doublelineuser_status_textview = 2130837612;
        public static final int head_other = 2130837613;
        public static final int ic = 2130837614;
        public static final int ic_add_input = 2130837615;
        public static final int ic_conversation_message = 2130837616;
        public static final int ic_conversation_system = 2130837617;
        public static final int ic_error = 2130837618;
        public static final int ic_image = 2130837619;
        public static final int ic_keyboard = 2130837620;
        public static final int ic_keyboard_hover = 2130837621;
        public static final int ic_keyboard_input = 2130837622;
        public static final int ic_me = 2130837623;
        public static final int ic_more = 2130837624;
        public static final int ic_more_hover = 2130837625;
        public static final int ic_photography = 2130837626;
        public static final int ic_video = 2130837627;
        public static final int ic_voice = 2130837628;
        public static final int ic_voice_hover = 2130837629;
        public static final int ic_voice_input = 2130837630;
        public static final int item_singlelineuser_icon_select = 2130837631;
        public static final int item_singlelineuser_icon_select_selected = 2130837632;
        public static final int item_singlelineuser_icon_select_unselected = 2130837633;
        /**
         * left_voice1 to left_voice3 hold 2130837635 to 2130837637, and right_voice1 to
         * right_voice3 hold 2130837654 to 2130837656. Within each set the digit and the value rise
         * together, for example left_voice2 = left_voice1 + 1, but that is true only of the
         * literals written here.
         */
        public static final int left_voice = 2130837634;
        public static final int left_voice1 = 2130837635;
        public static final int left_voice2 = 2130837636;
        public static final int left_voice3 = 2130837637;
        /**
         * microphone1 to microphone5 hold 2130837638 to 2130837642, so microphone(n) equals
         * 2130837637 + n for n from 1 to 5; for example microphone4 = 2130837637 + 4 = 2130837641.
         * Code that builds one of these keys by addition depends on these exact literals staying
         * consecutive.
         */
        public static final int microphone1 = 2130837638;
        public static final int microphone2 = 2130837639;
        public static final int microphone3 = 2130837640;
        public static final int microphone4 = 2130837641;
        public static final int microphone5 = 2130837642;
        public static final int myfriend_icon_addfriend = 2130837643;
        public static final int myfriend_icon_newfriend = 2130837644;
        public static final int myfriend_shape_addfriend_bg = 2130837645;
        public static final int myfriend_shape_newfriend_bg = 2130837646;
        /**
         * Holds 2130837716, far above its neighbours point_red_14dp (2130837647) and
         * myfriend_shape_newfriend_bg (2130837646). With ssdk_oks_classic_platfrom_cell_back_nor
         * (2130837717) and _sel (2130837718) it forms the top of the drawable band, outside the
         * run 2130837504 to 2130837715 held by the other fields.
         */
        public static final int notification_template_icon_bg = 2130837716;
        public static final int point_red_14dp = 2130837647;
        public static final int point_red_5dp = 2130837648;
        public static final int qrcode_icon_more = 2130837649;
        public static final int qrcode_icon_more_normal = 2130837650;
        public static final int qrcode_icon_more_pressed = 2130837651;
        public static final int redpoint_text_bg = 2130837652;
        public static final int right_voice = 2130837653;
        public static final int right_voice1 = 2130837654;
        public static final int right_voice2 = 2130837655;
        public static final int right_voice3 = 2130837656;
        public static final int scanqrcode_icon_bg = 2130837657;
        public static final int scanqrcode_icon_scanline = 2130837658;
        public static final int search_shape_search_bg = 2130837659;
        public static final int send = 2130837660;
        public static final int send_hover = 2130837661;
    /**
     * Although indented less than the fields above, this field and the rest down to
     * style_recorder_progress are still members of the nested drawable class, because its closing
     * brace comes after them; indentation carries no meaning for javac, so
     * R2.drawable.shape_share_qq_bg is the right way to reach it.
     */
    public static final int shape_share_qq_bg = 2130837662;
    public static final int shape_share_weibo_bg = 2130837663;
    public static final int shape_share_weixin_bg = 2130837664;
    /**
     * share_icon_circle to share_icon_weibo hold 2130837665 to 2130837669 in name order, just
     * after the three shape_share_ keys at 2130837662 to 2130837664.
     */
    public static final int share_icon_circle = 2130837665;
    public static final int share_icon_phone = 2130837666;
    public static final int share_icon_qq = 2130837667;
    public static final int share_icon_wechat = 2130837668;
    public static final int share_icon_weibo = 2130837669;
    /**
     * The ssdk_oks_classic_ keys run in name order from 2130837670 upward, one key per name, with
     * two exceptions noted at platform_cell_back below.
     */
    public static final int ssdk_oks_classic_alipay = 2130837670;
    public static final int ssdk_oks_classic_alipaymoments = 2130837671;
    public static final int ssdk_oks_classic_bluetooth = 2130837672;
    public static final int ssdk_oks_classic_check_checked = 2130837673;
    public static final int ssdk_oks_classic_check_default = 2130837674;
    public static final int ssdk_oks_classic_douban = 2130837675;
    public static final int ssdk_oks_classic_dropbox = 2130837676;
    public static final int ssdk_oks_classic_email = 2130837677;
    public static final int ssdk_oks_classic_evernote = 2130837678;
    public static final int ssdk_oks_classic_facebook = 2130837679;
    public static final int ssdk_oks_classic_facebookmessenger = 2130837680;
    public static final int ssdk_oks_classic_flickr = 2130837681;
    public static final int ssdk_oks_classic_foursquare = 2130837682;
    public static final int ssdk_oks_classic_googleplus = 2130837683;
    public static final int ssdk_oks_classic_instagram = 2130837684;
    public static final int ssdk_oks_classic_instapaper = 2130837685;
    public static final int ssdk_oks_classic_kaixin = 2130837686;
    public static final int ssdk_oks_classic_kakaostory = 2130837687;
    public static final int ssdk_oks_classic_kakaotalk = 2130837688;
    public static final int ssdk_oks_classic_laiwang = 2130837689;
    public static final int ssdk_oks_classic_laiwangmoments = 2130837690;
    public static final int ssdk_oks_classic_line = 2130837691;
    public static final int ssdk_oks_classic_linkedin = 2130837692;
    public static final int ssdk_oks_classic_mingdao = 2130837693;
    public static final int ssdk_oks_classic_pinterest = 2130837694;
    /**
     * platform_cell_back and the two platfrom_cell_back names differ in spelling, so they are
     * three separate fields. This one holds 2130837695 in sequence, while the _nor and _sel keys
     * hold 2130837717 and 2130837718, well away from it.
     */
    public static final int ssdk_oks_classic_platform_cell_back = 2130837695;
    public static final int ssdk_oks_classic_platfrom_cell_back_nor = 2130837717;
    public static final int ssdk_oks_classic_platfrom_cell_back_sel = 2130837718;
    public static final int ssdk_oks_classic_pocket = 2130837696;
    public static final int ssdk_oks_classic_progressbar = 2130837697;
    public static final int ssdk_oks_classic_qq = 2130837698;
    public static final int ssdk_oks_classic_qzone = 2130837699;
    public static final int ssdk_oks_classic_renren = 2130837700;
    public static final int ssdk_oks_classic_shortmessage = 2130837701;
    public static final int ssdk_oks_classic_sinaweibo = 2130837702;
    public static final int ssdk_oks_classic_tencentweibo = 2130837703;
    public static final int ssdk_oks_classic_tumblr = 2130837704;
    public static final int ssdk_oks_classic_twitter = 2130837705;
    public static final int ssdk_oks_classic_vkontakte = 2130837706;
    public static final int ssdk_oks_classic_wechat = 2130837707;
    public static final int ssdk_oks_classic_wechatfavorite = 2130837708;
    public static final int ssdk_oks_classic_wechatmoments = 2130837709;
    public static final int ssdk_oks_classic_whatsapp = 2130837710;
    public static final int ssdk_oks_classic_yixin = 2130837711;
    public static final int ssdk_oks_classic_yixinmoments = 2130837712;
    public static final int ssdk_oks_classic_youdao = 2130837713;
    /**
     * ssdk_oks_ptr_ptr (2130837714) and style_recorder_progress (2130837715) close the in-order
     * run; the three higher values belong to the out-of-order keys mentioned above.
     */
    public static final int ssdk_oks_ptr_ptr = 2130837714;
    public static final int style_recorder_progress = 2130837715;
    }

    /**
     * Holds 116 dimension keys whose values begin with 2131165, from
     * abc_alert_dialog_button_bar_height at 2131165184 to notification_subtext_size at 2131165299.
     * The lowest values go to a scattered set of names, and the rest follow name order.
     */
    public static final class dimen {
        /**
         * Holds 2131165197 even though it sorts first by name;
         * abc_action_bar_default_height_material below holds 2131165185, lower still.
         */
        public static final int abc_action_bar_content_inset_material = 2131165197;
        public static final int abc_action_bar_default_height_material = 2131165185;
        public static final int abc_action_bar_default_padding_end_material = 2131165198;
        public static final int abc_action_bar_default_padding_start_material = 2131165199;
        public static final int abc_action_bar_icon_vertical_padding_material = 2131165209;
        public static final int abc_action_bar_overflow_padding_end_material = 2131165210;
        public static final int abc_action_bar_overflow_padding_start_material = 2131165211;
        public static final int abc_action_bar_progress_bar_size = 2131165186;
        public static final int abc_action_bar_stacked_max_height = 2131165212;
        public static final int abc_action_bar_stacked_tab_max_width = 2131165213;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165214;
        public static final int abc_action_bar_subtitle_top_margin_material = 2131165215;
        public static final int abc_action_button_min_height_material = 2131165216;
        public static final int abc_action_button_min_width_material = 2131165217;
        public static final int abc_action_button_min_width_overflow_material = 2131165218;
        /**
         * Holds 2131165184, below every other value in this class.
         */
        public static final int abc_alert_dialog_button_bar_height = 2131165184;
        public static final int abc_button_inset_horizontal_material = 2131165219;
        public static final int abc_button_inset_vertical_material = 2131165220;
        public static final int abc_button_padding_horizontal_material = 2131165221;
        public static final int abc_button_padding_vertical_material = 2131165222;
        public static final int abc_config_prefDialogWidth = 2131165189;
        public static final int abc_control_corner_material = 2131165223;
        public static final int abc_control_inset_material = 2131165224;
        public static final int abc_control_padding_material = 2131165225;
        /**
         * The dialog fixed size keys run 2131165190 to 2131165193 (height major, height minor,
         * width major, width minor), and the min width keys continue at 2131165194 and 2131165195.
         */
        public static final int abc_dialog_fixed_height_major = 2131165190;
        public static final int abc_dialog_fixed_height_minor = 2131165191;
        public static final int abc_dialog_fixed_width_major = 2131165192;
        public static final int abc_dialog_fixed_width_minor = 2131165193;
        public static final int abc_dialog_list_padding_vertical_material = 2131165226;
        public static final int abc_dialog_min_width_major = 2131165194;
        public static final int abc_dialog_min_width_minor = 2131165195;
        public static final int abc_dialog_padding_material = 2131165227;
        public static final int abc_dialog_padding_top_material = 2131165228;
        /**
         * Although the name mentions alpha, this is a key in the dimen class, and the nested class
         * decides which kind of key it is. It is a separate field from
         * disabled_alpha_material_dark further down (2131165289 against 2131165229 here).
         */
        public static final int abc_disabled_alpha_material_dark = 2131165229;
        public static final int abc_disabled_alpha_material_light = 2131165230;
        public static final int abc_dropdownitem_icon_width = 2131165231;
        public static final int abc_dropdownitem_text_padding_left = 2131165232;
        public static final int abc_dropdownitem_text_padding_right = 2131165233;
        public static final int abc_edit_text_inset_bottom_material = 2131165234;
        public static final int abc_edit_text_inset_horizontal_material = 2131165235;
        public static final int abc_edit_text_inset_top_material = 2131165236;
        public static final int abc_floating_window_z = 2131165237;
        public static final int abc_list_item_padding_horizontal_material = 2131165238;
        public static final int abc_panel_menu_list_width = 2131165239;
        public static final int abc_search_view_preferred_width = 2131165240;
        public static final int abc_search_view_text_min_width = 2131165196;
        public static final int abc_seekbar_track_background_height_material = 2131165241;
        public static final int abc_seekbar_track_progress_height_material = 2131165242;
        public static final int abc_select_dialog_padding_start_material = 2131165243;
        /**
         * Holds 2131165208, inside the low scattered group rather than near the other abc_ keys
         * around it by name.
         */
        public static final int abc_switch_padding = 2131165208;
        public static final int abc_text_size_body_1_material = 2131165244;
        public static final int abc_text_size_body_2_material = 2131165245;
        public static final int abc_text_size_button_material = 2131165246;
        public static final int abc_text_size_caption_material = 2131165247;
        public static final int abc_text_size_display_1_material = 2131165248;
        public static final int abc_text_size_display_2_material = 2131165249;
        public static final int abc_text_size_display_3_material = 2131165250;
        public static final int abc_text_size_display_4_material = 2131165251;
        public static final int abc_text_size_headline_material = 2131165252;
        public static final int abc_text_size_large_material = 2131165253;
        public static final int abc_text_size_medium_material = 2131165254;
        public static final int abc_text_size_menu_material = 2131165255;
        public static final int abc_text_size_small_material = 2131165256;
        public static final int abc_text_size_subhead_material = 2131165257;
        /**
         * The two toolbar text size keys hold 2131165187 and 2131165188 (subtitle, title), far
         * below abc_text_size_title_material at 2131165258.
         */
        public static final int abc_text_size_subtitle_material_toolbar = 2131165187;
        public static final int abc_text_size_title_material = 2131165258;
        public static final int abc_text_size_title_material_toolbar = 2131165188;
        public static final int design_appbar_elevation = 2131165259;
        public static final int design_bottom_sheet_modal_elevation = 2131165260;
        public static final int design_bottom_sheet_modal_peek_height = 2131165261;
        public static final int design_fab_border_width = 2131165262;
        public static final int design_fab_elevation = 2131165263;
        public static final int design_fab_image_size = 2131165264;
        public static final int design_fab_size_mini = 2131165265;
        public static final int design_fab_size_normal = 2131165266;
        public static final int design_fab_translation_z_pressed = 2131165267;
        public static final int design_navigation_elevation = 2131165268;
        public static final int design_navigation_icon_padding = 2131165269;
        public static final int design_navigation_icon_size = 2131165270;
        /**
         * design_navigation_max_width (2131165200) and the snackbar keys marked in this group
         * (2131165201 to 2131165206) and design_tab_scrollable_min_width (2131165207) belong to
         * the low group, while other design_ keys sit at 2131165259 and above.
         */
        public static final int design_navigation_max_width = 2131165200;
        public static final int design_navigation_padding_bottom = 2131165271;
        public static final int design_navigation_separator_vertical_padding = 2131165272;
        public static final int design_snackbar_action_inline_max_width = 2131165201;
        public static final int design_snackbar_background_corner_radius = 2131165202;
        public static final int design_snackbar_elevation = 2131165273;
        public static final int design_snackbar_extra_spacing_horizontal = 2131165203;
        public static final int design_snackbar_max_width = 2131165204;
        public static final int design_snackbar_min_width = 2131165205;
        public static final int design_snackbar_padding_horizontal = 2131165274;
        public static final int design_snackbar_padding_vertical = 2131165275;
        public static final int design_snackbar_padding_vertical_2lines = 2131165206;
        public static final int design_snackbar_text_size = 2131165276;
        public static final int design_tab_max_width = 2131165277;
        public static final int design_tab_scrollable_min_width = 2131165207;
        public static final int design_tab_text_size = 2131165278;
        public static final int design_tab_text_size_2line = 2131165279;
        /**
         * dimenNavigationBtn and its three variants hold 2131165280 to 2131165283, in name order.
         */
        public static final int dimenNavigationBtn = 2131165280;
        public static final int dimenNavigationBtn_default_leftmargin = 2131165281;
        public static final int dimenNavigationBtn_default_rightmargin = 2131165282;
        public static final int dimenNavigationBtn_title = 2131165283;
        public static final int dimen_card_title = 2131165284;
        public static final int dimen_comment_text = 2131165285;
        public static final int dimen_default_text = 2131165286;
        public static final int dimen_default_text_info = 2131165287;
        public static final int dimen_toolbar_text = 2131165288;
        public static final int disabled_alpha_material_dark = 2131165289;
        public static final int disabled_alpha_material_light = 2131165290;
        /**
         * The three highlight_alpha_ keys hold 2131165291 to 2131165293, next to the two
         * disabled_alpha_ keys at 2131165289 and 2131165290.
         */
        public static final int highlight_alpha_material_colored = 2131165291;
        public static final int highlight_alpha_material_dark = 2131165292;
        public static final int highlight_alpha_material_light = 2131165293;
        /**
         * The item_touch_helper_ keys hold 2131165294 to 2131165296; the notification_ keys that
         * follow end the class at 2131165299.
         */
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165294;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165295;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165296;
        public static final int notification_large_icon_height = 2131165297;
        public static final int notification_large_icon_width = 2131165298;
        public static final int notification_subtext_size = 2131165299;
    }

    /**
     * Holds 111 color keys whose values begin with 213136, from 2131361792 to 2131361902. As with
     * the other classes, values are mostly but not entirely in name order.
     */
    public static final class color {
        /**
         * The first two names hold 2131361889 and 2131361890, near the top of the band, while
         * abc_input_method_navigation_guard a few fields down holds 2131361792, the lowest value
         * in this class.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 2131361889;
        public static final int abc_background_cache_hint_selector_material_light = 2131361890;
        public static final int abc_color_highlight_material = 2131361891;
        public static final int abc_input_method_navigation_guard = 2131361792;
        public static final int abc_primary_text_disable_only_material_dark = 2131361892;
        public static final int abc_primary_text_disable_only_material_light = 2131361893;
        public static final int abc_primary_text_material_dark = 2131361894;
        public static final int abc_primary_text_material_light = 2131361895;
        public static final int abc_search_url_text = 2131361896;
        public static final int abc_search_url_text_normal = 2131361793;
        public static final int abc_search_url_text_pressed = 2131361794;
        public static final int abc_search_url_text_selected = 2131361795;
        public static final int abc_secondary_text_material_dark = 2131361897;
        public static final int abc_secondary_text_material_light = 2131361898;
        public static final int accent_material_dark = 2131361796;
        public static final int accent_material_light = 2131361797;
        public static final int background_floating_material_dark = 2131361798;
        public static final int background_floating_material_light = 2131361799;
        public static final int background_material_dark = 2131361800;
        public static final int background_material_light = 2131361801;
        /**
         * black and blue hold 2131361802 and 2131361803, while white sits at 2131361888 and
         * transparent at 2131361887; no colour name has a value related to the colour itself.
         */
        public static final int black = 2131361802;
        public static final int blue = 2131361803;
        public static final int bright_foreground_disabled_material_dark = 2131361804;
        public static final int bright_foreground_disabled_material_light = 2131361805;
        public static final int bright_foreground_inverse_material_dark = 2131361806;
        public static final int bright_foreground_inverse_material_light = 2131361807;
        public static final int bright_foreground_material_dark = 2131361808;
        public static final int bright_foreground_material_light = 2131361809;
        public static final int button_material_dark = 2131361810;
        public static final int button_material_light = 2131361811;
        /**
         * color.colorAccent (2131361812) is not attr.colorAccent (2130772091); the same is true of
         * colorPrimary (2131361817 against 2130772089) and colorPrimaryDark (2131361818 against
         * 2130772090). Picking the wrong nested class compiles and yields the other key.
         */
        public static final int colorAccent = 2131361812;
        public static final int colorMask = 2131361813;
        public static final int colorNavigationBtn_bg = 2131361814;
        public static final int colorNavigationBtn_next = 2131361815;
        public static final int colorNavigationBtn_title = 2131361816;
        public static final int colorPrimary = 2131361817;
        public static final int colorPrimaryDark = 2131361818;
        public static final int color_card_title = 2131361819;
        public static final int color_comment_bg = 2131361820;
        public static final int color_comment_text = 2131361821;
        public static final int color_comment_text_link = 2131361822;
        public static final int color_comment_text_pressed_bg = 2131361823;
        public static final int color_default_background = 2131361824;
        public static final int color_default_classic = 2131361825;
        public static final int color_default_classic_pressed = 2131361826;
        public static final int color_default_classic_selected = 2131361827;
        public static final int color_default_divideline = 2131361828;
        public static final int color_default_text = 2131361829;
        public static final int color_default_text_hint = 2131361830;
        public static final int color_default_text_info = 2131361831;
        /**
         * Holds 2131361899, outside the in-order run, next to doublelineuser_status_textview at
         * 2131361900.
         */
        public static final int common_color_next = 2131361899;
        public static final int design_fab_shadow_end_color = 2131361832;
        public static final int design_fab_shadow_mid_color = 2131361833;
        public static final int design_fab_shadow_start_color = 2131361834;
        public static final int design_fab_stroke_end_inner_color = 2131361835;
        public static final int design_fab_stroke_end_outer_color = 2131361836;
        public static final int design_fab_stroke_top_inner_color = 2131361837;
        public static final int design_fab_stroke_top_outer_color = 2131361838;
        public static final int design_snackbar_background_color = 2131361839;
        public static final int design_textinput_error_color_dark = 2131361840;
        public static final int design_textinput_error_color_light = 2131361841;
        public static final int dim_foreground_disabled_material_dark = 2131361842;
        public static final int dim_foreground_disabled_material_light = 2131361843;
        public static final int dim_foreground_material_dark = 2131361844;
        public static final int dim_foreground_material_light = 2131361845;
        /**
         * color.doublelineuser_status_textview (2131361900) and
         * drawable.doublelineuser_status_textview (2130837612) share a name but are separate keys
         * in separate classes.
         */
        public static final int doublelineuser_status_textview = 2131361900;
        public static final int foreground_material_dark = 2131361846;
        public static final int foreground_material_light = 2131361847;
        public static final int gray = 2131361848;
        public static final int green = 2131361849;
        public static final int highlighted_text_material_dark = 2131361850;
        public static final int highlighted_text_material_light = 2131361851;
        public static final int hint_foreground_material_dark = 2131361852;
        public static final int hint_foreground_material_light = 2131361853;
        public static final int material_blue_grey_800 = 2131361854;
        public static final int material_blue_grey_900 = 2131361855;
        public static final int material_blue_grey_950 = 2131361856;
        public static final int material_deep_teal_200 = 2131361857;
        public static final int material_deep_teal_500 = 2131361858;
        public static final int material_grey_100 = 2131361859;
        public static final int material_grey_300 = 2131361860;
        public static final int material_grey_50 = 2131361861;
        public static final int material_grey_600 = 2131361862;
        public static final int material_grey_800 = 2131361863;
        public static final int material_grey_850 = 2131361864;
        public static final int material_grey_900 = 2131361865;
        public static final int new_status_bar_color = 2131361866;
        public static final int orange = 2131361867;
        public static final int primary_dark_material_dark = 2131361868;
        public static final int primary_dark_material_light = 2131361869;
        public static final int primary_material_dark = 2131361870;
        public static final int primary_material_light = 2131361871;
        public static final int primary_text_default_material_dark = 2131361872;
        public static final int primary_text_default_material_light = 2131361873;
        public static final int primary_text_disabled_material_dark = 2131361874;
        public static final int primary_text_disabled_material_light = 2131361875;
        public static final int red = 2131361876;
        public static final int ripple_material_dark = 2131361877;
        public static final int ripple_material_light = 2131361878;
        public static final int secondary_text_default_material_dark = 2131361879;
        public static final int secondary_text_default_material_light = 2131361880;
        public static final int secondary_text_disabled_material_dark = 2131361881;
        public static final int secondary_text_disabled_material_light = 2131361882;
        public static final int switch_thumb_disabled_material_dark = 2131361883;
        public static final int switch_thumb_disabled_material_light = 2131361884;
        /**
         * switch_thumb_material_dark and _light hold 2131361901 and 2131361902, the top of the
         * band, while the similar switch_thumb_normal_ and switch_thumb_disabled_ keys sit at
         * 2131361883 to 2131361886.
         */
        public static final int switch_thumb_material_dark = 2131361901;
        public static final int switch_thumb_material_light = 2131361902;
        public static final int switch_thumb_normal_material_dark = 2131361885;
        public static final int switch_thumb_normal_material_light = 2131361886;
        public static final int transparent = 2131361887;
        public static final int white = 2131361888;
    }

    /**
     * Holds 136 string keys whose values begin with 2131034, from 2131034112 to 2131034247. The
     * nested class is named string in lower case, so it is unrelated to java.lang.String; Java
     * names are case-sensitive.
     */
    public static final class string {
        /**
         * The abc_ keys hold 2131034112 to 2131034130 in name order;
         * status_bar_notification_info_overflow (2131034131) and the ssdk_oks_ keys (2131034132 to
         * 2131034143) follow them numerically though they sort far later by name.
         */
        public static final int abc_action_bar_home_description = 2131034112;
        public static final int abc_action_bar_home_description_format = 2131034113;
        public static final int abc_action_bar_home_subtitle_description_format = 2131034114;
        public static final int abc_action_bar_up_description = 2131034115;
        public static final int abc_action_menu_overflow_description = 2131034116;
        public static final int abc_action_mode_done = 2131034117;
        public static final int abc_activity_chooser_view_see_all = 2131034118;
        public static final int abc_activitychooserview_choose_application = 2131034119;
        public static final int abc_capital_off = 2131034120;
        public static final int abc_capital_on = 2131034121;
        public static final int abc_search_hint = 2131034122;
        public static final int abc_searchview_description_clear = 2131034123;
        public static final int abc_searchview_description_query = 2131034124;
        public static final int abc_searchview_description_search = 2131034125;
        public static final int abc_searchview_description_submit = 2131034126;
        public static final int abc_searchview_description_voice = 2131034127;
        public static final int abc_shareactionprovider_share_with = 2131034128;
        public static final int abc_shareactionprovider_share_with_application = 2131034129;
        public static final int abc_toolbar_collapse_description = 2131034130;
        /**
         * The addfriend_ keys run 2131034144 to 2131034156 in name order, and the
         * addfriendrequest_ keys continue at 2131034157 to 2131034163.
         */
        public static final int addfriend_contacts = 2131034144;
        public static final int addfriend_invite_contacts = 2131034145;
        public static final int addfriend_myamazeid = 2131034146;
        public static final int addfriend_myqr = 2131034147;
        public static final int addfriend_open_myqr = 2131034148;
        public static final int addfriend_scan = 2131034149;
        public static final int addfriend_scan_qr = 2131034150;
        public static final int addfriend_share_hint = 2131034151;
        public static final int addfriend_share_qq = 2131034152;
        public static final int addfriend_share_success = 2131034153;
        public static final int addfriend_share_weibo = 2131034154;
        public static final int addfriend_share_weixin = 2131034155;
        public static final int addfriend_title = 2131034156;
        public static final int addfriendrequest_editstart = 2131034157;
        public static final int addfriendrequest_hideme = 2131034158;
        public static final int addfriendrequest_hideta = 2131034159;
        public static final int addfriendrequest_hint = 2131034160;
        public static final int addfriendrequest_next = 2131034161;
        public static final int addfriendrequest_recommanduser = 2131034162;
        public static final int addfriendrequest_title = 2131034163;
        public static final int app_name = 2131034164;
        /**
         * appbar_scrolling_view_behavior (2131034245), bottom_sheet_behavior (2131034246) and
         * character_counter_pattern (2131034247) hold the three highest values despite sorting
         * near the top by name.
         */
        public static final int appbar_scrolling_view_behavior = 2131034245;
        public static final int blank_friend = 2131034165;
        public static final int blank_friend_hint = 2131034166;
        public static final int bottom_sheet_behavior = 2131034246;
        public static final int cancel = 2131034167;
        public static final int character_counter_pattern = 2131034247;
        /**
         * The chat_ keys hold 2131034168 to 2131034182, each a separate key; chat_audio_too_short
         * and chat_video_too_short, for example, are 2131034168 and 2131034182.
         */
        public static final int chat_audio_too_short = 2131034168;
        public static final int chat_down_finger = 2131034169;
        public static final int chat_file_not_exist = 2131034170;
        public static final int chat_file_too_large = 2131034171;
        public static final int chat_image = 2131034172;
        public static final int chat_image_preview_load_err = 2131034173;
        public static final int chat_image_preview_ori = 2131034174;
        public static final int chat_image_preview_send = 2131034175;
        public static final int chat_image_preview_title = 2131034176;
        public static final int chat_photo = 2131034177;
        public static final int chat_press_talk = 2131034178;
        public static final int chat_release_send = 2131034179;
        public static final int chat_up_finger = 2131034180;
        public static final int chat_video = 2131034181;
        public static final int chat_video_too_short = 2131034182;
        public static final int chatsetting_clear_conversation = 2131034183;
        public static final int chatsetting_clear_conversation_dialog = 2131034184;
        public static final int chatsetting_title = 2131034185;
        public static final int confirm = 2131034186;
        public static final int contacts_addfriend_success = 2131034187;
        public static final int contacts_btn_addfriend = 2131034188;
        public static final int contacts_btn_invite = 2131034189;
        public static final int contacts_btn_wait = 2131034190;
        public static final int contacts_hint_add = 2131034191;
        public static final int contacts_hint_invite = 2131034192;
        public static final int contacts_share = 2131034193;
        public static final int contacts_title = 2131034194;
        /**
         * Referenced with exactly this spelling, like selectfriend_sreach and sreach_toolbar_hint;
         * the value is 2131034195.
         */
        public static final int conversation_list_detele_hint = 2131034195;
        public static final int conversation_list_message = 2131034196;
        public static final int conversation_list_system = 2131034197;
        public static final int conversation_list_title = 2131034198;
        public static final int download_fail = 2131034199;
        public static final int downloading = 2131034200;
        public static final int file_not_found = 2131034201;
        public static final int friendinformation_amazeid = 2131034202;
        public static final int friendinformation_delete = 2131034203;
        public static final int friendinformation_delete_hint = 2131034204;
        public static final int friendinformation_setmark_hint = 2131034205;
        public static final int friendinformation_title = 2131034206;
        public static final int friendremark_next = 2131034207;
        public static final int friendremark_title = 2131034208;
        public static final int myfriend_addfriend = 2131034209;
        public static final int myfriend_newfriend = 2131034210;
        public static final int myfriend_title = 2131034211;
        public static final int need_setting = 2131034212;
        public static final int newfriend_nofriendrequest = 2131034213;
        public static final int newfriend_reqtype_accept = 2131034214;
        public static final int newfriend_reqtype_added = 2131034215;
        public static final int newfriend_reqtype_newfind = 2131034216;
        public static final int newfriend_reqtype_wait = 2131034217;
        public static final int newfriend_title = 2131034218;
        public static final int phone_permission = 2131034219;
        public static final int qrcode_hint = 2131034220;
        public static final int qrcode_saveimage = 2131034221;
        public static final int qrcode_title = 2131034222;
        public static final int qrcode_toscan = 2131034223;
        public static final int scanqrcode_album = 2131034224;
        public static final int scanqrcode_error = 2131034225;
        public static final int scanqrcode_hint = 2131034226;
        public static final int scanqrcode_myqrcode = 2131034227;
        public static final int scanqrcode_title = 2131034228;
        public static final int selectfriend_contacts = 2131034229;
        public static final int selectfriend_done = 2131034230;
        public static final int selectfriend_error_hint = 2131034231;
        public static final int selectfriend_sreach = 2131034232;
        public static final int selectfriend_title = 2131034233;
        public static final int selectfriendforuserinfo_dialog_content = 2131034234;
        public static final int selectfriendforuserinfo_dialog_send = 2131034235;
        public static final int selectfriendforuserinfo_dialog_success = 2131034236;
        public static final int selectfriendforuserinfo_dialog_title = 2131034237;
        public static final int splash_skip = 2131034238;
        public static final int sreach_toolbar_hint = 2131034239;
        /**
         * The ssdk_oks_ strings hold 2131034132 to 2131034143, which places them numerically
         * between the abc_ keys and addfriend_contacts (2131034144).
         */
        public static final int ssdk_oks_cancel = 2131034132;
        public static final int ssdk_oks_confirm = 2131034133;
        public static final int ssdk_oks_contacts = 2131034134;
        public static final int ssdk_oks_multi_share = 2131034135;
        public static final int ssdk_oks_pull_to_refresh = 2131034136;
        public static final int ssdk_oks_refreshing = 2131034137;
        public static final int ssdk_oks_release_to_refresh = 2131034138;
        public static final int ssdk_oks_share = 2131034139;
        public static final int ssdk_oks_share_canceled = 2131034140;
        public static final int ssdk_oks_share_completed = 2131034141;
        public static final int ssdk_oks_share_failed = 2131034142;
        public static final int ssdk_oks_sharing = 2131034143;
        /**
         * Holds 2131034131, one above the last abc_ key, even though it sorts near the end by
         * name.
         */
        public static final int status_bar_notification_info_overflow = 2131034131;
        public static final int storage_permission = 2131034240;
        public static final int thirdpartshare_description = 2131034241;
        public static final int thirdpartshare_title = 2131034242;
        /**
         * update (2131034243) and update_title (2131034244) sit just below the three high values
         * noted at appbar_scrolling_view_behavior.
         */
        public static final int update = 2131034243;
        public static final int update_title = 2131034244;
    }

    /**
     * Holds eight boolean keys with values 2131099648 to 2131099655. Lowest is
     * abc_allow_stacked_button_bar at 2131099648, though it sorts fourth by name.
     */
    public static final class bool {
        /**
         * abc_action_bar_embed_tabs (2131099651) and abc_action_bar_embed_tabs_pre_jb (2131099649)
         * are two independent keys; the suffix does not derive one from the other.
         */
        public static final int abc_action_bar_embed_tabs = 2131099651;
        public static final int abc_action_bar_embed_tabs_pre_jb = 2131099649;
        public static final int abc_action_bar_expanded_action_views_exclusive = 2131099652;
        public static final int abc_allow_stacked_button_bar = 2131099648;
        public static final int abc_config_actionMenuItemAllCaps = 2131099653;
        public static final int abc_config_allowActionMenuItemTextWithIcon = 2131099650;
        public static final int abc_config_closeDialogWhenTouchOutside = 2131099654;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131099655;
    }

    /**
     * Holds seven integer keys with values 2131296256 to 2131296262. The nested class is named
     * integer in lower case and is unrelated to java.lang.Integer.
     */
    public static final class integer {
        /**
         * abc_config_activityDefaultDur (2131296258) and abc_config_activityShortDur (2131296259)
         * come after abc_max_action_buttons (2131296256) and design_snackbar_text_max_lines
         * (2131296257) numerically, though they come first by name.
         */
        public static final int abc_config_activityDefaultDur = 2131296258;
        public static final int abc_config_activityShortDur = 2131296259;
        public static final int abc_max_action_buttons = 2131296256;
        public static final int bottom_sheet_slide_duration = 2131296260;
        public static final int cancel_button_image_alpha = 2131296261;
        public static final int design_snackbar_text_max_lines = 2131296257;
        public static final int status_bar_notification_info_maxnum = 2131296262;
    }

    /**
     * Holds 308 attribute keys whose values begin with 213077, from drawerArrowStyle at 2130771968
     * to backgroundTintMode at 2130772275. Several names also appear in id, color or drawable with
     * different values.
     */
    public static final class attr {
        /**
         * The actionBar keys hold values between 2130772019 and 2130772031 in an order of their
         * own; for example actionBarTabStyle is 2130772019 and actionBarDivider 2130772030.
         */
        public static final int actionBarDivider = 2130772030;
        public static final int actionBarItemBackground = 2130772031;
        public static final int actionBarPopupTheme = 2130772024;
        public static final int actionBarSize = 2130772029;
        public static final int actionBarSplitStyle = 2130772026;
        public static final int actionBarStyle = 2130772025;
        public static final int actionBarTabBarStyle = 2130772020;
        public static final int actionBarTabStyle = 2130772019;
        public static final int actionBarTabTextStyle = 2130772021;
        public static final int actionBarTheme = 2130772027;
        public static final int actionBarWidgetTheme = 2130772028;
        public static final int actionButtonStyle = 2130772056;
        public static final int actionDropDownStyle = 2130772052;
        public static final int actionLayout = 2130772191;
        public static final int actionMenuTextAppearance = 2130772032;
        public static final int actionMenuTextColor = 2130772033;
        public static final int actionModeBackground = 2130772036;
        public static final int actionModeCloseButtonStyle = 2130772035;
        public static final int actionModeCloseDrawable = 2130772038;
        public static final int actionModeCopyDrawable = 2130772040;
        public static final int actionModeCutDrawable = 2130772039;
        public static final int actionModeFindDrawable = 2130772044;
        public static final int actionModePasteDrawable = 2130772041;
        public static final int actionModePopupWindowStyle = 2130772046;
        public static final int actionModeSelectAllDrawable = 2130772042;
        public static final int actionModeShareDrawable = 2130772043;
        public static final int actionModeSplitBackground = 2130772037;
        public static final int actionModeStyle = 2130772034;
        public static final int actionModeWebSearchDrawable = 2130772045;
        public static final int actionOverflowButtonStyle = 2130772022;
        public static final int actionOverflowMenuStyle = 2130772023;
        public static final int actionProviderClass = 2130772193;
        public static final int actionViewClass = 2130772192;
        public static final int activityChooserViewStyle = 2130772064;
        public static final int actualImageScaleType = 2130772173;
        public static final int actualImageUri = 2130772222;
        public static final int alertDialogButtonGroupStyle = 2130772099;
        public static final int alertDialogCenterButtons = 2130772100;
        public static final int alertDialogStyle = 2130772098;
        public static final int alertDialogTheme = 2130772101;
        public static final int allowStacking = 2130772121;
        public static final int arrowHeadLength = 2130772152;
        public static final int arrowShaftLength = 2130772153;
        public static final int autoCompleteTextViewStyle = 2130772106;
        /**
         * background (2130771980), backgroundStacked (2130771981) and backgroundSplit (2130771982)
         * are consecutive in that order, not in name order.
         */
        public static final int background = 2130771980;
        public static final int backgroundImage = 2130772174;
        public static final int backgroundSplit = 2130771982;
        public static final int backgroundStacked = 2130771981;
        /**
         * backgroundTint (2130772274) and backgroundTintMode (2130772275) hold the two highest
         * values in this class.
         */
        public static final int backgroundTint = 2130772274;
        public static final int backgroundTintMode = 2130772275;
        public static final int barLength = 2130772154;
        public static final int behavior_hideable = 2130772120;
        public static final int behavior_overlapTop = 2130772208;
        public static final int behavior_peekHeight = 2130772119;
        public static final int borderWidth = 2130772159;
        public static final int borderlessButtonStyle = 2130772061;
        public static final int bottomSheetDialogTheme = 2130772145;
        public static final int bottomSheetStyle = 2130772146;
        public static final int buttonBarButtonStyle = 2130772058;
        public static final int buttonBarNegativeButtonStyle = 2130772104;
        public static final int buttonBarNeutralButtonStyle = 2130772105;
        public static final int buttonBarPositiveButtonStyle = 2130772103;
        public static final int buttonBarStyle = 2130772057;
        public static final int buttonPanelSideLayout = 2130771999;
        public static final int buttonStyle = 2130772107;
        public static final int buttonStyleSmall = 2130772108;
        public static final int buttonTint = 2130772137;
        public static final int buttonTintMode = 2130772138;
        public static final int checkboxStyle = 2130772109;
        public static final int checkedTextViewStyle = 2130772110;
        public static final int closeIcon = 2130772213;
        public static final int closeItemLayout = 2130771996;
        public static final int collapseContentDescription = 2130772265;
        public static final int collapseIcon = 2130772264;
        public static final int collapsedTitleGravity = 2130772134;
        public static final int collapsedTitleTextAppearance = 2130772130;
        /**
         * attr.color is an int field holding 2130772148, while R2.color is a nested class; the
         * shared name does not link them.
         */
        public static final int color = 2130772148;
        /**
         * attr.colorAccent (2130772091) is the attribute key; the color key with the same name is
         * color.colorAccent at 2131361812.
         */
        public static final int colorAccent = 2130772091;
        public static final int colorButtonNormal = 2130772095;
        public static final int colorControlActivated = 2130772093;
        public static final int colorControlHighlight = 2130772094;
        public static final int colorControlNormal = 2130772092;
        public static final int colorPrimary = 2130772089;
        public static final int colorPrimaryDark = 2130772090;
        public static final int colorSwitchThumbNormal = 2130772096;
        public static final int commitIcon = 2130772218;
        public static final int contentInsetEnd = 2130771991;
        public static final int contentInsetLeft = 2130771992;
        public static final int contentInsetRight = 2130771993;
        public static final int contentInsetStart = 2130771990;
        public static final int contentScrim = 2130772131;
        public static final int controlBackground = 2130772097;
        public static final int counterEnabled = 2130772251;
        public static final int counterMaxLength = 2130772252;
        public static final int counterOverflowTextAppearance = 2130772254;
        public static final int counterTextAppearance = 2130772253;
        public static final int customNavigationLayout = 2130771983;
        public static final int defaultQueryHint = 2130772212;
        public static final int dialogPreferredPadding = 2130772050;
        public static final int dialogTheme = 2130772049;
        public static final int displayOptions = 2130771973;
        public static final int divider = 2130771979;
        public static final int dividerHorizontal = 2130772063;
        public static final int dividerPadding = 2130772189;
        public static final int dividerVertical = 2130772062;
        public static final int drawableSize = 2130772150;
        /**
         * Holds 2130771968, the lowest value in attr. It starts the run from 2130771968 to
         * 2130771979, which in value order is drawerArrowStyle, height, isLightTheme, title,
         * navigationMode, displayOptions, subtitle, titleTextStyle, subtitleTextStyle, icon, logo,
         * divider.
         */
        public static final int drawerArrowStyle = 2130771968;
        public static final int dropDownListViewStyle = 2130772081;
        public static final int dropdownListPreferredItemHeight = 2130772053;
        public static final int editTextBackground = 2130772070;
        public static final int editTextColor = 2130772069;
        public static final int editTextStyle = 2130772111;
        public static final int elevation = 2130771994;
        public static final int errorEnabled = 2130772249;
        public static final int errorTextAppearance = 2130772250;
        public static final int expandActivityOverflowButtonDrawable = 2130771998;
        public static final int expanded = 2130772004;
        public static final int expandedTitleGravity = 2130772135;
        public static final int expandedTitleMargin = 2130772124;
        public static final int expandedTitleMarginBottom = 2130772128;
        public static final int expandedTitleMarginEnd = 2130772127;
        public static final int expandedTitleMarginStart = 2130772125;
        public static final int expandedTitleMarginTop = 2130772126;
        public static final int expandedTitleTextAppearance = 2130772129;
        public static final int fabSize = 2130772157;
        public static final int fadeDuration = 2130772162;
        public static final int failureImage = 2130772168;
        public static final int failureImageScaleType = 2130772169;
        public static final int foregroundInsidePadding = 2130772161;
        public static final int gapBetweenBars = 2130772151;
        public static final int goIcon = 2130772214;
        public static final int headerLayout = 2130772200;
        /**
         * Holds 2130771969, second in the low run that starts at drawerArrowStyle.
         */
        public static final int height = 2130771969;
        public static final int hideOnContentScroll = 2130771989;
        public static final int hintAnimationEnabled = 2130772255;
        public static final int hintEnabled = 2130772248;
        public static final int hintTextAppearance = 2130772247;
        public static final int homeAsUpIndicator = 2130772055;
        public static final int homeLayout = 2130771984;
        /**
         * attr.icon holds 2130771977, and id.icon holds 2131427401.
         */
        public static final int icon = 2130771977;
        public static final int iconifiedByDefault = 2130772210;
        public static final int imageButtonStyle = 2130772071;
        public static final int indeterminateProgressStyle = 2130771986;
        public static final int initialActivityCount = 2130771997;
        public static final int insetForeground = 2130772207;
        public static final int isLightTheme = 2130771970;
        public static final int itemBackground = 2130772198;
        public static final int itemIconTint = 2130772196;
        public static final int itemPadding = 2130771988;
        public static final int itemTextAppearance = 2130772199;
        public static final int itemTextColor = 2130772197;
        public static final int keylines = 2130772139;
        /**
         * layout holds 2130772209, just after the run layoutManager (2130772203), spanCount
         * (2130772204), reverseLayout (2130772205), stackFromEnd (2130772206), insetForeground
         * (2130772207) and behavior_overlapTop (2130772208).
         */
        public static final int layout = 2130772209;
        public static final int layoutManager = 2130772203;
        public static final int layout_anchor = 2130772142;
        public static final int layout_anchorGravity = 2130772144;
        public static final int layout_behavior = 2130772141;
        public static final int layout_collapseMode = 2130772122;
        public static final int layout_collapseParallaxMultiplier = 2130772123;
        public static final int layout_keyline = 2130772143;
        public static final int layout_scrollFlags = 2130772005;
        public static final int layout_scrollInterpolator = 2130772006;
        public static final int listChoiceBackgroundIndicator = 2130772088;
        public static final int listDividerAlertDialog = 2130772051;
        public static final int listItemLayout = 2130772003;
        public static final int listLayout = 2130772000;
        public static final int listPopupWindowStyle = 2130772082;
        public static final int listPreferredItemHeight = 2130772076;
        public static final int listPreferredItemHeightLarge = 2130772078;
        public static final int listPreferredItemHeightSmall = 2130772077;
        public static final int listPreferredItemPaddingLeft = 2130772079;
        public static final int listPreferredItemPaddingRight = 2130772080;
        public static final int logo = 2130771978;
        public static final int logoDescription = 2130772268;
        public static final int maxActionInlineWidth = 2130772223;
        public static final int maxButtonHeight = 2130772263;
        public static final int measureWithLargestChild = 2130772187;
        public static final int menu = 2130772195;
        public static final int multiChoiceItemLayout = 2130772001;
        public static final int navigationContentDescription = 2130772267;
        public static final int navigationIcon = 2130772266;
        public static final int navigationMode = 2130771972;
        public static final int overlapAnchor = 2130772201;
        public static final int overlayImage = 2130772175;
        public static final int paddingEnd = 2130772272;
        public static final int paddingStart = 2130772271;
        public static final int panelBackground = 2130772085;
        public static final int panelMenuListTheme = 2130772087;
        public static final int panelMenuListWidth = 2130772086;
        /**
         * The image keys interleave with their scale type keys: placeholderImage 2130772164 and
         * placeholderImageScaleType 2130772165, retryImage 2130772166 and 2130772167, failureImage
         * 2130772168 and 2130772169, progressBarImage 2130772170 and 2130772171.
         */
        public static final int placeholderImage = 2130772164;
        public static final int placeholderImageScaleType = 2130772165;
        public static final int popupMenuStyle = 2130772067;
        public static final int popupTheme = 2130771995;
        public static final int popupWindowStyle = 2130772068;
        public static final int preserveIconSpacing = 2130772194;
        public static final int pressedStateOverlayImage = 2130772176;
        public static final int pressedTranslationZ = 2130772158;
        public static final int progressBarAutoRotateInterval = 2130772172;
        public static final int progressBarImage = 2130772170;
        public static final int progressBarImageScaleType = 2130772171;
        public static final int progressBarPadding = 2130771987;
        public static final int progressBarStyle = 2130771985;
        public static final int queryBackground = 2130772220;
        public static final int queryHint = 2130772211;
        public static final int radioButtonStyle = 2130772112;
        public static final int ratingBarStyle = 2130772113;
        public static final int ratingBarStyleIndicator = 2130772114;
        public static final int ratingBarStyleSmall = 2130772115;
        public static final int retryImage = 2130772166;
        public static final int retryImageScaleType = 2130772167;
        public static final int reverseLayout = 2130772205;
        public static final int rippleColor = 2130772156;
        /**
         * The rounding keys hold 2130772177 to 2130772186 in this order: roundAsCircle,
         * roundedCornerRadius, roundTopLeft, roundTopRight, roundBottomRight, roundBottomLeft,
         * roundWithOverlayColor, roundingBorderWidth, roundingBorderColor, roundingBorderPadding.
         * Name order and value order differ, so the corner keys cannot be stepped through by
         * adding one.
         */
        public static final int roundAsCircle = 2130772177;
        public static final int roundBottomLeft = 2130772182;
        public static final int roundBottomRight = 2130772181;
        public static final int roundTopLeft = 2130772179;
        public static final int roundTopRight = 2130772180;
        public static final int roundWithOverlayColor = 2130772183;
        public static final int roundedCornerRadius = 2130772178;
        public static final int roundingBorderColor = 2130772185;
        public static final int roundingBorderPadding = 2130772186;
        public static final int roundingBorderWidth = 2130772184;
        public static final int searchHintIcon = 2130772216;
        public static final int searchIcon = 2130772215;
        public static final int searchViewStyle = 2130772075;
        public static final int seekBarStyle = 2130772116;
        public static final int selectableItemBackground = 2130772059;
        public static final int selectableItemBackgroundBorderless = 2130772060;
        public static final int showAsAction = 2130772190;
        public static final int showDividers = 2130772188;
        public static final int showText = 2130772230;
        public static final int singleChoiceItemLayout = 2130772002;
        public static final int spanCount = 2130772204;
        public static final int spinBars = 2130772149;
        public static final int spinnerDropDownItemStyle = 2130772054;
        public static final int spinnerStyle = 2130772117;
        public static final int splitTrack = 2130772229;
        public static final int srcCompat = 2130772007;
        public static final int stackFromEnd = 2130772206;
        public static final int state_above_anchor = 2130772202;
        public static final int statusBarBackground = 2130772140;
        public static final int statusBarScrim = 2130772132;
        public static final int submitBackground = 2130772221;
        public static final int subtitle = 2130771974;
        public static final int subtitleTextAppearance = 2130772257;
        public static final int subtitleTextColor = 2130772270;
        public static final int subtitleTextStyle = 2130771976;
        public static final int suggestionRowLayout = 2130772219;
        public static final int switchMinWidth = 2130772227;
        public static final int switchPadding = 2130772228;
        public static final int switchStyle = 2130772118;
        public static final int switchTextAppearance = 2130772226;
        /**
         * The tab keys fill 2130772231 to 2130772246, starting with tabIndicatorColor and ending
         * with tabPadding, which holds the highest value of the group even though tabPaddingBottom
         * to tabPaddingTop come before it numerically.
         */
        public static final int tabBackground = 2130772234;
        public static final int tabContentStart = 2130772233;
        public static final int tabGravity = 2130772236;
        public static final int tabIndicatorColor = 2130772231;
        public static final int tabIndicatorHeight = 2130772232;
        public static final int tabMaxWidth = 2130772238;
        public static final int tabMinWidth = 2130772237;
        public static final int tabMode = 2130772235;
        public static final int tabPadding = 2130772246;
        public static final int tabPaddingBottom = 2130772245;
        public static final int tabPaddingEnd = 2130772244;
        public static final int tabPaddingStart = 2130772242;
        public static final int tabPaddingTop = 2130772243;
        public static final int tabSelectedTextColor = 2130772241;
        public static final int tabTextAppearance = 2130772239;
        public static final int tabTextColor = 2130772240;
        public static final int textAllCaps = 2130772008;
        public static final int textAppearanceLargePopupMenu = 2130772047;
        public static final int textAppearanceListItem = 2130772083;
        public static final int textAppearanceListItemSmall = 2130772084;
        public static final int textAppearanceSearchResultSubtitle = 2130772073;
        public static final int textAppearanceSearchResultTitle = 2130772072;
        public static final int textAppearanceSmallPopupMenu = 2130772048;
        public static final int textColorAlertDialogListItem = 2130772102;
        public static final int textColorError = 2130772147;
        public static final int textColorSearchUrl = 2130772074;
        /**
         * Holds 2130772273, between logoDescription-era keys such as paddingStart (2130772271) and
         * paddingEnd (2130772272) and the backgroundTint pair.
         */
        public static final int theme = 2130772273;
        public static final int thickness = 2130772155;
        public static final int thumbTextPadding = 2130772225;
        public static final int title = 2130771971;
        public static final int titleEnabled = 2130772136;
        public static final int titleMarginBottom = 2130772262;
        public static final int titleMarginEnd = 2130772260;
        public static final int titleMarginStart = 2130772259;
        public static final int titleMarginTop = 2130772261;
        public static final int titleMargins = 2130772258;
        public static final int titleTextAppearance = 2130772256;
        public static final int titleTextColor = 2130772269;
        public static final int titleTextStyle = 2130771975;
        public static final int toolbarId = 2130772133;
        public static final int toolbarNavigationButtonStyle = 2130772066;
        public static final int toolbarStyle = 2130772065;
        public static final int track = 2130772224;
        public static final int useCompatPadding = 2130772160;
        public static final int viewAspectRatio = 2130772163;
        public static final int voiceIcon = 2130772217;
        /**
         * The window keys hold 2130772009 to 2130772018 in value order windowActionBar,
         * windowNoTitle, windowActionBarOverlay, windowActionModeOverlay, windowFixedWidthMajor,
         * windowFixedHeightMinor, windowFixedWidthMinor, windowFixedHeightMajor,
         * windowMinWidthMajor, windowMinWidthMinor.
         */
        public static final int windowActionBar = 2130772009;
        public static final int windowActionBarOverlay = 2130772011;
        public static final int windowActionModeOverlay = 2130772012;
        public static final int windowFixedHeightMajor = 2130772016;
        public static final int windowFixedHeightMinor = 2130772014;
        public static final int windowFixedWidthMajor = 2130772013;
        public static final int windowFixedWidthMinor = 2130772015;
        public static final int windowMinWidthMajor = 2130772017;
        public static final int windowMinWidthMinor = 2130772018;
        /**
         * Comes last by name, yet its value, 2130772010, is second in the window run; the whole
         * attr class ends here, and no field in R2 follows it.
         */
        public static final int windowNoTitle = 2130772010;
    }
}
