/*
 * Declares Android resource identifiers as static final int fields, sorted into nested classes by
 * resource kind: strings, integers, view ids, drawables, dimensions, colors, booleans and theme
 * attributes. Each literal follows the platform's 0xPPTTEEEE layout. 0x7f is the app package byte,
 * the next byte names the resource type and the low 16 bits give the entry index, so 0x7f0a0004 is
 * integer entry 4. No code here runs or keeps state: callers hand a constant to Resources, a
 * Context, a theme or findViewById, and those look the number up in the packaged resource table.
 * Literal-initialized fields are compile-time constants, so they may appear in annotation
 * arguments and switch case labels.
 */
package com.selnevo.moments_topic;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Final and holding nothing but nested classes, so it serves only as a namespace: R2.string.x and
 * R2.id.x keep same-named constants of different kinds apart. The compiler copies constant values
 * into every class that reads them, so a literal changed here reaches callers only after they are
 * recompiled. Each literal must also match the number the packaged table gives the same name. A
 * stale number still loads without error if some resource of that type occupies the entry;
 * otherwise Resources throws Resources.NotFoundException.
 */
public final class R2 {

	/**
	 * String ids all use type byte 0x06 and run from 0x7f060000 to 0x7f0600e4. Source order is not
	 * numeric order. The abc_ block fills entries 0 to 18, status_bar_notification_info_overflow
	 * takes 19, and the ssdk_oks_ fields take 20 to 31 although they are written near the end. The
	 * app strings begin at 32 with ablum_all. Adding one to the value on the previous line
	 * therefore does not reliably give an unused index; check the whole class before choosing a
	 * number.
	 */
	public static final class string {
		@StringRes
		public static final int abc_action_bar_home_description = 0x7f060000;
		@StringRes
		public static final int abc_action_bar_home_description_format = 0x7f060001;
		@StringRes
		public static final int abc_action_bar_home_subtitle_description_format = 0x7f060002;
		@StringRes
		public static final int abc_action_bar_up_description = 0x7f060003;
		@StringRes
		public static final int abc_action_menu_overflow_description = 0x7f060004;
		@StringRes
		public static final int abc_action_mode_done = 0x7f060005;
		@StringRes
		public static final int abc_activity_chooser_view_see_all = 0x7f060006;
		@StringRes
		public static final int abc_activitychooserview_choose_application = 0x7f060007;
		@StringRes
		public static final int abc_capital_off = 0x7f060008;
		@StringRes
		public static final int abc_capital_on = 0x7f060009;
		/**
		 * Entry 0x000a is 10 in decimal. Inside the abc_ block the literals rise by exactly one
		 * per line, so the searchview_description fields that follow are entries 11 to 15 and
		 * abc_shareactionprovider_share_with is 16.
		 */
		@StringRes
		public static final int abc_search_hint = 0x7f06000a;
		@StringRes
		public static final int abc_searchview_description_clear = 0x7f06000b;
		@StringRes
		public static final int abc_searchview_description_query = 0x7f06000c;
		@StringRes
		public static final int abc_searchview_description_search = 0x7f06000d;
		@StringRes
		public static final int abc_searchview_description_submit = 0x7f06000e;
		@StringRes
		public static final int abc_searchview_description_voice = 0x7f06000f;
		@StringRes
		public static final int abc_shareactionprovider_share_with = 0x7f060010;
		@StringRes
		public static final int abc_shareactionprovider_share_with_application = 0x7f060011;
		/**
		 * Entry 0x12 (18) closes the abc_ block. The next string index, 0x13, is not on the
		 * following line but on status_bar_notification_info_overflow further down, and the line
		 * after this one jumps to 0x20.
		 */
		@StringRes
		public static final int abc_toolbar_collapse_description = 0x7f060012;

		/**
		 * Entry 0x20 (32) opens the run of app strings. Together with
		 * status_bar_notification_info_overflow at 19 and the ssdk_oks_ strings at 20 to 31, it
		 * leaves no unused index between the end of the abc_ block and this field.
		 */
		@StringRes
		public static final int ablum_all = 0x7f060020;

		/**
		 * Within this group the literals rise by one per line, so a field's offset from
		 * addfriend_contacts gives its entry: addfriend_title, twelve lines on, is 0x21 + 12 =
		 * 0x2d, entry 45. A field inserted into such a run needs a value no other string already
		 * uses, because two fields with equal values cannot both be case labels in one switch.
		 */
		@StringRes
		public static final int addfriend_contacts = 0x7f060021;
		@StringRes
		public static final int addfriend_invite_contacts = 0x7f060022;
		@StringRes
		public static final int addfriend_myamazeid = 0x7f060023;
		@StringRes
		public static final int addfriend_myqr = 0x7f060024;
		@StringRes
		public static final int addfriend_open_myqr = 0x7f060025;
		@StringRes
		public static final int addfriend_scan = 0x7f060026;
		@StringRes
		public static final int addfriend_scan_qr = 0x7f060027;
		@StringRes
		public static final int addfriend_share_hint = 0x7f060028;
		@StringRes
		public static final int addfriend_share_qq = 0x7f060029;
		@StringRes
		public static final int addfriend_share_success = 0x7f06002a;
		@StringRes
		public static final int addfriend_share_weibo = 0x7f06002b;
		@StringRes
		public static final int addfriend_share_weixin = 0x7f06002c;
		@StringRes
		public static final int addfriend_title = 0x7f06002d;

		/**
		 * Continues directly from addfriend_title's 0x2d, so these seven addfriendrequest_ fields
		 * hold entries 46 (0x2e) to 52 (0x34), in source order.
		 */
		@StringRes
		public static final int addfriendrequest_editstart = 0x7f06002e;
		@StringRes
		public static final int addfriendrequest_hideme = 0x7f06002f;
		@StringRes
		public static final int addfriendrequest_hideta = 0x7f060030;
		@StringRes
		public static final int addfriendrequest_hint = 0x7f060031;
		@StringRes
		public static final int addfriendrequest_next = 0x7f060032;
		@StringRes
		public static final int addfriendrequest_recommanduser = 0x7f060033;
		@StringRes
		public static final int addfriendrequest_title = 0x7f060034;

		/**
		 * The run from all at 0x35 (53) to app_name at 0x3a (58) keeps the one-per-line step
		 * across the blank line above. Blank lines here only group fields visually and play no
		 * part in numbering.
		 */
		@StringRes
		public static final int all = 0x7f060035;
		@StringRes
		public static final int allShow = 0x7f060036;
		@StringRes
		public static final int all_detail = 0x7f060037;
		@StringRes
		public static final int all_friend = 0x7f060038;
		@StringRes
		public static final int all_friend_detail = 0x7f060039;
		/**
		 * app_name is entry 58 (0x3a). If the packaged table ever gives this name another entry,
		 * this literal and any class compiled against it keep 0x7f06003a. They would then load
		 * whichever string sits at entry 58, with no error to show the mismatch.
		 */
		@StringRes
		public static final int app_name = 0x7f06003a;

		/**
		 * The five blank_ strings take entries 59 to 63 (0x3b to 0x3f). blank_friend here
		 * (0x7f06003e) and R2.drawable.blank_friend (0x7f020058) share a name but are separate
		 * constants with different type bytes.
		 */
		@StringRes
		public static final int blank_collect_moment = 0x7f06003b;
		@StringRes
		public static final int blank_collect_moment_hint = 0x7f06003c;
		@StringRes
		public static final int blank_comment = 0x7f06003d;
		@StringRes
		public static final int blank_friend = 0x7f06003e;
		@StringRes
		public static final int blank_friend_hint = 0x7f06003f;

		/**
		 * cameraroll and cancel are entries 64 and 65. cancel is a different entry from
		 * ssdk_oks_cancel (entry 20 below), so choosing one field or the other decides which text
		 * is loaded.
		 */
		@StringRes
		public static final int cameraroll = 0x7f060040;
		@StringRes
		public static final int cancel = 0x7f060041;

		/**
		 * The chat_ fields run from 0x42 to 0x50, entries 66 to 80, one per line. The chatsetting_
		 * fields continue at 81 to 83 without a gap.
		 */
		@StringRes
		public static final int chat_audio_too_short = 0x7f060042;
		@StringRes
		public static final int chat_down_finger = 0x7f060043;
		@StringRes
		public static final int chat_file_not_exist = 0x7f060044;
		@StringRes
		public static final int chat_file_too_large = 0x7f060045;
		@StringRes
		public static final int chat_image = 0x7f060046;
		@StringRes
		public static final int chat_image_preview_load_err = 0x7f060047;
		@StringRes
		public static final int chat_image_preview_ori = 0x7f060048;
		@StringRes
		public static final int chat_image_preview_send = 0x7f060049;
		@StringRes
		public static final int chat_image_preview_title = 0x7f06004a;
		@StringRes
		public static final int chat_photo = 0x7f06004b;
		@StringRes
		public static final int chat_press_talk = 0x7f06004c;
		@StringRes
		public static final int chat_release_send = 0x7f06004d;
		@StringRes
		public static final int chat_up_finger = 0x7f06004e;
		@StringRes
		public static final int chat_video = 0x7f06004f;
		@StringRes
		public static final int chat_video_too_short = 0x7f060050;
		/**
		 * chatsetting_clear_conversation and chatsetting_clear_conversation_dialog are separate
		 * entries, 0x51 and 0x52. A shared prefix creates no link between them, and each must be
		 * looked up on its own.
		 */
		@StringRes
		public static final int chatsetting_clear_conversation = 0x7f060051;
		@StringRes
		public static final int chatsetting_clear_conversation_dialog = 0x7f060052;
		@StringRes
		public static final int chatsetting_title = 0x7f060053;
		@StringRes
		public static final int collapse = 0x7f060054;
		/**
		 * R2.string.comment is 0x7f060055 while R2.id.comment is 0x7f0c0105. They differ in type
		 * byte (0x06 against 0x0c) and in entry (85 against 261), so neither can stand in for the
		 * other, even though the compiler accepts both anywhere an int fits.
		 */
		@StringRes
		public static final int comment = 0x7f060055;
		@StringRes
		public static final int confirm = 0x7f060056;

		/**
		 * contacts and its eight contacts_ fields run from 0x57 to 0x5f, entries 87 to 95, one per
		 * line.
		 */
		@StringRes
		public static final int contacts = 0x7f060057;
		@StringRes
		public static final int contacts_addfriend_success = 0x7f060058;
		@StringRes
		public static final int contacts_btn_addfriend = 0x7f060059;
		@StringRes
		public static final int contacts_btn_invite = 0x7f06005a;
		@StringRes
		public static final int contacts_btn_wait = 0x7f06005b;
		@StringRes
		public static final int contacts_hint_add = 0x7f06005c;
		@StringRes
		public static final int contacts_hint_invite = 0x7f06005d;
		@StringRes
		public static final int contacts_share = 0x7f06005e;
		@StringRes
		public static final int contacts_title = 0x7f06005f;

		/**
		 * Written apart from the three conversation_list_ lines after it, yet numbered
		 * consecutively with them: this field is 0x60 (96) and conversation_list_title is 0x63
		 * (99).
		 */
		@StringRes
		public static final int conversation_list_detele_hint = 0x7f060060;

		@StringRes
		public static final int conversation_list_message = 0x7f060061;
		@StringRes
		public static final int conversation_list_system = 0x7f060062;
		@StringRes
		public static final int conversation_list_title = 0x7f060063;

		/**
		 * copy (0x64) and copytoclip (0x65) are neighbouring entries 100 and 101. delete,
		 * delete_moment_hint and detail continue at 102 to 104.
		 */
		@StringRes
		public static final int copy = 0x7f060064;
		@StringRes
		public static final int copytoclip = 0x7f060065;
		@StringRes
		public static final int delete = 0x7f060066;
		@StringRes
		public static final int delete_moment_hint = 0x7f060067;
		@StringRes
		public static final int detail = 0x7f060068;

		/**
		 * The three dont_share fields hold entries 105 to 107. The similarly built shareto,
		 * shareto_detail and shareto_show further down hold 208 to 210 (0xd0 to 0xd2), and
		 * private_visible with private_visible_detail holds 168 and 169.
		 */
		@StringRes
		public static final int dont_share = 0x7f060069;
		@StringRes
		public static final int dont_share_detail = 0x7f06006a;
		@StringRes
		public static final int dont_share_show = 0x7f06006b;

		/**
		 * download_fail through friend run from 0x6c to 0x73, entries 108 to 115, one per line
		 * across this group.
		 */
		@StringRes
		public static final int download_fail = 0x7f06006c;
		@StringRes
		public static final int downloading = 0x7f06006d;
		@StringRes
		public static final int exclude = 0x7f06006e;
		@StringRes
		public static final int file_not_found = 0x7f06006f;
		@StringRes
		public static final int follow = 0x7f060070;
		@StringRes
		public static final int followed = 0x7f060071;
		@StringRes
		public static final int forward = 0x7f060072;
		@StringRes
		public static final int friend = 0x7f060073;

		/**
		 * The friendinformation_ fields are entries 116 to 120 (0x74 to 0x78). The friendremark_
		 * pair after them continues at 121 and 122, and fulltext and image complete the group at
		 * 123 and 124.
		 */
		@StringRes
		public static final int friendinformation_amazeid = 0x7f060074;
		@StringRes
		public static final int friendinformation_delete = 0x7f060075;
		@StringRes
		public static final int friendinformation_delete_hint = 0x7f060076;
		@StringRes
		public static final int friendinformation_setmark_hint = 0x7f060077;
		@StringRes
		public static final int friendinformation_title = 0x7f060078;

		@StringRes
		public static final int friendremark_next = 0x7f060079;
		@StringRes
		public static final int friendremark_title = 0x7f06007a;
		@StringRes
		public static final int fulltext = 0x7f06007b;
		@StringRes
		public static final int image = 0x7f06007c;

		/**
		 * module_name stands alone at entry 125 (0x7d), between image at 124 and the momentdetail_
		 * group starting at 126.
		 */
		@StringRes
		public static final int module_name = 0x7f06007d;

		/**
		 * The four momentdetail_delete_dialog_ fields take entries 126 to 129. The
		 * momentlist_delete_dialog_ fields below are a separate set at 0x84 to 0x86, so matching
		 * suffixes resolve to different entries: momentdetail_delete_dialog_content is 0x80 and
		 * momentlist_delete_dialog_content is 0x84.
		 */
		@StringRes
		public static final int momentdetail_delete_dialog_cancel = 0x7f06007e;
		@StringRes
		public static final int momentdetail_delete_dialog_comment = 0x7f06007f;
		@StringRes
		public static final int momentdetail_delete_dialog_content = 0x7f060080;
		@StringRes
		public static final int momentdetail_delete_dialog_delete = 0x7f060081;

		/**
		 * The momentlist_ fields from all_topic to publish_comment_toolong hold entries 130 to 136
		 * (0x82 to 0x88).
		 */
		@StringRes
		public static final int momentlist_all_topic = 0x7f060082;
		@StringRes
		public static final int momentlist_bubble = 0x7f060083;
		@StringRes
		public static final int momentlist_delete_dialog_content = 0x7f060084;
		@StringRes
		public static final int momentlist_delete_dialog_n = 0x7f060085;
		@StringRes
		public static final int momentlist_delete_dialog_y = 0x7f060086;
		@StringRes
		public static final int momentlist_publish_comment = 0x7f060087;
		@StringRes
		public static final int momentlist_publish_comment_toolong = 0x7f060088;

		/**
		 * The blankerror and pagetitle fields continue at 0x89 to 0x91, entries 137 to 145. Each
		 * blankerror suffix (follow, friend, new, suggest) has a pagetitle field with the same
		 * suffix exactly four entries later; for example, blankerror_follow is 0x8a and
		 * pagetitle_follow is 0x8e.
		 */
		@StringRes
		public static final int momentlist_type_blankerror = 0x7f060089;
		@StringRes
		public static final int momentlist_type_blankerror_follow = 0x7f06008a;
		@StringRes
		public static final int momentlist_type_blankerror_friend = 0x7f06008b;
		@StringRes
		public static final int momentlist_type_blankerror_new = 0x7f06008c;
		@StringRes
		public static final int momentlist_type_blankerror_suggest = 0x7f06008d;
		@StringRes
		public static final int momentlist_type_pagetitle_follow = 0x7f06008e;
		@StringRes
		public static final int momentlist_type_pagetitle_friend = 0x7f06008f;
		@StringRes
		public static final int momentlist_type_pagetitle_new = 0x7f060090;
		@StringRes
		public static final int momentlist_type_pagetitle_suggest = 0x7f060091;

		/**
		 * The two topic pagetitle fields and momentlist_vip_detail take entries 146 to 148. No
		 * blankerror field in this class shares the topic_hot or topic_new suffix.
		 */
		@StringRes
		public static final int momentlist_type_pagetitle_topic_hot = 0x7f060092;
		@StringRes
		public static final int momentlist_type_pagetitle_topic_new = 0x7f060093;
		@StringRes
		public static final int momentlist_vip_detail = 0x7f060094;

		/**
		 * momentvisible_title_novisible and momentvisible_title_visible are entries 149 and 150,
		 * and mommentlist_headerhint follows at 151 (0x97).
		 */
		@StringRes
		public static final int momentvisible_title_novisible = 0x7f060095;
		@StringRes
		public static final int momentvisible_title_visible = 0x7f060096;
		@StringRes
		public static final int mommentlist_headerhint = 0x7f060097;

		/**
		 * The myfriend_ fields hold 152 to 154 (0x98 to 0x9a).
		 */
		@StringRes
		public static final int myfriend_addfriend = 0x7f060098;
		@StringRes
		public static final int myfriend_newfriend = 0x7f060099;
		@StringRes
		public static final int myfriend_title = 0x7f06009a;

		/**
		 * need_setting (0x9b) and the newfriend_ fields through newfriend_title (0xa1) cover
		 * entries 155 to 161 without a gap.
		 */
		@StringRes
		public static final int need_setting = 0x7f06009b;
		@StringRes
		public static final int newfriend_nofriendrequest = 0x7f06009c;
		@StringRes
		public static final int newfriend_reqtype_accept = 0x7f06009d;
		@StringRes
		public static final int newfriend_reqtype_added = 0x7f06009e;
		@StringRes
		public static final int newfriend_reqtype_newfind = 0x7f06009f;
		@StringRes
		public static final int newfriend_reqtype_wait = 0x7f0600a0;
		@StringRes
		public static final int newfriend_title = 0x7f0600a1;

		/**
		 * newmessage_title to photopicker_maxnumber take entries 162 to 167 (0xa2 to 0xa7).
		 */
		@StringRes
		public static final int newmessage_title = 0x7f0600a2;
		@StringRes
		public static final int no_network = 0x7f0600a3;
		@StringRes
		public static final int page = 0x7f0600a4;
		@StringRes
		public static final int phone_permission = 0x7f0600a5;
		@StringRes
		public static final int photopicker_done = 0x7f0600a6;
		@StringRes
		public static final int photopicker_maxnumber = 0x7f0600a7;

		@StringRes
		public static final int private_visible = 0x7f0600a8;
		@StringRes
		public static final int private_visible_detail = 0x7f0600a9;

		/**
		 * The twelve publishmoment_ fields cover 0xaa to 0xb5, entries 170 to 181. R2.id has
		 * publishmoment_addphoto_cancel (0x7f0c009d) under the same name as the string on the next
		 * line (0x7f0600ab); only the nested class tells the two apart.
		 */
		@StringRes
		public static final int publishmoment_addamazevideo_hint = 0x7f0600aa;
		@StringRes
		public static final int publishmoment_addphoto_cancel = 0x7f0600ab;
		@StringRes
		public static final int publishmoment_addphoto_hint = 0x7f0600ac;
		@StringRes
		public static final int publishmoment_addphotooramazevideo_hint = 0x7f0600ad;
		@StringRes
		public static final int publishmoment_edittext_hint = 0x7f0600ae;
		@StringRes
		public static final int publishmoment_forward = 0x7f0600af;
		@StringRes
		public static final int publishmoment_process = 0x7f0600b0;
		@StringRes
		public static final int publishmoment_selecttopic_title = 0x7f0600b1;
		@StringRes
		public static final int publishmoment_send = 0x7f0600b2;
		@StringRes
		public static final int publishmoment_send_hint = 0x7f0600b3;
		@StringRes
		public static final int publishmoment_shareto = 0x7f0600b4;
		@StringRes
		public static final int publishmoment_topic = 0x7f0600b5;

		/**
		 * The qrcode_ fields are entries 182 to 185. replyto and the scanqrcode_ group continue at
		 * 186 to 191.
		 */
		@StringRes
		public static final int qrcode_hint = 0x7f0600b6;
		@StringRes
		public static final int qrcode_saveimage = 0x7f0600b7;
		@StringRes
		public static final int qrcode_title = 0x7f0600b8;
		@StringRes
		public static final int qrcode_toscan = 0x7f0600b9;

		@StringRes
		public static final int replyto = 0x7f0600ba;
		@StringRes
		public static final int scanqrcode_album = 0x7f0600bb;
		@StringRes
		public static final int scanqrcode_error = 0x7f0600bc;
		@StringRes
		public static final int scanqrcode_hint = 0x7f0600bd;
		@StringRes
		public static final int scanqrcode_myqrcode = 0x7f0600be;
		@StringRes
		public static final int scanqrcode_title = 0x7f0600bf;

		/**
		 * The mixed-case selectAmazeVideoAdapter_ names are entries 192 to 194. Java field names
		 * are case-sensitive, so callers must match this exact spelling.
		 */
		@StringRes
		public static final int selectAmazeVideoAdapter_favourite = 0x7f0600c0;
		@StringRes
		public static final int selectAmazeVideoAdapter_title = 0x7f0600c1;
		@StringRes
		public static final int selectAmazeVideoAdapter_upload = 0x7f0600c2;

		/**
		 * The selectfriend_ fields take 195 to 199 (0xc3 to 0xc7), and the
		 * selectfriendforuserinfo_dialog_ fields follow at 200 to 203.
		 */
		@StringRes
		public static final int selectfriend_contacts = 0x7f0600c3;
		@StringRes
		public static final int selectfriend_done = 0x7f0600c4;
		@StringRes
		public static final int selectfriend_error_hint = 0x7f0600c5;
		@StringRes
		public static final int selectfriend_sreach = 0x7f0600c6;
		@StringRes
		public static final int selectfriend_title = 0x7f0600c7;

		@StringRes
		public static final int selectfriendforuserinfo_dialog_content = 0x7f0600c8;
		@StringRes
		public static final int selectfriendforuserinfo_dialog_send = 0x7f0600c9;
		@StringRes
		public static final int selectfriendforuserinfo_dialog_success = 0x7f0600ca;
		@StringRes
		public static final int selectfriendforuserinfo_dialog_title = 0x7f0600cb;

		/**
		 * selectsharefriend_title (0xcc, 204) to sreach_toolbar_hint (0xd5, 213) keep the
		 * one-per-line step. After sreach_toolbar_hint the source switches to lower values, so the
		 * number after 213 is not on the next line.
		 */
		@StringRes
		public static final int selectsharefriend_title = 0x7f0600cc;
		@StringRes
		public static final int selectsharetype_title = 0x7f0600cd;
		/**
		 * send here is 0x7f0600ce, a string, and R2.drawable.send is 0x7f0200dc. Both are named
		 * send but differ in type byte and entry.
		 */
		@StringRes
		public static final int send = 0x7f0600ce;
		@StringRes
		public static final int share = 0x7f0600cf;
		@StringRes
		public static final int shareto = 0x7f0600d0;
		@StringRes
		public static final int shareto_detail = 0x7f0600d1;
		@StringRes
		public static final int shareto_show = 0x7f0600d2;
		@StringRes
		public static final int splash_skip = 0x7f0600d3;
		@StringRes
		public static final int sreach = 0x7f0600d4;
		@StringRes
		public static final int sreach_toolbar_hint = 0x7f0600d5;

		/**
		 * Declared after entry 213 yet valued 0x13, entry 19. It fills the gap between
		 * abc_toolbar_collapse_description (18) and the ssdk_oks_ run. A search for a given value
		 * therefore has to cover the whole class, not only the part where its name would sort.
		 */
		@StringRes
		public static final int status_bar_notification_info_overflow = 0x7f060013;
		/**
		 * The ssdk_oks_ strings run from 0x14 to 0x1f, entries 20 to 31, one per line in the order
		 * written.
		 */
		@StringRes
		public static final int ssdk_oks_cancel = 0x7f060014;
		@StringRes
		public static final int ssdk_oks_confirm = 0x7f060015;
		@StringRes
		public static final int ssdk_oks_contacts = 0x7f060016;
		@StringRes
		public static final int ssdk_oks_multi_share = 0x7f060017;
		@StringRes
		public static final int ssdk_oks_pull_to_refresh = 0x7f060018;
		@StringRes
		public static final int ssdk_oks_refreshing = 0x7f060019;
		@StringRes
		public static final int ssdk_oks_release_to_refresh = 0x7f06001a;
		@StringRes
		public static final int ssdk_oks_share = 0x7f06001b;
		@StringRes
		public static final int ssdk_oks_share_canceled = 0x7f06001c;
		@StringRes
		public static final int ssdk_oks_share_completed = 0x7f06001d;
		@StringRes
		public static final int ssdk_oks_share_failed = 0x7f06001e;
		/**
		 * ssdk_oks_sharing is entry 31 (0x1f), the last index below ablum_all's 32. Every string
		 * index from 0 to 32 is therefore held by some field in this class.
		 */
		@StringRes
		public static final int ssdk_oks_sharing = 0x7f06001f;
		
		/**
		 * Resumes the app-string run at 0xd6 (214), directly after sreach_toolbar_hint's 0xd5. The
		 * run continues one per line to video at 0xe1 (225).
		 */
		@StringRes
		public static final int storage_permission = 0x7f0600d6;
		@StringRes
		public static final int the_operation_is_invalid = 0x7f0600d7;
		@StringRes
		public static final int thirdpartshare_description = 0x7f0600d8;
		@StringRes
		public static final int thirdpartshare_title = 0x7f0600d9;
		@StringRes
		public static final int topic = 0x7f0600da;
		@StringRes
		public static final int topic_bottom_text = 0x7f0600db;
		@StringRes
		public static final int topicindex_title = 0x7f0600dc;
		@StringRes
		public static final int update = 0x7f0600dd;
		@StringRes
		public static final int update_title = 0x7f0600de;
		@StringRes
		public static final int usermomentlist_title_me = 0x7f0600df;
		@StringRes
		public static final int usermomentlist_title_ta = 0x7f0600e0;
		
		/**
		 * video here is string entry 225, while R2.id.video is 0x7f0c00c6 and R2.drawable.ic_video
		 * is 0x7f020083. The same word appears under three resource types with three different
		 * numbers.
		 */
		@StringRes
		public static final int video = 0x7f0600e1;
		/**
		 * The last three strings, 0xe2 to 0xe4 (226 to 228), are numbered after video even though
		 * their names would sort near the top. 0x7f0600e4 is the highest value in this class.
		 */
		@StringRes
		public static final int appbar_scrolling_view_behavior = 0x7f0600e2;
		@StringRes
		public static final int bottom_sheet_behavior = 0x7f0600e3;
		@StringRes
		public static final int character_counter_pattern = 0x7f0600e4;

	}

	/**
	 * Integer ids use type byte 0x0a and cover entries 0 to 6, one field each. The constant is
	 * only the key: Resources.getInteger returns the number stored under it for the current
	 * configuration.
	 */
	public static final class integer {
		@IntegerRes
		public static final int abc_config_activityDefaultDur = 0x7f0a0002;
		@IntegerRes
		public static final int abc_config_activityShortDur = 0x7f0a0003;
		/**
		 * Written third but holding entry 0, while the first two fields hold 2 and 3 and
		 * design_snackbar_text_max_lines takes 1. Field order in the source gives no hint of the
		 * index.
		 */
		@IntegerRes
		public static final int abc_max_action_buttons = 0x7f0a0000;
		@IntegerRes
		public static final int design_snackbar_text_max_lines = 0x7f0a0001;
		/**
		 * bottom_sheet_slide_duration, cancel_button_image_alpha and
		 * status_bar_notification_info_maxnum take 4, 5 and 6 in source order, closing the 0 to 6
		 * range with no gaps and no repeats.
		 */
		@IntegerRes
		public static final int bottom_sheet_slide_duration = 0x7f0a0004;
		@IntegerRes
		public static final int cancel_button_image_alpha = 0x7f0a0005;
		@IntegerRes
		public static final int status_bar_notification_info_maxnum = 0x7f0a0006;
	}

	/**
	 * View ids use type byte 0x0c and range from 0x7f0c0000 to 0x7f0c0157 (entry 343). They are
	 * matched against android:id values by findViewById, which returns null when no view in the
	 * searched hierarchy carries the id. Names here that also appear in other nested classes
	 * (comment, image, video, delete, forward, title, icon, voiceIcon, tabMode, btn_send,
	 * btn_video) hold different values because the type byte differs. addFriend, header_layout and
	 * tabLayout take the ids that R gives the views they name.
	 */
	public static final class id {
		/**
		 * Unlike the literal fields, this one reads R.id.toolBar_adduser, so it is a compile-time
		 * constant only if that R field is one. If not, addFriend cannot serve as a case label or
		 * annotation value, and reading it makes the JVM initialize R2.id, which in turn reads
		 * R.id. The literal toolBar_adduser further down (0x7f0c0093) is a separate field; the two
		 * hold the same number only when R's value is also 0x7f0c0093.
		 */
		@IdRes
		public static final int addFriend = R.id.toolBar_adduser;
		/**
		 * No literal field in this class is named header_layout, so this alias is the only route
		 * through R2 to that R id. header (0x7f0c00c4) is a separate field with its own number.
		 * Like addFriend, this field holds whatever number R.id.header_layout holds.
		 */
		@IdRes
		public static final int header_layout = R.id.header_layout;
		/**
		 * Differs from tablayout below only in the case of one letter. Java names are
		 * case-sensitive: tabLayout copies R.id.tablayout, while tablayout holds the literal
		 * 0x7f0c0092. The two agree only if R's value is that same number.
		 */
		@IdRes
		public static final int tabLayout = R.id.tablayout;
		/**
		 * action0 is entry 269 (0x10d). An id only has to be unique within the hierarchy being
		 * searched. When two views carry it, findViewById returns the first one it reaches, so a
		 * layout that repeats a child layout needs the lookup to start from the right parent view.
		 */
		@IdRes
		public static final int action0 = 0x7f0c010d;
		@IdRes
		public static final int action_bar = 0x7f0c0061;
		/**
		 * Entry 0 of the id type. View ids carry no data of their own: a view becomes findable
		 * once android:id in a layout or View.setId gives it this number. Before that it reports
		 * View.NO_ID (-1).
		 */
		@IdRes
		public static final int action_bar_activity_content = 0x7f0c0000;
		@IdRes
		public static final int action_bar_container = 0x7f0c0060;
		@IdRes
		public static final int action_bar_root = 0x7f0c005c;
		/**
		 * Low entries belong to names such as action_bar_spinner (1), home (4), progress_circular
		 * (6), up (9) and view_offset_helper (10). Names such as activity_main sit much higher, at
		 * 0x7c (124).
		 */
		@IdRes
		public static final int action_bar_spinner = 0x7f0c0001;
		@IdRes
		public static final int action_bar_subtitle = 0x7f0c0042;
		@IdRes
		public static final int action_bar_title = 0x7f0c0041;
		@IdRes
		public static final int action_context_bar = 0x7f0c0062;
		@IdRes
		public static final int action_divider = 0x7f0c0111;
		@IdRes
		public static final int action_menu_divider = 0x7f0c0002;
		@IdRes
		public static final int action_menu_presenter = 0x7f0c0003;
		@IdRes
		public static final int action_mode_bar = 0x7f0c005e;
		@IdRes
		public static final int action_mode_bar_stub = 0x7f0c005d;
		@IdRes
		public static final int action_mode_close_button = 0x7f0c0043;
		@IdRes
		public static final int activity_chooser_view_content = 0x7f0c0044;
		@IdRes
		public static final int activity_main = 0x7f0c007c;
		@IdRes
		public static final int ad = 0x7f0c011d;
		@IdRes
		public static final int addTopic = 0x7f0c0099;
		@IdRes
		public static final int addamazevideo_layout = 0x7f0c00a3;
		@IdRes
		public static final int addfriend_share = 0x7f0c0070;
		@IdRes
		public static final int addmoment = 0x7f0c0095;
		@IdRes
		public static final int addphoto_layout = 0x7f0c00a1;
		@IdRes
		public static final int addtype_layout = 0x7f0c009e;
		@IdRes
		public static final int albumRecyclerView = 0x7f0c00e6;
		@IdRes
		public static final int albumRecyclerViewLayout = 0x7f0c00e5;
		@IdRes
		public static final int albumRecyclerView_bg = 0x7f0c00e7;
		@IdRes
		public static final int alertTitle = 0x7f0c0050;
		@IdRes
		public static final int alias = 0x7f0c0087;
		@IdRes
		public static final int allTopic = 0x7f0c011b;
		@IdRes
		public static final int allUserRecyclerView = 0x7f0c00b4;
		@IdRes
		public static final int all_friend_layout = 0x7f0c00b7;
		@IdRes
		public static final int all_friend_select = 0x7f0c00b8;
		@IdRes
		public static final int all_layout = 0x7f0c00b5;
		@IdRes
		public static final int all_select = 0x7f0c00b6;
		/**
		 * always (0x3a), beginning (0x38) and middle (0x39) are adjacent entries 56 to 58, even
		 * though alphabetical order scatters them through the class. collapseActionView, ifRoom,
		 * never, withText, fixed and scrollable continue the run at 0x3b to 0x40.
		 */
		@IdRes
		public static final int always = 0x7f0c003a;
		@IdRes
		public static final int amazename = 0x7f0c00f3;
		@IdRes
		public static final int amazevideo_feelcount = 0x7f0c00a6;
		@IdRes
		public static final int amazevideo_image = 0x7f0c00a4;
		@IdRes
		public static final int amazevideo_title = 0x7f0c00a5;
		@IdRes
		public static final int amazevideo_viewcount = 0x7f0c00a7;
		@IdRes
		public static final int banner = 0x7f0c012e;
		@IdRes
		public static final int beginning = 0x7f0c0038;
		@IdRes
		public static final int blank = 0x7f0c00f6;
		@IdRes
		public static final int blankDivider = 0x7f0c0150;
		/**
		 * bottom, center, center_horizontal, center_vertical, end, fill_vertical, left, right,
		 * start and top hold entries 29 to 38 (0x1d to 0x26) in that order, although fill_vertical
		 * and the others sit far apart in the listing.
		 */
		@IdRes
		public static final int bottom = 0x7f0c001d;
		@IdRes
		public static final int bottomPlaceHolderView = 0x7f0c00c1;
		@IdRes
		public static final int bottomView = 0x7f0c00c3;
		@IdRes
		public static final int btn_add = 0x7f0c00cc;
		@IdRes
		public static final int btn_image = 0x7f0c00cf;
		@IdRes
		public static final int btn_keyboard = 0x7f0c00c8;
		@IdRes
		public static final int btn_photo = 0x7f0c00d0;
		@IdRes
		public static final int btn_record = 0x7f0c00e1;
		@IdRes
		public static final int btn_send = 0x7f0c00cd;
		@IdRes
		public static final int btn_video = 0x7f0c00d1;
		@IdRes
		public static final int btn_voice = 0x7f0c00c7;
		@IdRes
		public static final int buttonPanel = 0x7f0c004b;
		@IdRes
		public static final int camera_preview = 0x7f0c00e0;
		@IdRes
		public static final int cancelSearch = 0x7f0c00ea;
		@IdRes
		public static final int cancel_action = 0x7f0c010e;
		@IdRes
		public static final int center = 0x7f0c001e;
		/**
		 * centerCrop, centerInside, fitCenter, fitEnd, fitStart, fitXY and focusCrop take 0x31 to
		 * 0x37, entries 49 to 55, one after another in value though not in the listing.
		 */
		@IdRes
		public static final int centerCrop = 0x7f0c0031;
		@IdRes
		public static final int centerInside = 0x7f0c0032;
		@IdRes
		public static final int center_horizontal = 0x7f0c001f;
		@IdRes
		public static final int center_vertical = 0x7f0c0020;
		@IdRes
		public static final int checkbox = 0x7f0c0059;
		@IdRes
		public static final int chronometer = 0x7f0c0114;
		@IdRes
		public static final int clearConversation = 0x7f0c0084;
		@IdRes
		public static final int clearSearchText = 0x7f0c00e9;
		/**
		 * clip_horizontal (0x2c), clip_vertical (0x2d), fill (0x2e), fill_horizontal (0x2f) and
		 * mini (0x30) sit right below the centerCrop run. multiply, screen, src_atop, src_in and
		 * src_over hold 0x27 to 0x2b just before them.
		 */
		@IdRes
		public static final int clip_horizontal = 0x7f0c002c;
		@IdRes
		public static final int clip_vertical = 0x7f0c002d;
		@IdRes
		public static final int collapseActionView = 0x7f0c003b;
		@IdRes
		public static final int comment = 0x7f0c0105;
		@IdRes
		public static final int commentCountText = 0x7f0c0128;
		@IdRes
		public static final int commentDivider = 0x7f0c0153;
		@IdRes
		public static final int commentEditText = 0x7f0c0122;
		@IdRes
		public static final int commentEditText_layout = 0x7f0c0121;
		@IdRes
		public static final int commentImg = 0x7f0c0127;
		@IdRes
		public static final int commentImgLayout = 0x7f0c0126;
		@IdRes
		public static final int commentListView = 0x7f0c0154;
		@IdRes
		public static final int commentPlaceholder = 0x7f0c0125;
		@IdRes
		public static final int commentSend = 0x7f0c0123;
		@IdRes
		public static final int commentText_layout = 0x7f0c0124;
		@IdRes
		public static final int contacts_layout = 0x7f0c0076;
		@IdRes
		public static final int contentPanel = 0x7f0c0051;
		@IdRes
		public static final int contentText = 0x7f0c011f;
		@IdRes
		public static final int contentTextInfo = 0x7f0c0135;
		@IdRes
		public static final int copyTv = 0x7f0c00db;
		@IdRes
		public static final int countTextView = 0x7f0c009a;
		@IdRes
		public static final int custom = 0x7f0c0057;
		@IdRes
		public static final int customPanel = 0x7f0c0056;
		@IdRes
		public static final int customRecyclerview = 0x7f0c00e4;
		@IdRes
		public static final int decor_content_parent = 0x7f0c005f;
		@IdRes
		public static final int default_activity_button = 0x7f0c0047;
		@IdRes
		public static final int delete = 0x7f0c0089;
		@IdRes
		public static final int deleteMoment = 0x7f0c013c;
		@IdRes
		public static final int deleteTv = 0x7f0c00dc;
		@IdRes
		public static final int description = 0x7f0c00f7;
		@IdRes
		public static final int design_bottom_sheet = 0x7f0c00d3;
		@IdRes
		public static final int design_menu_item_action_area = 0x7f0c00da;
		@IdRes
		public static final int design_menu_item_action_area_stub = 0x7f0c00d9;
		@IdRes
		public static final int design_menu_item_text = 0x7f0c00d8;
		@IdRes
		public static final int design_navigation_view = 0x7f0c00d7;
		/**
		 * listMode, normal and tabMode hold 0x0b to 0x0d. disableHome, homeAsUp, none, showCustom,
		 * showHome, showTitle and useLogo follow at 0x0e to 0x14. enterAlways,
		 * enterAlwaysCollapsed, exitUntilCollapsed, scroll, snap, wrap_content, parallax and pin
		 * fill 0x15 to 0x1c, meeting the bottom-to-top run at 0x1d.
		 */
		@IdRes
		public static final int disableHome = 0x7f0c000e;
		@IdRes
		public static final int dont_share_layout = 0x7f0c00bb;
		@IdRes
		public static final int dont_share_select = 0x7f0c00bc;
		@IdRes
		public static final int dont_share_textview = 0x7f0c00bd;
		@IdRes
		public static final int duration = 0x7f0c0132;
		/**
		 * editText (0x7f0c0098) and edittext (0x7f0c00b3) differ only in letter case and hold
		 * different entries, 152 and 179. A view tagged with one is not found by a lookup with the
		 * other, and edit_query (0x63) is a third, separate id.
		 */
		@IdRes
		public static final int editText = 0x7f0c0098;
		@IdRes
		public static final int edit_query = 0x7f0c0063;
		@IdRes
		public static final int edittext = 0x7f0c00b3;
		@IdRes
		public static final int end = 0x7f0c0021;
		@IdRes
		public static final int endDivider = 0x7f0c0155;
		@IdRes
		public static final int end_padder = 0x7f0c0118;
		@IdRes
		public static final int enterAlways = 0x7f0c0015;
		@IdRes
		public static final int enterAlwaysCollapsed = 0x7f0c0016;
		@IdRes
		public static final int error = 0x7f0c00e3;
		@IdRes
		public static final int exitUntilCollapsed = 0x7f0c0017;
		@IdRes
		public static final int expandTextView = 0x7f0c0133;
		@IdRes
		public static final int expand_activities_button = 0x7f0c0045;
		@IdRes
		public static final int expanded_menu = 0x7f0c0058;
		@IdRes
		public static final int favourite = 0x7f0c014c;
		@IdRes
		public static final int favouriteImg = 0x7f0c012a;
		@IdRes
		public static final int fill = 0x7f0c002e;
		@IdRes
		public static final int fill_horizontal = 0x7f0c002f;
		@IdRes
		public static final int fill_vertical = 0x7f0c0022;
		@IdRes
		public static final int firstMessageLayout = 0x7f0c0145;
		@IdRes
		public static final int firstPinyin = 0x7f0c010b;
		@IdRes
		public static final int fitCenter = 0x7f0c0033;
		@IdRes
		public static final int fitEnd = 0x7f0c0034;
		@IdRes
		public static final int fitStart = 0x7f0c0035;
		@IdRes
		public static final int fitXY = 0x7f0c0036;
		@IdRes
		public static final int fixed = 0x7f0c003f;
		@IdRes
		public static final int focusCrop = 0x7f0c0037;
		@IdRes
		public static final int forward = 0x7f0c014b;
		@IdRes
		public static final int forwardImg = 0x7f0c012b;
		@IdRes
		public static final int forwardSummary = 0x7f0c009b;
		@IdRes
		public static final int frameLayout = 0x7f0c0096;
		@IdRes
		public static final int guideGroup = 0x7f0c008d;
		@IdRes
		public static final int header = 0x7f0c00c4;
		@IdRes
		public static final int headimage = 0x7f0c0082;
		@IdRes
		public static final int headimageRecyclerView = 0x7f0c00b2;
		@IdRes
		public static final int hidememoments = 0x7f0c0079;
		@IdRes
		public static final int hidememomentsText = 0x7f0c0078;
		@IdRes
		public static final int hidetamoments = 0x7f0c007b;
		@IdRes
		public static final int hidetamomentsText = 0x7f0c007a;
		@IdRes
		public static final int hint = 0x7f0c0157;
		@IdRes
		public static final int home = 0x7f0c0004;
		@IdRes
		public static final int homeAsUp = 0x7f0c000f;
		@IdRes
		public static final int icon = 0x7f0c0049;
		@IdRes
		public static final int icon_message = 0x7f0c0140;
		@IdRes
		public static final int ifRoom = 0x7f0c003c;
		@IdRes
		public static final int image = 0x7f0c0046;
		@IdRes
		public static final int imageView = 0x7f0c008e;
		@IdRes
		public static final int include_toolbar = 0x7f0c007d;
		@IdRes
		public static final int info = 0x7f0c0117;
		@IdRes
		public static final int input = 0x7f0c00cb;
		@IdRes
		public static final int input_panel = 0x7f0c007f;
		@IdRes
		public static final int introduce_layout = 0x7f0c009c;
		@IdRes
		public static final int isOri = 0x7f0c008f;
		@IdRes
		public static final int isSelected = 0x7f0c0108;
		@IdRes
		public static final int isfollowed = 0x7f0c0142;
		@IdRes
		public static final int isfriend = 0x7f0c0143;
		/**
		 * item_touch_helper_previous_elevation is entry 5. Ids like this can also key
		 * View.setTag(int, Object), which takes a resource id as its key so that tags stored under
		 * different ids do not overwrite each other.
		 */
		@IdRes
		public static final int item_touch_helper_previous_elevation = 0x7f0c0005;
		@IdRes
		public static final int labelListView = 0x7f0c0149;
		@IdRes
		public static final int lastMessage = 0x7f0c013d;
		@IdRes
		public static final int layout_messages = 0x7f0c013f;
		@IdRes
		public static final int layout_system = 0x7f0c013e;
		@IdRes
		public static final int left = 0x7f0c0023;
		@IdRes
		public static final int leftAvatar = 0x7f0c00fb;
		@IdRes
		public static final int leftMessage = 0x7f0c00fd;
		@IdRes
		public static final int leftPanel = 0x7f0c00fa;
		@IdRes
		public static final int leftVoiceDuration = 0x7f0c0136;
		@IdRes
		public static final int line1 = 0x7f0c0112;
		@IdRes
		public static final int line3 = 0x7f0c0116;
		@IdRes
		public static final int listMode = 0x7f0c000b;
		@IdRes
		public static final int list_item = 0x7f0c0048;
		@IdRes
		public static final int ll_content = 0x7f0c0119;
		@IdRes
		public static final int mainLayout = 0x7f0c0090;
		/**
		 * mainRecyclerView (0x7e), main_recyclerview (0xc2), recyclerview (0x85) and
		 * customRecyclerview (0xe4) are four separate ids with entries 126, 194, 133 and 228. The
		 * names look alike, so the exact spelling decides which view is found.
		 */
		@IdRes
		public static final int mainRecyclerView = 0x7f0c007e;
		@IdRes
		public static final int main_recyclerview = 0x7f0c00c2;
		@IdRes
		public static final int main_viewpager = 0x7f0c00b1;
		@IdRes
		public static final int mask = 0x7f0c00dd;
		@IdRes
		public static final int media_actions = 0x7f0c0110;
		@IdRes
		public static final int message = 0x7f0c0077;
		@IdRes
		public static final int messageDetail = 0x7f0c012d;
		@IdRes
		public static final int messageLayout = 0x7f0c0139;
		@IdRes
		public static final int messageTextView = 0x7f0c012c;
		@IdRes
		public static final int messageinvite = 0x7f0c00f4;
		@IdRes
		public static final int microphone = 0x7f0c0156;
		@IdRes
		public static final int middle = 0x7f0c0039;
		@IdRes
		public static final int mini = 0x7f0c0030;
		@IdRes
		public static final int morePanel = 0x7f0c00ce;
		@IdRes
		public static final int multiImageView = 0x7f0c0147;
		@IdRes
		public static final int multiply = 0x7f0c0027;
		@IdRes
		public static final int myqrcode = 0x7f0c00af;
		@IdRes
		public static final int name = 0x7f0c0083;
		@IdRes
		public static final int navigation_header_container = 0x7f0c00d6;
		@IdRes
		public static final int never = 0x7f0c003d;
		@IdRes
		public static final int newFriendNumber = 0x7f0c0109;
		@IdRes
		public static final int next_nav = 0x7f0c00f2;
		@IdRes
		public static final int next_nav_text = 0x7f0c00f1;
		@IdRes
		public static final int none = 0x7f0c0010;
		@IdRes
		public static final int normal = 0x7f0c000c;
		@IdRes
		public static final int operationLayout = 0x7f0c014a;
		@IdRes
		public static final int origin = 0x7f0c013b;
		@IdRes
		public static final int pager = 0x7f0c008c;
		@IdRes
		public static final int parallax = 0x7f0c001b;
		@IdRes
		public static final int parentPanel = 0x7f0c004d;
		@IdRes
		public static final int photoNumber = 0x7f0c0107;
		@IdRes
		public static final int photoRecyclerView = 0x7f0c00a2;
		@IdRes
		public static final int photoimage = 0x7f0c0106;
		@IdRes
		public static final int pin = 0x7f0c001c;
		@IdRes
		public static final int pointLayout = 0x7f0c012f;
		@IdRes
		public static final int praiseListScrollView = 0x7f0c014f;
		@IdRes
		public static final int praiseListScrollViewBlankDivider = 0x7f0c014e;
		@IdRes
		public static final int praiseListView = 0x7f0c0152;
		@IdRes
		public static final int praiseListViewArrow = 0x7f0c0151;
		@IdRes
		public static final int previous_nav = 0x7f0c00ee;
		@IdRes
		public static final int previous_nav_text = 0x7f0c00ef;
		@IdRes
		public static final int private_layout = 0x7f0c00be;
		@IdRes
		public static final int private_select = 0x7f0c00bf;
		@IdRes
		public static final int progress_circular = 0x7f0c0006;
		@IdRes
		public static final int progress_horizontal = 0x7f0c0007;
		@IdRes
		public static final int progress_left = 0x7f0c00de;
		@IdRes
		public static final int progress_right = 0x7f0c00df;
		@IdRes
		public static final int publishTime = 0x7f0c0144;
		@IdRes
		public static final int publishmoment_addamazevideo = 0x7f0c009f;
		@IdRes
		public static final int publishmoment_addphoto = 0x7f0c00a0;
		@IdRes
		public static final int publishmoment_addphoto_cancel = 0x7f0c009d;
		/**
		 * qq (0x72), weibo (0x73) and weixin (0x71) are neighbouring entries with addfriend_share
		 * (0x70), qrcode_layout (0x74), scan_qrcode_layout (0x75) and contacts_layout (0x76).
		 * Together they form a run from 112 to 118 spread across the alphabetical listing.
		 */
		@IdRes
		public static final int qq = 0x7f0c0072;
		@IdRes
		public static final int qrcode = 0x7f0c00ab;
		@IdRes
		public static final int qrcode_layout = 0x7f0c0074;
		@IdRes
		public static final int qrdecoderview = 0x7f0c00ac;
		@IdRes
		public static final int radio = 0x7f0c005b;
		@IdRes
		public static final int recommanduser = 0x7f0c0088;
		@IdRes
		public static final int recyclerview = 0x7f0c0085;
		@IdRes
		public static final int redpoint = 0x7f0c0134;
		@IdRes
		public static final int remark = 0x7f0c008a;
		@IdRes
		public static final int remarkLayout = 0x7f0c0086;
		@IdRes
		public static final int reply = 0x7f0c013a;
		@IdRes
		public static final int right = 0x7f0c0024;
		@IdRes
		public static final int rightAvatar = 0x7f0c00ff;
		@IdRes
		public static final int rightDesc = 0x7f0c0101;
		@IdRes
		public static final int rightMessage = 0x7f0c0100;
		@IdRes
		public static final int rightPanel = 0x7f0c00fe;
		@IdRes
		public static final int rightVoiceDuration = 0x7f0c0138;
		@IdRes
		public static final int root = 0x7f0c008b;
		@IdRes
		public static final int scanLayout = 0x7f0c00ad;
		@IdRes
		public static final int scan_qrcode_layout = 0x7f0c0075;
		@IdRes
		public static final int scanline = 0x7f0c00ae;
		@IdRes
		public static final int screen = 0x7f0c0028;
		@IdRes
		public static final int scroll = 0x7f0c0018;
		@IdRes
		public static final int scrollIndicatorDown = 0x7f0c0055;
		@IdRes
		public static final int scrollIndicatorUp = 0x7f0c0052;
		@IdRes
		public static final int scrollView = 0x7f0c0053;
		@IdRes
		public static final int scrollViewWithScrollListener = 0x7f0c0097;
		@IdRes
		public static final int scrollable = 0x7f0c0040;
		@IdRes
		public static final int searchLayout = 0x7f0c00eb;
		@IdRes
		public static final int searchLinaerLayout = 0x7f0c00b0;
		@IdRes
		public static final int search_badge = 0x7f0c0065;
		@IdRes
		public static final int search_bar = 0x7f0c0064;
		@IdRes
		public static final int search_button = 0x7f0c0066;
		@IdRes
		public static final int search_close_btn = 0x7f0c006b;
		@IdRes
		public static final int search_edit_frame = 0x7f0c0067;
		@IdRes
		public static final int search_go_btn = 0x7f0c006d;
		@IdRes
		public static final int search_mag_icon = 0x7f0c0068;
		@IdRes
		public static final int search_plate = 0x7f0c0069;
		@IdRes
		public static final int search_src_text = 0x7f0c006a;
		@IdRes
		public static final int search_textview = 0x7f0c00ec;
		@IdRes
		public static final int search_voice_btn = 0x7f0c006e;
		@IdRes
		public static final int secondMessageLayout = 0x7f0c0146;
		@IdRes
		public static final int select_dialog_listview = 0x7f0c006f;
		@IdRes
		public static final int sendError = 0x7f0c0104;
		@IdRes
		public static final int sendStatus = 0x7f0c0102;
		@IdRes
		public static final int sender = 0x7f0c00fc;
		@IdRes
		public static final int sending = 0x7f0c0103;
		@IdRes
		public static final int shareto_layout = 0x7f0c00a8;
		@IdRes
		public static final int shareto_select = 0x7f0c00b9;
		/**
		 * shareto_textView (0x7f0c00a9) and shareto_textview (0x7f0c00ba) differ only in case.
		 * They are entries 169 and 186 and cannot be swapped.
		 */
		@IdRes
		public static final int shareto_textView = 0x7f0c00a9;
		@IdRes
		public static final int shareto_textview = 0x7f0c00ba;
		@IdRes
		public static final int shortcut = 0x7f0c005a;
		@IdRes
		public static final int showCustom = 0x7f0c0011;
		@IdRes
		public static final int showHome = 0x7f0c0012;
		@IdRes
		public static final int showTitle = 0x7f0c0013;
		@IdRes
		public static final int simpleDraweeView = 0x7f0c0131;
		@IdRes
		public static final int skip = 0x7f0c011e;
		@IdRes
		public static final int snackbar_action = 0x7f0c00d5;
		@IdRes
		public static final int snackbar_text = 0x7f0c00d4;
		@IdRes
		public static final int snap = 0x7f0c0019;
		@IdRes
		public static final int spacer = 0x7f0c004c;
		@IdRes
		public static final int splash = 0x7f0c011c;
		@IdRes
		public static final int split_action_bar = 0x7f0c0008;
		@IdRes
		public static final int src_atop = 0x7f0c0029;
		@IdRes
		public static final int src_in = 0x7f0c002a;
		@IdRes
		public static final int src_over = 0x7f0c002b;
		/**
		 * sreach_textview (0xe8) and search_textview (0xec) are distinct entries, 232 and 236,
		 * each reaching only the view tagged with its own number.
		 */
		@IdRes
		public static final int sreach_textview = 0x7f0c00e8;
		@IdRes
		public static final int starImage = 0x7f0c0141;
		@IdRes
		public static final int start = 0x7f0c0025;
		@IdRes
		public static final int status = 0x7f0c00f5;
		@IdRes
		public static final int status_bar_latest_event_content = 0x7f0c010f;
		@IdRes
		public static final int submit_area = 0x7f0c006c;
		@IdRes
		public static final int swipeRefreshLayout = 0x7f0c00c0;
		@IdRes
		public static final int systemMessage = 0x7f0c00f9;
		@IdRes
		public static final int tabLayoutLinearLayout = 0x7f0c00c5;
		@IdRes
		public static final int tabMode = 0x7f0c000d;
		/**
		 * tablayout is the literal 0x7f0c0092 (entry 146). tabLayout at the top of the class takes
		 * R.id.tablayout instead, and tabLayoutLinearLayout (0xc5) is a third, separate id.
		 */
		@IdRes
		public static final int tablayout = 0x7f0c0092;
		@IdRes
		public static final int text = 0x7f0c00f8;
		@IdRes
		public static final int text2 = 0x7f0c0115;
		@IdRes
		public static final int textHeader = 0x7f0c010c;
		@IdRes
		public static final int textPlus = 0x7f0c0120;
		@IdRes
		public static final int textSpacerNoButtons = 0x7f0c0054;
		@IdRes
		public static final int text_panel = 0x7f0c00ca;
		@IdRes
		public static final int thumbup = 0x7f0c014d;
		@IdRes
		public static final int thumbupImg = 0x7f0c0129;
		@IdRes
		public static final int thumbupText = 0x7f0c0130;
		@IdRes
		public static final int time = 0x7f0c0113;
		@IdRes
		public static final int title = 0x7f0c004a;
		@IdRes
		public static final int title_template = 0x7f0c004f;
		@IdRes
		public static final int toolBar = 0x7f0c00ed;
		/**
		 * toolBar_adduser holds 0x7f0c0093 (entry 147) directly, while addFriend mirrors
		 * R.id.toolBar_adduser. Code reading either name reaches the same view only when R and
		 * this literal agree.
		 */
		@IdRes
		public static final int toolBar_adduser = 0x7f0c0093;
		@IdRes
		public static final int toolBar_title = 0x7f0c00f0;
		@IdRes
		public static final int top = 0x7f0c0026;
		@IdRes
		public static final int topLayout = 0x7f0c0091;
		@IdRes
		public static final int topPanel = 0x7f0c004e;
		@IdRes
		public static final int topicCoverView = 0x7f0c00e2;
		@IdRes
		public static final int touch_outside = 0x7f0c00d2;
		@IdRes
		public static final int triangle_view = 0x7f0c011a;
		@IdRes
		public static final int up = 0x7f0c0009;
		@IdRes
		public static final int useLogo = 0x7f0c0014;
		@IdRes
		public static final int userLayout = 0x7f0c0081;
		@IdRes
		public static final int username = 0x7f0c00aa;
		@IdRes
		public static final int video = 0x7f0c00c6;
		@IdRes
		public static final int videoLayout = 0x7f0c0148;
		@IdRes
		public static final int videoName = 0x7f0c010a;
		@IdRes
		public static final int view_offset_helper = 0x7f0c000a;
		/**
		 * viewpager (0x94), main_viewpager (0xb1) and pager (0x8c) are three separate ids, entries
		 * 148, 177 and 140.
		 */
		@IdRes
		public static final int viewpager = 0x7f0c0094;
		@IdRes
		public static final int voiceIcon = 0x7f0c0137;
		@IdRes
		public static final int voice_panel = 0x7f0c00c9;
		@IdRes
		public static final int voice_sending = 0x7f0c0080;
		@IdRes
		public static final int weibo = 0x7f0c0073;
		@IdRes
		public static final int weixin = 0x7f0c0071;
		@IdRes
		public static final int withText = 0x7f0c003e;
		/**
		 * wrap_content closes the class but holds a low entry, 26 (0x1a), inside the run that
		 * starts with enterAlways at 0x15. Position in the listing says nothing about the value.
		 */
		@IdRes
		public static final int wrap_content = 0x7f0c001a;
	}

	/**
	 * Drawable ids use type byte 0x02 and run from 0x7f020000 to 0x7f02011c. Values rise with
	 * source order except for notification_template_icon_bg (0x11a) and the two
	 * ssdk_oks_classic_platfrom_cell_back_ fields (0x11b and 0x11c), which sit at the top of the
	 * range though declared mid-list. The ids are keys for ContextCompat.getDrawable,
	 * Resources.getDrawable or ImageView.setImageResource, which build the drawable when called.
	 */
	public static final class drawable {
		/**
		 * The abc_ drawables take entries 0 to 74 (0x00 to 0x4a), one per line, and ad_skip_bg
		 * opens the next group at 75.
		 */
		@DrawableRes
		public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
		@DrawableRes
		public static final int abc_action_bar_item_background_material = 0x7f020001;
		@DrawableRes
		public static final int abc_btn_borderless_material = 0x7f020002;
		@DrawableRes
		public static final int abc_btn_check_material = 0x7f020003;
		@DrawableRes
		public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020004;
		@DrawableRes
		public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020005;
		@DrawableRes
		public static final int abc_btn_colored_material = 0x7f020006;
		@DrawableRes
		public static final int abc_btn_default_mtrl_shape = 0x7f020007;
		@DrawableRes
		public static final int abc_btn_radio_material = 0x7f020008;
		@DrawableRes
		public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020009;
		@DrawableRes
		public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f02000a;
		@DrawableRes
		public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f02000b;
		@DrawableRes
		public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000c;
		@DrawableRes
		public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000d;
		@DrawableRes
		public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000e;
		@DrawableRes
		public static final int abc_cab_background_internal_bg = 0x7f02000f;
		@DrawableRes
		public static final int abc_cab_background_top_material = 0x7f020010;
		@DrawableRes
		public static final int abc_cab_background_top_mtrl_alpha = 0x7f020011;
		@DrawableRes
		public static final int abc_control_background_material = 0x7f020012;
		@DrawableRes
		public static final int abc_dialog_material_background_dark = 0x7f020013;
		@DrawableRes
		public static final int abc_dialog_material_background_light = 0x7f020014;
		@DrawableRes
		public static final int abc_edit_text_material = 0x7f020015;
		@DrawableRes
		public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020016;
		@DrawableRes
		public static final int abc_ic_clear_mtrl_alpha = 0x7f020017;
		@DrawableRes
		public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020018;
		@DrawableRes
		public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020019;
		@DrawableRes
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f02001a;
		@DrawableRes
		public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f02001b;
		@DrawableRes
		public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f02001c;
		@DrawableRes
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001d;
		@DrawableRes
		public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001e;
		@DrawableRes
		public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001f;
		@DrawableRes
		public static final int abc_ic_search_api_mtrl_alpha = 0x7f020020;
		@DrawableRes
		public static final int abc_ic_star_black_16dp = 0x7f020021;
		@DrawableRes
		public static final int abc_ic_star_black_36dp = 0x7f020022;
		@DrawableRes
		public static final int abc_ic_star_half_black_16dp = 0x7f020023;
		@DrawableRes
		public static final int abc_ic_star_half_black_36dp = 0x7f020024;
		@DrawableRes
		public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f020025;
		@DrawableRes
		public static final int abc_item_background_holo_dark = 0x7f020026;
		@DrawableRes
		public static final int abc_item_background_holo_light = 0x7f020027;
		@DrawableRes
		public static final int abc_list_divider_mtrl_alpha = 0x7f020028;
		@DrawableRes
		public static final int abc_list_focused_holo = 0x7f020029;
		@DrawableRes
		public static final int abc_list_longpressed_holo = 0x7f02002a;
		@DrawableRes
		public static final int abc_list_pressed_holo_dark = 0x7f02002b;
		@DrawableRes
		public static final int abc_list_pressed_holo_light = 0x7f02002c;
		@DrawableRes
		public static final int abc_list_selector_background_transition_holo_dark = 0x7f02002d;
		@DrawableRes
		public static final int abc_list_selector_background_transition_holo_light = 0x7f02002e;
		@DrawableRes
		public static final int abc_list_selector_disabled_holo_dark = 0x7f02002f;
		@DrawableRes
		public static final int abc_list_selector_disabled_holo_light = 0x7f020030;
		@DrawableRes
		public static final int abc_list_selector_holo_dark = 0x7f020031;
		@DrawableRes
		public static final int abc_list_selector_holo_light = 0x7f020032;
		@DrawableRes
		public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f020033;
		@DrawableRes
		public static final int abc_popup_background_mtrl_mult = 0x7f020034;
		@DrawableRes
		public static final int abc_ratingbar_full_material = 0x7f020035;
		@DrawableRes
		public static final int abc_ratingbar_indicator_material = 0x7f020036;
		@DrawableRes
		public static final int abc_ratingbar_small_material = 0x7f020037;
		@DrawableRes
		public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f020038;
		@DrawableRes
		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f020039;
		@DrawableRes
		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f02003a;
		@DrawableRes
		public static final int abc_scrubber_primary_mtrl_alpha = 0x7f02003b;
		@DrawableRes
		public static final int abc_scrubber_track_mtrl_alpha = 0x7f02003c;
		@DrawableRes
		public static final int abc_seekbar_thumb_material = 0x7f02003d;
		@DrawableRes
		public static final int abc_seekbar_track_material = 0x7f02003e;
		@DrawableRes
		public static final int abc_spinner_mtrl_am_alpha = 0x7f02003f;
		@DrawableRes
		public static final int abc_spinner_textfield_background_material = 0x7f020040;
		@DrawableRes
		public static final int abc_switch_thumb_material = 0x7f020041;
		@DrawableRes
		public static final int abc_switch_track_mtrl_alpha = 0x7f020042;
		@DrawableRes
		public static final int abc_tab_indicator_material = 0x7f020043;
		@DrawableRes
		public static final int abc_tab_indicator_mtrl_alpha = 0x7f020044;
		@DrawableRes
		public static final int abc_text_cursor_material = 0x7f020045;
		@DrawableRes
		public static final int abc_textfield_activated_mtrl_alpha = 0x7f020046;
		@DrawableRes
		public static final int abc_textfield_default_mtrl_alpha = 0x7f020047;
		@DrawableRes
		public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020048;
		@DrawableRes
		public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020049;
		@DrawableRes
		public static final int abc_textfield_search_material = 0x7f02004a;
		@DrawableRes
		public static final int ad_skip_bg = 0x7f02004b;

		@DrawableRes
		public static final int addfriend_icon_contacts = 0x7f02004c;
		@DrawableRes
		public static final int addfriend_icon_myqr = 0x7f02004d;
		@DrawableRes
		public static final int addfriend_icon_scanqr = 0x7f02004e;

		/**
		 * animation_voice (0x4f) is entry 79. No field here links it to left_voice1 to left_voice3
		 * or right_voice1 to right_voice3; each is an independent key.
		 */
		@DrawableRes
		public static final int animation_voice = 0x7f02004f;
		@DrawableRes
		public static final int bar_blue_back = 0x7f020050;
		@DrawableRes
		public static final int bar_blue_back_pressed = 0x7f020051;
		@DrawableRes
		public static final int bg_bubble_blue = 0x7f020052;
		@DrawableRes
		public static final int bg_bubble_white = 0x7f020053;
		@DrawableRes
		public static final int bg_inputbox = 0x7f020054;
		@DrawableRes
		public static final int bg_play = 0x7f020055;
		@DrawableRes
		public static final int bg_voice_sending = 0x7f020056;

		@DrawableRes
		public static final int blank_collection = 0x7f020057;
		/**
		 * blank_friend here is 0x7f020058, while R2.string.blank_friend is 0x7f06003e. The shared
		 * name does not make them interchangeable, because both the type byte and the entry (88
		 * against 62) differ.
		 */
		@DrawableRes
		public static final int blank_friend = 0x7f020058;
		@DrawableRes
		public static final int blank_friend_arrow = 0x7f020059;
		@DrawableRes
		public static final int blank_moment = 0x7f02005a;

		@DrawableRes
		public static final int btn_blue_back = 0x7f02005b;
		/**
		 * R2.drawable.btn_send is 0x7f02005c and R2.id.btn_send is 0x7f0c00cd. setImageResource
		 * needs the first, and a findViewById lookup needs the second.
		 */
		@DrawableRes
		public static final int btn_send = 0x7f02005c;
		@DrawableRes
		public static final int btn_video = 0x7f02005d;
		@DrawableRes
		public static final int btn_video_hover = 0x7f02005e;
		@DrawableRes
		public static final int btn_video_record = 0x7f02005f;
		@DrawableRes
		public static final int btn_voice_normal = 0x7f020060;
		@DrawableRes
		public static final int btn_voice_pressed = 0x7f020061;
		@DrawableRes
		public static final int bubble_blue = 0x7f020062;
		@DrawableRes
		public static final int bubble_white = 0x7f020063;

		@DrawableRes
		public static final int comment_icon_placeholder_headimage_40dp = 0x7f020064;

		@DrawableRes
		public static final int common_arrow_down = 0x7f020065;
		@DrawableRes
		public static final int common_arrow_up = 0x7f020066;
		@DrawableRes
		public static final int common_blank = 0x7f020067;
		@DrawableRes
		public static final int common_edittext_cursor_black = 0x7f020068;
		@DrawableRes
		public static final int common_icon_arrow_big = 0x7f020069;
		@DrawableRes
		public static final int common_icon_cancel = 0x7f02006a;
		@DrawableRes
		public static final int common_icon_previous = 0x7f02006b;
		@DrawableRes
		public static final int common_icon_previous_normal = 0x7f02006c;
		@DrawableRes
		public static final int common_icon_previous_pressed = 0x7f02006d;
		@DrawableRes
		public static final int common_icon_sreach = 0x7f02006e;

		@DrawableRes
		public static final int contact_shape_add_bg = 0x7f02006f;
		@DrawableRes
		public static final int contact_shape_invite_bg = 0x7f020070;
		@DrawableRes
		public static final int design_fab_background = 0x7f020071;
		@DrawableRes
		public static final int design_snackbar_background = 0x7f020072;
		@DrawableRes
		public static final int detail_up_arrow = 0x7f020073;
		/**
		 * doublelineuser_status_textview is drawable entry 116 (0x74) here and color entry 111
		 * (0x6f) in R2.color: two separate resources under one name.
		 */
		@DrawableRes
		public static final int doublelineuser_status_textview = 0x7f020074;

		@DrawableRes
		public static final int head_other = 0x7f020075;
		@DrawableRes
		public static final int ic = 0x7f020076;
		@DrawableRes
		public static final int ic_add_input = 0x7f020077;
		@DrawableRes
		public static final int ic_conversation_message = 0x7f020078;
		@DrawableRes
		public static final int ic_conversation_system = 0x7f020079;
		@DrawableRes
		public static final int ic_error = 0x7f02007a;
		@DrawableRes
		public static final int ic_image = 0x7f02007b;
		@DrawableRes
		public static final int ic_keyboard = 0x7f02007c;
		@DrawableRes
		public static final int ic_keyboard_hover = 0x7f02007d;
		@DrawableRes
		public static final int ic_keyboard_input = 0x7f02007e;
		@DrawableRes
		public static final int ic_me = 0x7f02007f;
		@DrawableRes
		public static final int ic_more = 0x7f020080;
		@DrawableRes
		public static final int ic_more_hover = 0x7f020081;
		@DrawableRes
		public static final int ic_photography = 0x7f020082;
		@DrawableRes
		public static final int ic_video = 0x7f020083;
		@DrawableRes
		public static final int ic_voice = 0x7f020084;
		@DrawableRes
		public static final int ic_voice_hover = 0x7f020085;
		@DrawableRes
		public static final int ic_voice_input = 0x7f020086;
		@DrawableRes
		public static final int icon_more = 0x7f020087;
		@DrawableRes
		public static final int icon_more_normal = 0x7f020088;
		@DrawableRes
		public static final int icon_more_pressed = 0x7f020089;
		@DrawableRes
		public static final int icon_play = 0x7f02008a;
		@DrawableRes
		public static final int icon_praise_scrolllist = 0x7f02008b;
		@DrawableRes
		public static final int icon_praise_scrolllist_normal = 0x7f02008c;
		@DrawableRes
		public static final int icon_praise_scrolllist_pressed = 0x7f02008d;
		@DrawableRes
		public static final int icon_topic_botton = 0x7f02008e;
		@DrawableRes
		public static final int item_singlelineuser_icon_select = 0x7f02008f;
		@DrawableRes
		public static final int item_singlelineuser_icon_select_selected = 0x7f020090;
		@DrawableRes
		public static final int item_singlelineuser_icon_select_unselected = 0x7f020091;
		@DrawableRes
		public static final int label_shape_normal = 0x7f020092;
		/**
		 * left_voice is 0x93, and left_voice1 to left_voice3 are the consecutive 0x94 to 0x96 (148
		 * to 150). right_voice repeats the same shape at 0xd1 to 0xd4.
		 */
		@DrawableRes
		public static final int left_voice = 0x7f020093;
		@DrawableRes
		public static final int left_voice1 = 0x7f020094;
		@DrawableRes
		public static final int left_voice2 = 0x7f020095;
		@DrawableRes
		public static final int left_voice3 = 0x7f020096;
		/**
		 * microphone1 to microphone5 hold consecutive entries 0x97 to 0x9b (151 to 155). Code that
		 * picks one by adding an offset to microphone1 works only while these five values stay
		 * adjacent and in this order; an explicit array of the five constants does not depend on
		 * that.
		 */
		@DrawableRes
		public static final int microphone1 = 0x7f020097;
		@DrawableRes
		public static final int microphone2 = 0x7f020098;
		@DrawableRes
		public static final int microphone3 = 0x7f020099;
		@DrawableRes
		public static final int microphone4 = 0x7f02009a;
		@DrawableRes
		public static final int microphone5 = 0x7f02009b;
		@DrawableRes
		public static final int moment_icon_adduser = 0x7f02009c;
		@DrawableRes
		public static final int momentdetail_icon_comment = 0x7f02009d;
		@DrawableRes
		public static final int momentdetail_icon_favourite = 0x7f02009e;
		@DrawableRes
		public static final int momentdetail_icon_forward = 0x7f02009f;
		@DrawableRes
		public static final int momentdetail_icon_thumbup = 0x7f0200a0;
		@DrawableRes
		public static final int momentdetail_icon_thumbup_pressed = 0x7f0200a1;
		@DrawableRes
		public static final int momentlist_icon_comment = 0x7f0200a2;
		@DrawableRes
		public static final int momentlist_icon_comment_normal = 0x7f0200a3;
		@DrawableRes
		public static final int momentlist_icon_comment_pressed = 0x7f0200a4;
		@DrawableRes
		public static final int momentlist_icon_favourite = 0x7f0200a5;
		@DrawableRes
		public static final int momentlist_icon_favourite_normal = 0x7f0200a6;
		@DrawableRes
		public static final int momentlist_icon_favourite_pressed = 0x7f0200a7;
		@DrawableRes
		public static final int momentlist_icon_favourite_selected_normal = 0x7f0200a8;
		@DrawableRes
		public static final int momentlist_icon_favourite_selected_pressed = 0x7f0200a9;
		@DrawableRes
		public static final int momentlist_icon_follow = 0x7f0200aa;
		@DrawableRes
		public static final int momentlist_icon_forward = 0x7f0200ab;
		@DrawableRes
		public static final int momentlist_icon_forward_normal = 0x7f0200ac;
		@DrawableRes
		public static final int momentlist_icon_forward_pressed = 0x7f0200ad;
		@DrawableRes
		public static final int momentlist_icon_praise = 0x7f0200ae;
		@DrawableRes
		public static final int momentlist_icon_thumbup = 0x7f0200af;
		@DrawableRes
		public static final int momentlist_icon_thumbup_normal = 0x7f0200b0;
		@DrawableRes
		public static final int momentlist_icon_thumbup_pressed = 0x7f0200b1;
		@DrawableRes
		public static final int momentlist_icon_thumbup_selected_normal = 0x7f0200b2;
		@DrawableRes
		public static final int momentlist_icon_thumbup_selected_pressed = 0x7f0200b3;
		@DrawableRes
		public static final int momentlist_shape_follow_normal = 0x7f0200b4;
		@DrawableRes
		public static final int momentlist_shape_follow_pressed = 0x7f0200b5;
		@DrawableRes
		public static final int momentlist_shape_follow_selected_normal = 0x7f0200b6;
		@DrawableRes
		public static final int momentsindex_icon_addmoment = 0x7f0200b7;
		@DrawableRes
		public static final int momentsindex_icon_addmoment_normal = 0x7f0200b8;

		@DrawableRes
		public static final int myfriend_icon_addfriend = 0x7f0200b9;
		@DrawableRes
		public static final int myfriend_icon_newfriend = 0x7f0200ba;
		@DrawableRes
		public static final int myfriend_shape_addfriend_bg = 0x7f0200bb;
		@DrawableRes
		public static final int myfriend_shape_newfriend_bg = 0x7f0200bc;
		/**
		 * Declared between myfriend_shape_newfriend_bg (0xbc) and point_red_14dp (0xbd) but valued
		 * 0x11a (282), near the top of the range. The values on either side of it stay
		 * consecutive.
		 */
		@DrawableRes
		public static final int notification_template_icon_bg = 0x7f02011a;

		@DrawableRes
		public static final int point_red_14dp = 0x7f0200bd;
		@DrawableRes
		public static final int point_red_5dp = 0x7f0200be;
		@DrawableRes
		public static final int pointreal = 0x7f0200bf;
		@DrawableRes
		public static final int pointvirtual = 0x7f0200c0;

		@DrawableRes
		public static final int publishmoment_icon_addamazevideo = 0x7f0200c1;
		@DrawableRes
		public static final int publishmoment_icon_addmorephoto = 0x7f0200c2;
		@DrawableRes
		public static final int publishmoment_icon_addphoto = 0x7f0200c3;
		@DrawableRes
		public static final int publishmoment_icon_camera = 0x7f0200c4;
		@DrawableRes
		public static final int publishmoment_icon_deletephoto = 0x7f0200c5;
		@DrawableRes
		public static final int publishmoment_icon_feelcount = 0x7f0200c6;
		@DrawableRes
		public static final int publishmoment_icon_photo = 0x7f0200c7;
		@DrawableRes
		public static final int publishmoment_icon_photo_selected = 0x7f0200c8;
		@DrawableRes
		public static final int publishmoment_icon_photo_unselected = 0x7f0200c9;
		@DrawableRes
		public static final int publishmoment_icon_upload = 0x7f0200ca;
		@DrawableRes
		public static final int publishmoment_icon_viewcount = 0x7f0200cb;
		@DrawableRes
		public static final int publishmoment_shape_commentedittext_bg = 0x7f0200cc;

		@DrawableRes
		public static final int qrcode_icon_more = 0x7f0200cd;
		@DrawableRes
		public static final int qrcode_icon_more_normal = 0x7f0200ce;
		@DrawableRes
		public static final int qrcode_icon_more_pressed = 0x7f0200cf;
		@DrawableRes
		public static final int redpoint_text_bg = 0x7f0200d0;
		@DrawableRes
		public static final int right_voice = 0x7f0200d1;
		@DrawableRes
		public static final int right_voice1 = 0x7f0200d2;
		@DrawableRes
		public static final int right_voice2 = 0x7f0200d3;
		@DrawableRes
		public static final int right_voice3 = 0x7f0200d4;

		@DrawableRes
		public static final int scanqrcode_icon_bg = 0x7f0200d5;
		@DrawableRes
		public static final int scanqrcode_icon_scanline = 0x7f0200d6;
		@DrawableRes
		public static final int search_shape_search_bg = 0x7f0200d7;
		@DrawableRes
		public static final int selected_holo_bg = 0x7f0200d8;
		@DrawableRes
		public static final int selector_guide_bg = 0x7f0200d9;

		@DrawableRes
		public static final int selectsharetype_icon_all_select = 0x7f0200da;
		@DrawableRes
		public static final int selectsharetype_icon_delete_select = 0x7f0200db;
		/**
		 * send (0xdc) and send_hover (0xdd) are entries 220 and 221. R2.string.send (0x7f0600ce)
		 * is a string under the same word.
		 */
		@DrawableRes
		public static final int send = 0x7f0200dc;
		@DrawableRes
		public static final int send_hover = 0x7f0200dd;

		@DrawableRes
		public static final int shape_guide_bg_defaut = 0x7f0200de;
		@DrawableRes
		public static final int shape_guide_bg_focus = 0x7f0200df;
		@DrawableRes
		public static final int shape_share_qq_bg = 0x7f0200e0;
		@DrawableRes
		public static final int shape_share_weibo_bg = 0x7f0200e1;
		@DrawableRes
		public static final int shape_share_weixin_bg = 0x7f0200e2;
		@DrawableRes
		public static final int share_icon_circle = 0x7f0200e3;
		@DrawableRes
		public static final int share_icon_phone = 0x7f0200e4;
		@DrawableRes
		public static final int share_icon_qq = 0x7f0200e5;
		@DrawableRes
		public static final int share_icon_wechat = 0x7f0200e6;
		@DrawableRes
		public static final int share_icon_weibo = 0x7f0200e7;

		/**
		 * The ssdk_oks_classic_ drawables start at 0xe8 (232) and rise one per line through
		 * ssdk_oks_classic_pinterest at 0x100 (256). From ssdk_oks_classic_platform_cell_back at
		 * 0x101 they continue to ssdk_oks_ptr_ptr at 0x114 (276), except for the two fields right
		 * after platform_cell_back.
		 */
		@DrawableRes
		public static final int ssdk_oks_classic_alipay = 0x7f0200e8;
		@DrawableRes
		public static final int ssdk_oks_classic_alipaymoments = 0x7f0200e9;
		@DrawableRes
		public static final int ssdk_oks_classic_bluetooth = 0x7f0200ea;
		@DrawableRes
		public static final int ssdk_oks_classic_check_checked = 0x7f0200eb;
		@DrawableRes
		public static final int ssdk_oks_classic_check_default = 0x7f0200ec;
		@DrawableRes
		public static final int ssdk_oks_classic_douban = 0x7f0200ed;
		@DrawableRes
		public static final int ssdk_oks_classic_dropbox = 0x7f0200ee;
		@DrawableRes
		public static final int ssdk_oks_classic_email = 0x7f0200ef;
		@DrawableRes
		public static final int ssdk_oks_classic_evernote = 0x7f0200f0;
		@DrawableRes
		public static final int ssdk_oks_classic_facebook = 0x7f0200f1;
		@DrawableRes
		public static final int ssdk_oks_classic_facebookmessenger = 0x7f0200f2;
		@DrawableRes
		public static final int ssdk_oks_classic_flickr = 0x7f0200f3;
		@DrawableRes
		public static final int ssdk_oks_classic_foursquare = 0x7f0200f4;
		@DrawableRes
		public static final int ssdk_oks_classic_googleplus = 0x7f0200f5;
		@DrawableRes
		public static final int ssdk_oks_classic_instagram = 0x7f0200f6;
		@DrawableRes
		public static final int ssdk_oks_classic_instapaper = 0x7f0200f7;
		@DrawableRes
		public static final int ssdk_oks_classic_kaixin = 0x7f0200f8;
		@DrawableRes
		public static final int ssdk_oks_classic_kakaostory = 0x7f0200f9;
		@DrawableRes
		public static final int ssdk_oks_classic_kakaotalk = 0x7f0200fa;
		@DrawableRes
		public static final int ssdk_oks_classic_laiwang = 0x7f0200fb;
		@DrawableRes
		public static final int ssdk_oks_classic_laiwangmoments = 0x7f0200fc;
		@DrawableRes
		public static final int ssdk_oks_classic_line = 0x7f0200fd;
		@DrawableRes
		public static final int ssdk_oks_classic_linkedin = 0x7f0200fe;
		@DrawableRes
		public static final int ssdk_oks_classic_mingdao = 0x7f0200ff;
		@DrawableRes
		public static final int ssdk_oks_classic_pinterest = 0x7f020100;
		@DrawableRes
		public static final int ssdk_oks_classic_platform_cell_back = 0x7f020101;
		/**
		 * ssdk_oks_classic_platfrom_cell_back_nor and ssdk_oks_classic_platfrom_cell_back_sel
		 * (0x11b and 0x11c, entries 283 and 284) are spelled differently from
		 * ssdk_oks_classic_platform_cell_back (0x101) two lines up. They are separate fields, and
		 * each spelling must be kept as written.
		 */
		@DrawableRes
		public static final int ssdk_oks_classic_platfrom_cell_back_nor = 0x7f02011b;
		@DrawableRes
		public static final int ssdk_oks_classic_platfrom_cell_back_sel = 0x7f02011c;
		@DrawableRes
		public static final int ssdk_oks_classic_pocket = 0x7f020102;
		@DrawableRes
		public static final int ssdk_oks_classic_progressbar = 0x7f020103;
		@DrawableRes
		public static final int ssdk_oks_classic_qq = 0x7f020104;
		@DrawableRes
		public static final int ssdk_oks_classic_qzone = 0x7f020105;
		@DrawableRes
		public static final int ssdk_oks_classic_renren = 0x7f020106;
		@DrawableRes
		public static final int ssdk_oks_classic_shortmessage = 0x7f020107;
		@DrawableRes
		public static final int ssdk_oks_classic_sinaweibo = 0x7f020108;
		@DrawableRes
		public static final int ssdk_oks_classic_tencentweibo = 0x7f020109;
		@DrawableRes
		public static final int ssdk_oks_classic_tumblr = 0x7f02010a;
		@DrawableRes
		public static final int ssdk_oks_classic_twitter = 0x7f02010b;
		@DrawableRes
		public static final int ssdk_oks_classic_vkontakte = 0x7f02010c;
		@DrawableRes
		public static final int ssdk_oks_classic_wechat = 0x7f02010d;
		@DrawableRes
		public static final int ssdk_oks_classic_wechatfavorite = 0x7f02010e;
		@DrawableRes
		public static final int ssdk_oks_classic_wechatmoments = 0x7f02010f;
		@DrawableRes
		public static final int ssdk_oks_classic_whatsapp = 0x7f020110;
		@DrawableRes
		public static final int ssdk_oks_classic_yixin = 0x7f020111;
		@DrawableRes
		public static final int ssdk_oks_classic_yixinmoments = 0x7f020112;
		@DrawableRes
		public static final int ssdk_oks_classic_youdao = 0x7f020113;
		@DrawableRes
		public static final int ssdk_oks_ptr_ptr = 0x7f020114;

		/**
		 * style_recorder_progress through view_shape_comment_detail_input_redpoint hold 0x115 to
		 * 0x119, entries 277 to 281: the last consecutive run below the three high values at 0x11a
		 * to 0x11c.
		 */
		@DrawableRes
		public static final int style_recorder_progress = 0x7f020115;
		@DrawableRes
		public static final int test = 0x7f020116;
		@DrawableRes
		public static final int topic_arrow = 0x7f020117;
		@DrawableRes
		public static final int view_redpoint = 0x7f020118;
		@DrawableRes
		public static final int view_shape_comment_detail_input_redpoint = 0x7f020119;
	}

	/**
	 * Dimension ids use type byte 0x08 and run from 0x7f080000 to 0x7f080076. The constant is only
	 * a key. Resources.getDimension returns the value as a float in pixels, getDimensionPixelSize
	 * rounds it and getDimensionPixelOffset truncates it, so a 10.6px dimension gives 10.6f, 11
	 * and 10 depending on the call.
	 */
	public static final class dimen {
		/**
		 * width holds entry 117 (0x75) and height holds 116 (0x74), so width is declared first
		 * though height has the lower number.
		 */
		@DimenRes
		public static final int notification_large_icon_width = 0x7f080075;
		@DimenRes
		public static final int notification_large_icon_height = 0x7f080074;

		@DimenRes
		public static final int abc_action_bar_default_height_material = 0x7f080001;
		@DimenRes
		public static final int abc_action_bar_progress_bar_size = 0x7f080002;

		/**
		 * Entry 0 of the dimension type, though written after fields holding entries 117, 116, 1
		 * and 2.
		 */
		@DimenRes
		public static final int abc_alert_dialog_button_bar_height = 0x7f080000;
		@DimenRes
		public static final int abc_config_prefDialogWidth = 0x7f080005;
		@DimenRes
		public static final int abc_dialog_fixed_height_major = 0x7f080006;
		@DimenRes
		public static final int abc_dialog_fixed_height_minor = 0x7f080007;
		@DimenRes
		public static final int abc_dialog_fixed_width_major = 0x7f080008;
		@DimenRes
		public static final int abc_dialog_fixed_width_minor = 0x7f080009;
		@DimenRes
		public static final int abc_search_view_text_min_width = 0x7f08000c;
		@DimenRes
		public static final int abc_text_size_subtitle_material_toolbar = 0x7f080003;
		@DimenRes
		public static final int abc_text_size_title_material_toolbar = 0x7f080004;

		@DimenRes
		public static final int design_navigation_max_width = 0x7f080010;
		@DimenRes
		public static final int design_snackbar_action_inline_max_width = 0x7f080011;
		@DimenRes
		public static final int design_snackbar_background_corner_radius = 0x7f080012;
		@DimenRes
		public static final int design_snackbar_extra_spacing_horizontal = 0x7f080013;
		@DimenRes
		public static final int design_snackbar_max_width = 0x7f080014;
		@DimenRes
		public static final int design_snackbar_min_width = 0x7f080015;
		@DimenRes
		public static final int design_snackbar_padding_vertical_2lines = 0x7f080016;
		@DimenRes
		public static final int design_tab_scrollable_min_width = 0x7f080017;
		/**
		 * fab_margin (0x6d), activity_vertical_margin (0x4c), the dimenNavigationBtn and dimen_
		 * fields (0x62 to 0x6a) and design_appbar_elevation (0x4d) are grouped together in the
		 * source, but their values lie far apart. activity_horizontal_margin, at 0x4b, is declared
		 * near the end of the class.
		 */
		@DimenRes
		public static final int fab_margin = 0x7f08006d;
		@DimenRes
		public static final int activity_vertical_margin = 0x7f08004c;
		@DimenRes
		public static final int dimenNavigationBtn = 0x7f080062;
		@DimenRes
		public static final int dimenNavigationBtn_title = 0x7f080065;
		@DimenRes
		public static final int dimen_card_title = 0x7f080066;
		@DimenRes
		public static final int dimen_comment_text = 0x7f080067;
		@DimenRes
		public static final int dimen_default_text = 0x7f080068;
		@DimenRes
		public static final int dimen_default_text_info = 0x7f080069;
		@DimenRes
		public static final int dimen_toolbar_text = 0x7f08006a;
		@DimenRes
		public static final int design_appbar_elevation = 0x7f08004d;
		@DimenRes
		public static final int dimenNavigationBtn_default_leftmargin = 0x7f080063;
		@DimenRes
		public static final int dimenNavigationBtn_default_rightmargin = 0x7f080064;

		@DimenRes
		public static final int abc_action_bar_content_inset_material = 0x7f08000d;
		@DimenRes
		public static final int abc_action_bar_default_padding_end_material = 0x7f08000e;
		@DimenRes
		public static final int abc_action_bar_default_padding_start_material = 0x7f08000f;
		@DimenRes
		public static final int abc_action_bar_icon_vertical_padding_material = 0x7f080019;
		@DimenRes
		public static final int abc_action_bar_overflow_padding_end_material = 0x7f08001a;
		@DimenRes
		public static final int abc_action_bar_overflow_padding_start_material = 0x7f08001b;
		@DimenRes
		public static final int abc_action_bar_stacked_max_height = 0x7f08001c;
		@DimenRes
		public static final int abc_action_bar_stacked_tab_max_width = 0x7f08001d;
		@DimenRes
		public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f08001e;
		@DimenRes
		public static final int abc_action_bar_subtitle_top_margin_material = 0x7f08001f;
		@DimenRes
		public static final int abc_action_button_min_height_material = 0x7f080020;
		@DimenRes
		public static final int abc_action_button_min_width_material = 0x7f080021;
		@DimenRes
		public static final int abc_action_button_min_width_overflow_material = 0x7f080022;
		@DimenRes
		public static final int abc_button_inset_horizontal_material = 0x7f080023;
		@DimenRes
		public static final int abc_button_inset_vertical_material = 0x7f080024;
		@DimenRes
		public static final int abc_button_padding_horizontal_material = 0x7f080025;
		@DimenRes
		public static final int abc_button_padding_vertical_material = 0x7f080026;
		@DimenRes
		public static final int abc_control_corner_material = 0x7f080027;
		@DimenRes
		public static final int abc_control_inset_material = 0x7f080028;
		@DimenRes
		public static final int abc_control_padding_material = 0x7f080029;
		@DimenRes
		public static final int abc_dialog_list_padding_vertical_material = 0x7f08002a;
		@DimenRes
		public static final int abc_dialog_min_width_major = 0x7f08000a;
		@DimenRes
		public static final int abc_dialog_min_width_minor = 0x7f08000b;
		@DimenRes
		public static final int abc_dialog_padding_material = 0x7f08002b;
		@DimenRes
		public static final int abc_dialog_padding_top_material = 0x7f08002c;
		@DimenRes
		public static final int abc_disabled_alpha_material_dark = 0x7f08002d;
		@DimenRes
		public static final int abc_disabled_alpha_material_light = 0x7f08002e;
		@DimenRes
		public static final int abc_dropdownitem_icon_width = 0x7f08002f;
		@DimenRes
		public static final int abc_dropdownitem_text_padding_left = 0x7f080030;
		@DimenRes
		public static final int abc_dropdownitem_text_padding_right = 0x7f080031;
		@DimenRes
		public static final int abc_edit_text_inset_bottom_material = 0x7f080032;
		@DimenRes
		public static final int abc_edit_text_inset_horizontal_material = 0x7f080033;
		@DimenRes
		public static final int abc_edit_text_inset_top_material = 0x7f080034;
		@DimenRes
		public static final int abc_floating_window_z = 0x7f080035;
		@DimenRes
		public static final int abc_list_item_padding_horizontal_material = 0x7f080036;
		@DimenRes
		public static final int abc_panel_menu_list_width = 0x7f080037;
		@DimenRes
		public static final int abc_search_view_preferred_width = 0x7f080038;
		@DimenRes
		public static final int abc_seekbar_track_background_height_material = 0x7f080039;
		@DimenRes
		public static final int abc_seekbar_track_progress_height_material = 0x7f08003a;
		@DimenRes
		public static final int abc_select_dialog_padding_start_material = 0x7f08003b;
		@DimenRes
		public static final int abc_switch_padding = 0x7f080018;
		@DimenRes
		public static final int abc_text_size_body_1_material = 0x7f08003c;
		@DimenRes
		public static final int abc_text_size_body_2_material = 0x7f08003d;
		@DimenRes
		public static final int abc_text_size_button_material = 0x7f08003e;
		@DimenRes
		public static final int abc_text_size_caption_material = 0x7f08003f;
		@DimenRes
		public static final int abc_text_size_display_1_material = 0x7f080040;
		@DimenRes
		public static final int abc_text_size_display_2_material = 0x7f080041;
		@DimenRes
		public static final int abc_text_size_display_3_material = 0x7f080042;
		@DimenRes
		public static final int abc_text_size_display_4_material = 0x7f080043;
		@DimenRes
		public static final int abc_text_size_headline_material = 0x7f080044;
		@DimenRes
		public static final int abc_text_size_large_material = 0x7f080045;
		@DimenRes
		public static final int abc_text_size_medium_material = 0x7f080046;
		@DimenRes
		public static final int abc_text_size_menu_material = 0x7f080047;
		@DimenRes
		public static final int abc_text_size_small_material = 0x7f080048;
		@DimenRes
		public static final int abc_text_size_subhead_material = 0x7f080049;
		@DimenRes
		public static final int abc_text_size_title_material = 0x7f08004a;
		/**
		 * activity_horizontal_margin is entry 75 (0x4b), one below activity_vertical_margin's 76
		 * (0x4c), though the two are declared far apart.
		 */
		@DimenRes
		public static final int activity_horizontal_margin = 0x7f08004b;
		@DimenRes
		public static final int design_bottom_sheet_modal_elevation = 0x7f08004e;
		@DimenRes
		public static final int design_bottom_sheet_modal_peek_height = 0x7f08004f;
		@DimenRes
		public static final int design_fab_border_width = 0x7f080050;
		@DimenRes
		public static final int design_fab_elevation = 0x7f080051;
		@DimenRes
		public static final int design_fab_image_size = 0x7f080052;
		@DimenRes
		public static final int design_fab_size_mini = 0x7f080053;
		@DimenRes
		public static final int design_fab_size_normal = 0x7f080054;
		@DimenRes
		public static final int design_fab_translation_z_pressed = 0x7f080055;
		@DimenRes
		public static final int design_navigation_elevation = 0x7f080056;
		@DimenRes
		public static final int design_navigation_icon_padding = 0x7f080057;
		@DimenRes
		public static final int design_navigation_icon_size = 0x7f080058;
		@DimenRes
		public static final int design_navigation_padding_bottom = 0x7f080059;
		@DimenRes
		public static final int design_navigation_separator_vertical_padding = 0x7f08005a;
		@DimenRes
		public static final int design_snackbar_elevation = 0x7f08005b;
		@DimenRes
		public static final int design_snackbar_padding_horizontal = 0x7f08005c;
		@DimenRes
		public static final int design_snackbar_padding_vertical = 0x7f08005d;
		@DimenRes
		public static final int design_snackbar_text_size = 0x7f08005e;
		@DimenRes
		public static final int design_tab_max_width = 0x7f08005f;
		@DimenRes
		public static final int design_tab_text_size = 0x7f080060;
		@DimenRes
		public static final int design_tab_text_size_2line = 0x7f080061;
		/**
		 * disabled_alpha_material_dark and disabled_alpha_material_light (0x6b, 0x6c) are separate
		 * entries from abc_disabled_alpha_material_dark and abc_disabled_alpha_material_light
		 * (0x2d, 0x2e); the shared stem does not make them the same resource.
		 */
		@DimenRes
		public static final int disabled_alpha_material_dark = 0x7f08006b;
		@DimenRes
		public static final int disabled_alpha_material_light = 0x7f08006c;
		@DimenRes
		public static final int highlight_alpha_material_colored = 0x7f08006e;
		@DimenRes
		public static final int highlight_alpha_material_dark = 0x7f08006f;
		@DimenRes
		public static final int highlight_alpha_material_light = 0x7f080070;
		@DimenRes
		public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f080071;
		@DimenRes
		public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f080072;
		@DimenRes
		public static final int item_touch_helper_swipe_escape_velocity = 0x7f080073;
		/**
		 * notification_subtext_size holds 0x76 (118), the highest dimension entry here and one
		 * above notification_large_icon_width at the top of the class.
		 */
		@DimenRes
		public static final int notification_subtext_size = 0x7f080076;
	}

	/**
	 * Color ids use type byte 0x0b and run from 0x7f0b0000 to 0x7f0b0073. Resources.getColor and
	 * ContextCompat.getColor return one int, while getColorStateList returns the state-dependent
	 * set. An id backed by a state list therefore yields only its default color when read with
	 * getColor.
	 */
	public static final class color {
		@ColorRes
		public static final int abc_background_cache_hint_selector_material_dark = 0x7f0b0064;
		@ColorRes
		public static final int abc_background_cache_hint_selector_material_light = 0x7f0b0065;
		@ColorRes
		public static final int abc_color_highlight_material = 0x7f0b0066;
		/**
		 * Entry 0 of the color type. Entries 0x64 to 0x73 (100 to 115) are declared in pieces
		 * across the class: abc_background_cache_hint_selector_material_dark through
		 * abc_secondary_text_material_light near the top, common_color_next to
		 * momentsindex_color_tab in the middle, and switch_thumb_material_ and view_tab_text near
		 * the end.
		 */
		@ColorRes
		public static final int abc_input_method_navigation_guard = 0x7f0b0000;
		@ColorRes
		public static final int abc_primary_text_disable_only_material_dark = 0x7f0b0067;
		@ColorRes
		public static final int abc_primary_text_disable_only_material_light = 0x7f0b0068;
		@ColorRes
		public static final int abc_primary_text_material_dark = 0x7f0b0069;
		@ColorRes
		public static final int abc_primary_text_material_light = 0x7f0b006a;
		@ColorRes
		public static final int abc_search_url_text = 0x7f0b006b;
		@ColorRes
		public static final int abc_search_url_text_normal = 0x7f0b0001;
		@ColorRes
		public static final int abc_search_url_text_pressed = 0x7f0b0002;
		@ColorRes
		public static final int abc_search_url_text_selected = 0x7f0b0003;
		@ColorRes
		public static final int abc_secondary_text_material_dark = 0x7f0b006c;
		@ColorRes
		public static final int abc_secondary_text_material_light = 0x7f0b006d;
		@ColorRes
		public static final int accent_material_dark = 0x7f0b0004;
		@ColorRes
		public static final int accent_material_light = 0x7f0b0005;
		@ColorRes
		public static final int background_floating_material_dark = 0x7f0b0006;
		@ColorRes
		public static final int background_floating_material_light = 0x7f0b0007;
		@ColorRes
		public static final int background_material_dark = 0x7f0b0008;
		@ColorRes
		public static final int background_material_light = 0x7f0b0009;

		@ColorRes
		public static final int black = 0x7f0b000a;

		@ColorRes
		public static final int blue = 0x7f0b000b;
		/**
		 * R2.color.colorAccent (0x7f0b0014) is a color resource read directly. R2.attr.colorAccent
		 * (0x7f01007b) is a theme attribute that must be resolved through the current theme, so
		 * the two can yield different colors.
		 */
		@ColorRes
		public static final int colorAccent = 0x7f0b0014;

		@ColorRes
		public static final int colorMask = 0x7f0b0015;
		/**
		 * colorPrimary (0x19) and colorPrimaryDark (0x1a) are color entries 25 and 26. Between
		 * them and colorAccent (0x14) lie colorMask (0x15) and the three colorNavigationBtn_
		 * entries (0x16 to 0x18), declared much lower.
		 */
		@ColorRes
		public static final int colorPrimary = 0x7f0b0019;
		@ColorRes
		public static final int colorPrimaryDark = 0x7f0b001a;
		@ColorRes
		public static final int gray = 0x7f0b003a;

		@ColorRes
		public static final int orange = 0x7f0b004d;

		@ColorRes
		public static final int red = 0x7f0b0056;

		@ColorRes
		public static final int color_comment_bg = 0x7f0b001c;
		@ColorRes
		public static final int color_comment_text = 0x7f0b001d;


		/**
		 * common_color_next (0x6e), doublelineuser_status_textview (0x6f) and
		 * momentsindex_color_tab (0x70) belong to the high block that starts at 0x64; the
		 * switch_thumb_material_ fields and view_tab_text end it.
		 */
		@ColorRes
		public static final int common_color_next = 0x7f0b006e;
		@ColorRes
		public static final int doublelineuser_status_textview = 0x7f0b006f;
		@ColorRes
		public static final int momentsindex_color_tab = 0x7f0b0070;

		@ColorRes
		public static final int sixsixsix = 0x7f0b005d;

		/**
		 * transparent is entry 98 (0x62), just above switch_thumb_normal_material_light at 0x61
		 * and just below white at 0x63.
		 */
		@ColorRes
		public static final int transparent = 0x7f0b0062;

		@ColorRes
		public static final int green = 0x7f0b003b;


		/**
		 * color_default_redpoint (0x25) is declared apart from the other color_default_ fields,
		 * yet it fills the gap in their run: color_default_divideline is 0x24 and
		 * color_default_text is 0x26.
		 */
		@ColorRes
		public static final int color_default_redpoint = 0x7f0b0025;



		@ColorRes
		public static final int bright_foreground_disabled_material_dark = 0x7f0b000c;
		@ColorRes
		public static final int bright_foreground_disabled_material_light = 0x7f0b000d;
		@ColorRes
		public static final int bright_foreground_inverse_material_dark = 0x7f0b000e;
		@ColorRes
		public static final int bright_foreground_inverse_material_light = 0x7f0b000f;
		@ColorRes
		public static final int bright_foreground_material_dark = 0x7f0b0010;
		@ColorRes
		public static final int bright_foreground_material_light = 0x7f0b0011;
		@ColorRes
		public static final int button_material_dark = 0x7f0b0012;
		@ColorRes
		public static final int button_material_light = 0x7f0b0013;
		@ColorRes
		public static final int colorNavigationBtn_bg = 0x7f0b0016;
		@ColorRes
		public static final int colorNavigationBtn_next = 0x7f0b0017;
		@ColorRes
		public static final int colorNavigationBtn_title = 0x7f0b0018;
		@ColorRes
		public static final int color_card_title = 0x7f0b001b;

		@ColorRes
		public static final int color_comment_text_link = 0x7f0b001e;
		@ColorRes
		public static final int color_comment_text_pressed_bg = 0x7f0b001f;
		@ColorRes
		public static final int color_default_background = 0x7f0b0020;
		@ColorRes
		public static final int color_default_classic = 0x7f0b0021;
		@ColorRes
		public static final int color_default_classic_pressed = 0x7f0b0022;
		@ColorRes
		public static final int color_default_classic_selected = 0x7f0b0023;
		@ColorRes
		public static final int color_default_divideline = 0x7f0b0024;
		@ColorRes
		public static final int color_default_text = 0x7f0b0026;
		@ColorRes
		public static final int color_default_text_hint = 0x7f0b0027;
		@ColorRes
		public static final int color_default_text_info = 0x7f0b0028;
		@ColorRes
		public static final int color_default_text_link = 0x7f0b0029;
		@ColorRes
		public static final int design_fab_shadow_end_color = 0x7f0b002a;
		@ColorRes
		public static final int design_fab_shadow_mid_color = 0x7f0b002b;
		@ColorRes
		public static final int design_fab_shadow_start_color = 0x7f0b002c;
		@ColorRes
		public static final int design_fab_stroke_end_inner_color = 0x7f0b002d;

		@ColorRes
		public static final int design_fab_stroke_end_outer_color = 0x7f0b002e;
		@ColorRes
		public static final int design_fab_stroke_top_inner_color = 0x7f0b002f;
		@ColorRes
		public static final int design_fab_stroke_top_outer_color = 0x7f0b0030;
		@ColorRes
		public static final int design_snackbar_background_color = 0x7f0b0031;
		@ColorRes
		public static final int design_textinput_error_color_dark = 0x7f0b0032;
		@ColorRes
		public static final int design_textinput_error_color_light = 0x7f0b0033;
		@ColorRes
		public static final int dim_foreground_disabled_material_dark = 0x7f0b0034;
		@ColorRes
		public static final int dim_foreground_disabled_material_light = 0x7f0b0035;
		@ColorRes
		public static final int dim_foreground_material_dark = 0x7f0b0036;
		@ColorRes
		public static final int dim_foreground_material_light = 0x7f0b0037;
		@ColorRes
		public static final int foreground_material_dark = 0x7f0b0038;
		@ColorRes
		public static final int foreground_material_light = 0x7f0b0039;
		@ColorRes
		public static final int highlighted_text_material_dark = 0x7f0b003c;
		@ColorRes
		public static final int highlighted_text_material_light = 0x7f0b003d;
		@ColorRes
		public static final int hint_foreground_material_dark = 0x7f0b003e;
		@ColorRes
		public static final int hint_foreground_material_light = 0x7f0b003f;
		@ColorRes
		public static final int material_blue_grey_800 = 0x7f0b0040;
		@ColorRes
		public static final int material_blue_grey_900 = 0x7f0b0041;
		@ColorRes
		public static final int material_blue_grey_950 = 0x7f0b0042;
		@ColorRes
		public static final int material_deep_teal_200 = 0x7f0b0043;
		@ColorRes
		public static final int material_deep_teal_500 = 0x7f0b0044;
		@ColorRes
		public static final int material_grey_100 = 0x7f0b0045;
		@ColorRes
		public static final int material_grey_300 = 0x7f0b0046;
		@ColorRes
		public static final int material_grey_50 = 0x7f0b0047;
		@ColorRes
		public static final int material_grey_600 = 0x7f0b0048;
		@ColorRes
		public static final int material_grey_800 = 0x7f0b0049;
		@ColorRes
		public static final int material_grey_850 = 0x7f0b004a;
		@ColorRes
		public static final int material_grey_900 = 0x7f0b004b;
		@ColorRes
		public static final int new_status_bar_color = 0x7f0b004c;
		@ColorRes
		public static final int primary_dark_material_dark = 0x7f0b004e;
		@ColorRes
		public static final int primary_dark_material_light = 0x7f0b004f;
		@ColorRes
		public static final int primary_material_dark = 0x7f0b0050;
		@ColorRes
		public static final int primary_material_light = 0x7f0b0051;
		@ColorRes
		public static final int primary_text_default_material_dark = 0x7f0b0052;
		@ColorRes
		public static final int primary_text_default_material_light = 0x7f0b0053;
		@ColorRes
		public static final int primary_text_disabled_material_dark = 0x7f0b0054;
		@ColorRes
		public static final int primary_text_disabled_material_light = 0x7f0b0055;
		@ColorRes
		public static final int ripple_material_dark = 0x7f0b0057;
		@ColorRes
		public static final int ripple_material_light = 0x7f0b0058;
		@ColorRes
		public static final int secondary_text_default_material_dark = 0x7f0b0059;
		@ColorRes
		public static final int secondary_text_default_material_light = 0x7f0b005a;
		@ColorRes
		public static final int secondary_text_disabled_material_dark = 0x7f0b005b;
		@ColorRes
		public static final int secondary_text_disabled_material_light = 0x7f0b005c;
		@ColorRes
		public static final int switch_thumb_disabled_material_dark = 0x7f0b005e;
		@ColorRes
		public static final int switch_thumb_disabled_material_light = 0x7f0b005f;
		/**
		 * switch_thumb_material_dark and switch_thumb_material_light (0x71, 0x72) and
		 * view_tab_text (0x73) are the top of the color range. The similarly named
		 * switch_thumb_disabled_material_ and switch_thumb_normal_material_ fields sit lower, at
		 * 0x5e to 0x61.
		 */
		@ColorRes
		public static final int switch_thumb_material_dark = 0x7f0b0071;
		@ColorRes
		public static final int switch_thumb_material_light = 0x7f0b0072;
		@ColorRes
		public static final int switch_thumb_normal_material_dark = 0x7f0b0060;
		@ColorRes
		public static final int switch_thumb_normal_material_light = 0x7f0b0061;
		@ColorRes
		public static final int view_tab_text = 0x7f0b0073;
		/**
		 * white (0x63, entry 99) is the last field and the highest entry below the block that
		 * starts at 0x64.
		 */
		@ColorRes
		public static final int white = 0x7f0b0063;
	}

	/**
	 * Boolean ids use type byte 0x07 and cover entries 0 to 7, one per field. Resources.getBoolean
	 * returns the value for the current configuration, so the same id can give different results
	 * on different devices or after a configuration change.
	 */
	public static final class bool {
		@BoolRes
		public static final int abc_action_bar_embed_tabs = 0x7f070003;
		/**
		 * Entry 1, while abc_action_bar_embed_tabs on the previous line is entry 3; the two are
		 * distinct booleans, each read on its own.
		 */
		@BoolRes
		public static final int abc_action_bar_embed_tabs_pre_jb = 0x7f070001;
		@BoolRes
		public static final int abc_action_bar_expanded_action_views_exclusive = 0x7f070004;
		@BoolRes
		public static final int abc_allow_stacked_button_bar = 0x7f070000;
		@BoolRes
		public static final int abc_config_actionMenuItemAllCaps = 0x7f070005;
		@BoolRes
		public static final int abc_config_allowActionMenuItemTextWithIcon = 0x7f070002;
		@BoolRes
		public static final int abc_config_closeDialogWhenTouchOutside = 0x7f070006;
		@BoolRes
		public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f070007;
	}

	/**
	 * Attribute ids use type byte 0x01 and run from 0x7f010000 to 0x7f010136. An attribute id is a
	 * key into a theme or style, not a value. Code resolves it with Theme.resolveAttribute into a
	 * TypedValue, or lists it in an int array for obtainStyledAttributes. The returned TypedArray
	 * is indexed by position in that array rather than by id, and must be recycled after use.
	 */
	public static final class attr {
		@AttrRes
		public static final int actionBarDivider = 0x7f01003e;
		@AttrRes
		public static final int actionBarItemBackground = 0x7f01003f;
		@AttrRes
		public static final int actionBarPopupTheme = 0x7f010038;
		@AttrRes
		public static final int actionBarSize = 0x7f01003d;
		@AttrRes
		public static final int actionBarSplitStyle = 0x7f01003a;
		@AttrRes
		public static final int actionBarStyle = 0x7f010039;
		@AttrRes
		public static final int actionBarTabBarStyle = 0x7f010034;
		@AttrRes
		public static final int actionBarTabStyle = 0x7f010033;
		@AttrRes
		public static final int actionBarTabTextStyle = 0x7f010035;
		@AttrRes
		public static final int actionBarTheme = 0x7f01003b;
		@AttrRes
		public static final int actionBarWidgetTheme = 0x7f01003c;
		@AttrRes
		public static final int actionButtonStyle = 0x7f010058;
		@AttrRes
		public static final int actionDropDownStyle = 0x7f010054;
		@AttrRes
		public static final int actionLayout = 0x7f0100e0;
		@AttrRes
		public static final int actionMenuTextAppearance = 0x7f010040;
		@AttrRes
		public static final int actionMenuTextColor = 0x7f010041;
		@AttrRes
		public static final int actionModeBackground = 0x7f010044;
		@AttrRes
		public static final int actionModeCloseButtonStyle = 0x7f010043;
		@AttrRes
		public static final int actionModeCloseDrawable = 0x7f010046;
		@AttrRes
		public static final int actionModeCopyDrawable = 0x7f010048;
		@AttrRes
		public static final int actionModeCutDrawable = 0x7f010047;
		@AttrRes
		public static final int actionModeFindDrawable = 0x7f01004c;
		@AttrRes
		public static final int actionModePasteDrawable = 0x7f010049;
		@AttrRes
		public static final int actionModePopupWindowStyle = 0x7f01004e;
		@AttrRes
		public static final int actionModeSelectAllDrawable = 0x7f01004a;
		@AttrRes
		public static final int actionModeShareDrawable = 0x7f01004b;
		@AttrRes
		public static final int actionModeSplitBackground = 0x7f010045;
		@AttrRes
		public static final int actionModeStyle = 0x7f010042;
		@AttrRes
		public static final int actionModeWebSearchDrawable = 0x7f01004d;
		@AttrRes
		public static final int actionOverflowButtonStyle = 0x7f010036;
		@AttrRes
		public static final int actionOverflowMenuStyle = 0x7f010037;
		@AttrRes
		public static final int actionProviderClass = 0x7f0100e2;
		@AttrRes
		public static final int actionViewClass = 0x7f0100e1;
		@AttrRes
		public static final int activityChooserViewStyle = 0x7f010060;
		/**
		 * actualImageScaleType (0xce) and actualImageUri (0x101) are alphabetically adjacent but
		 * numerically 51 apart (206 and 257), so attribute ids give no grouping by name.
		 */
		@AttrRes
		public static final int actualImageScaleType = 0x7f0100ce;
		@AttrRes
		public static final int actualImageUri = 0x7f010101;
		@AttrRes
		public static final int alertDialogButtonGroupStyle = 0x7f010083;
		@AttrRes
		public static final int alertDialogCenterButtons = 0x7f010084;
		@AttrRes
		public static final int alertDialogStyle = 0x7f010082;
		@AttrRes
		public static final int alertDialogTheme = 0x7f010085;
		@AttrRes
		public static final int allowStacking = 0x7f010099;
		@AttrRes
		public static final int arrowHeadLength = 0x7f0100b8;
		@AttrRes
		public static final int arrowShaftLength = 0x7f0100b9;
		@AttrRes
		public static final int autoCompleteTextViewStyle = 0x7f01008a;
		/**
		 * This background id has package byte 0x7f, unlike the platform's
		 * android.R.attr.background, whose ids start 0x0101. A layout or style therefore refers to
		 * this attribute without the android: prefix, and the two are never the same key.
		 */
		@AttrRes
		public static final int background = 0x7f01000c;
		@AttrRes
		public static final int backgroundImage = 0x7f0100cf;
		@AttrRes
		public static final int backgroundSplit = 0x7f01000e;
		@AttrRes
		public static final int backgroundStacked = 0x7f01000d;
		@AttrRes
		public static final int backgroundTint = 0x7f010135;
		@AttrRes
		public static final int backgroundTintMode = 0x7f010136;
		@AttrRes
		public static final int barLength = 0x7f0100ba;
		@AttrRes
		public static final int behavior_hideable = 0x7f010098;
		@AttrRes
		public static final int behavior_overlapTop = 0x7f0100f3;
		@AttrRes
		public static final int behavior_peekHeight = 0x7f010097;
		@AttrRes
		public static final int borderWidth = 0x7f0100c0;
		@AttrRes
		public static final int borderlessButtonStyle = 0x7f01005d;
		@AttrRes
		public static final int bottomSheetDialogTheme = 0x7f0100b1;
		@AttrRes
		public static final int bottomSheetStyle = 0x7f0100b2;
		@AttrRes
		public static final int buttonBarButtonStyle = 0x7f01005a;
		@AttrRes
		public static final int buttonBarNegativeButtonStyle = 0x7f010088;
		@AttrRes
		public static final int buttonBarNeutralButtonStyle = 0x7f010089;
		@AttrRes
		public static final int buttonBarPositiveButtonStyle = 0x7f010087;
		@AttrRes
		public static final int buttonBarStyle = 0x7f010059;
		@AttrRes
		public static final int buttonPanelSideLayout = 0x7f01001f;
		@AttrRes
		public static final int buttonStyle = 0x7f01008b;
		@AttrRes
		public static final int buttonStyleSmall = 0x7f01008c;
		@AttrRes
		public static final int buttonTint = 0x7f0100a9;
		@AttrRes
		public static final int buttonTintMode = 0x7f0100aa;
		@AttrRes
		public static final int checkboxStyle = 0x7f01008d;
		@AttrRes
		public static final int checkedTextViewStyle = 0x7f01008e;
		@AttrRes
		public static final int closeIcon = 0x7f0100f8;
		@AttrRes
		public static final int closeItemLayout = 0x7f01001c;
		@AttrRes
		public static final int collapseContentDescription = 0x7f01012c;
		@AttrRes
		public static final int collapseIcon = 0x7f01012b;
		@AttrRes
		public static final int collapsedTitleGravity = 0x7f0100a6;
		@AttrRes
		public static final int collapsedTitleTextAppearance = 0x7f0100a2;
		/**
		 * The field R2.attr.color (0x7f0100b4) and the nested class R2.color are distinct: Java
		 * keeps a field and a type of the same simple name apart, so R2.attr.color always means
		 * this attribute id.
		 */
		@AttrRes
		public static final int color = 0x7f0100b4;
		@AttrRes
		public static final int colorAccent = 0x7f01007b;
		@AttrRes
		public static final int colorButtonNormal = 0x7f01007f;
		@AttrRes
		public static final int colorControlActivated = 0x7f01007d;
		@AttrRes
		public static final int colorControlHighlight = 0x7f01007e;
		@AttrRes
		public static final int colorControlNormal = 0x7f01007c;
		/**
		 * obtainStyledAttributes expects its attribute array in ascending order. colorPrimary
		 * (0x79), colorPrimaryDark (0x7a) and colorAccent (0x7b) already satisfy that in this
		 * sequence, while an array with colorAccent first would not.
		 */
		@AttrRes
		public static final int colorPrimary = 0x7f010079;
		@AttrRes
		public static final int colorPrimaryDark = 0x7f01007a;
		@AttrRes
		public static final int colorSwitchThumbNormal = 0x7f010080;
		@AttrRes
		public static final int commitIcon = 0x7f0100fd;
		@AttrRes
		public static final int contentInsetEnd = 0x7f010017;
		@AttrRes
		public static final int contentInsetLeft = 0x7f010018;
		@AttrRes
		public static final int contentInsetRight = 0x7f010019;
		@AttrRes
		public static final int contentInsetStart = 0x7f010016;
		@AttrRes
		public static final int contentScrim = 0x7f0100a3;
		@AttrRes
		public static final int controlBackground = 0x7f010081;
		@AttrRes
		public static final int counterEnabled = 0x7f01011e;
		@AttrRes
		public static final int counterMaxLength = 0x7f01011f;
		@AttrRes
		public static final int counterOverflowTextAppearance = 0x7f010121;
		@AttrRes
		public static final int counterTextAppearance = 0x7f010120;
		@AttrRes
		public static final int customNavigationLayout = 0x7f01000f;
		@AttrRes
		public static final int defaultQueryHint = 0x7f0100f7;
		@AttrRes
		public static final int dialogPreferredPadding = 0x7f010052;
		@AttrRes
		public static final int dialogTheme = 0x7f010051;
		@AttrRes
		public static final int displayOptions = 0x7f010005;
		@AttrRes
		public static final int divider = 0x7f01000b;
		@AttrRes
		public static final int dividerHorizontal = 0x7f01005f;
		@AttrRes
		public static final int dividerPadding = 0x7f0100de;
		@AttrRes
		public static final int dividerVertical = 0x7f01005e;
		@AttrRes
		public static final int drawableSize = 0x7f0100b6;
		/**
		 * drawerArrowStyle is attribute entry 0 and height is entry 1. The highest value in this
		 * class, 0x136 (310), belongs to backgroundTintMode, declared near the start of the
		 * listing.
		 */
		@AttrRes
		public static final int drawerArrowStyle = 0x7f010000;
		@AttrRes
		public static final int dropDownListViewStyle = 0x7f010071;
		@AttrRes
		public static final int dropdownListPreferredItemHeight = 0x7f010055;
		@AttrRes
		public static final int editTextBackground = 0x7f010066;
		@AttrRes
		public static final int editTextColor = 0x7f010065;
		@AttrRes
		public static final int editTextStyle = 0x7f01008f;
		@AttrRes
		public static final int elevation = 0x7f01001a;
		@AttrRes
		public static final int errorEnabled = 0x7f01011c;
		@AttrRes
		public static final int errorTextAppearance = 0x7f01011d;
		@AttrRes
		public static final int expandActivityOverflowButtonDrawable = 0x7f01001e;
		@AttrRes
		public static final int expanded = 0x7f010024;
		@AttrRes
		public static final int expandedTitleGravity = 0x7f0100a7;
		@AttrRes
		public static final int expandedTitleMargin = 0x7f01009c;
		@AttrRes
		public static final int expandedTitleMarginBottom = 0x7f0100a0;
		@AttrRes
		public static final int expandedTitleMarginEnd = 0x7f01009f;
		@AttrRes
		public static final int expandedTitleMarginStart = 0x7f01009d;
		@AttrRes
		public static final int expandedTitleMarginTop = 0x7f01009e;
		@AttrRes
		public static final int expandedTitleTextAppearance = 0x7f0100a1;
		@AttrRes
		public static final int fabSize = 0x7f0100be;
		@AttrRes
		public static final int fadeDuration = 0x7f0100c3;
		@AttrRes
		public static final int failureImage = 0x7f0100c9;
		@AttrRes
		public static final int failureImageScaleType = 0x7f0100ca;
		@AttrRes
		public static final int foregroundInsidePadding = 0x7f0100c2;
		@AttrRes
		public static final int gapBetweenBars = 0x7f0100b7;
		@AttrRes
		public static final int goIcon = 0x7f0100f9;
		@AttrRes
		public static final int headerLayout = 0x7f0100e9;
		@AttrRes
		public static final int height = 0x7f010001;
		@AttrRes
		public static final int hideOnContentScroll = 0x7f010015;
		@AttrRes
		public static final int hintAnimationEnabled = 0x7f010122;
		@AttrRes
		public static final int hintEnabled = 0x7f01011b;
		@AttrRes
		public static final int hintTextAppearance = 0x7f01011a;
		@AttrRes
		public static final int homeAsUpIndicator = 0x7f010057;
		@AttrRes
		public static final int homeLayout = 0x7f010010;
		@AttrRes
		public static final int icon = 0x7f010009;
		@AttrRes
		public static final int iconifiedByDefault = 0x7f0100f5;
		@AttrRes
		public static final int imageButtonStyle = 0x7f010067;
		@AttrRes
		public static final int indeterminateProgressStyle = 0x7f010012;
		@AttrRes
		public static final int initialActivityCount = 0x7f01001d;
		@AttrRes
		public static final int insetForeground = 0x7f0100f2;
		@AttrRes
		public static final int isLightTheme = 0x7f010002;
		@AttrRes
		public static final int itemBackground = 0x7f0100e7;
		@AttrRes
		public static final int itemIconTint = 0x7f0100e5;
		@AttrRes
		public static final int itemPadding = 0x7f010014;
		@AttrRes
		public static final int itemTextAppearance = 0x7f0100e8;
		@AttrRes
		public static final int itemTextColor = 0x7f0100e6;
		@AttrRes
		public static final int item_color = 0x7f0100ec;
		@AttrRes
		public static final int item_selector_color = 0x7f0100ed;
		@AttrRes
		public static final int keylines = 0x7f0100ab;
		/**
		 * layout is only an attribute id here (0x7f0100f4). R2 has no nested class for layout
		 * resources, so layout files are not reachable through R2.
		 */
		@AttrRes
		public static final int layout = 0x7f0100f4;
		@AttrRes
		public static final int layoutManager = 0x7f0100ee;
		@AttrRes
		public static final int layout_anchor = 0x7f0100ae;
		@AttrRes
		public static final int layout_anchorGravity = 0x7f0100b0;
		@AttrRes
		public static final int layout_behavior = 0x7f0100ad;
		@AttrRes
		public static final int layout_collapseMode = 0x7f01009a;
		@AttrRes
		public static final int layout_collapseParallaxMultiplier = 0x7f01009b;
		@AttrRes
		public static final int layout_keyline = 0x7f0100af;
		@AttrRes
		public static final int layout_scrollFlags = 0x7f010025;
		@AttrRes
		public static final int layout_scrollInterpolator = 0x7f010026;
		@AttrRes
		public static final int listChoiceBackgroundIndicator = 0x7f010078;
		@AttrRes
		public static final int listDividerAlertDialog = 0x7f010053;
		@AttrRes
		public static final int listItemLayout = 0x7f010023;
		@AttrRes
		public static final int listLayout = 0x7f010020;
		@AttrRes
		public static final int listPopupWindowStyle = 0x7f010072;
		@AttrRes
		public static final int listPreferredItemHeight = 0x7f01006c;
		@AttrRes
		public static final int listPreferredItemHeightLarge = 0x7f01006e;
		@AttrRes
		public static final int listPreferredItemHeightSmall = 0x7f01006d;
		@AttrRes
		public static final int listPreferredItemPaddingLeft = 0x7f01006f;
		@AttrRes
		public static final int listPreferredItemPaddingRight = 0x7f010070;
		@AttrRes
		public static final int logo = 0x7f01000a;
		@AttrRes
		public static final int logoDescription = 0x7f01012f;
		@AttrRes
		public static final int maxActionInlineWidth = 0x7f010102;
		@AttrRes
		public static final int maxButtonHeight = 0x7f01012a;
		@AttrRes
		public static final int measureWithLargestChild = 0x7f0100dc;
		@AttrRes
		public static final int menu = 0x7f0100e4;
		@AttrRes
		public static final int multiChoiceItemLayout = 0x7f010021;
		@AttrRes
		public static final int navigationContentDescription = 0x7f01012e;
		@AttrRes
		public static final int navigationIcon = 0x7f01012d;
		@AttrRes
		public static final int navigationMode = 0x7f010004;
		@AttrRes
		public static final int overlapAnchor = 0x7f0100ea;
		@AttrRes
		public static final int overlayImage = 0x7f0100d0;
		@AttrRes
		public static final int paddingEnd = 0x7f010133;
		@AttrRes
		public static final int paddingStart = 0x7f010132;
		@AttrRes
		public static final int panelBackground = 0x7f010075;
		@AttrRes
		public static final int panelMenuListTheme = 0x7f010077;
		@AttrRes
		public static final int panelMenuListWidth = 0x7f010076;
		@AttrRes
		public static final int placeholderImage = 0x7f0100c5;
		@AttrRes
		public static final int placeholderImageScaleType = 0x7f0100c6;
		@AttrRes
		public static final int popupMenuStyle = 0x7f010063;
		@AttrRes
		public static final int popupTheme = 0x7f01001b;
		@AttrRes
		public static final int popupWindowStyle = 0x7f010064;
		@AttrRes
		public static final int preserveIconSpacing = 0x7f0100e3;
		@AttrRes
		public static final int pressedStateOverlayImage = 0x7f0100d1;
		@AttrRes
		public static final int pressedTranslationZ = 0x7f0100bf;
		@AttrRes
		public static final int progressBarAutoRotateInterval = 0x7f0100cd;
		@AttrRes
		public static final int progressBarImage = 0x7f0100cb;
		@AttrRes
		public static final int progressBarImageScaleType = 0x7f0100cc;
		@AttrRes
		public static final int progressBarPadding = 0x7f010013;
		@AttrRes
		public static final int progressBarStyle = 0x7f010011;
		@AttrRes
		public static final int queryBackground = 0x7f0100ff;
		@AttrRes
		public static final int queryHint = 0x7f0100f6;
		@AttrRes
		public static final int radioButtonStyle = 0x7f010090;
		@AttrRes
		public static final int ratingBarStyle = 0x7f010091;
		@AttrRes
		public static final int ratingBarStyleIndicator = 0x7f010092;
		@AttrRes
		public static final int ratingBarStyleSmall = 0x7f010093;
		@AttrRes
		public static final int retryImage = 0x7f0100c7;
		@AttrRes
		public static final int retryImageScaleType = 0x7f0100c8;
		@AttrRes
		public static final int reverseLayout = 0x7f0100f0;
		@AttrRes
		public static final int rippleColor = 0x7f0100bd;
		@AttrRes
		public static final int roundAsCircle = 0x7f0100d2;
		@AttrRes
		public static final int roundBottomLeft = 0x7f0100d7;
		@AttrRes
		public static final int roundBottomRight = 0x7f0100d6;
		@AttrRes
		public static final int roundTopLeft = 0x7f0100d4;
		@AttrRes
		public static final int roundTopRight = 0x7f0100d5;
		@AttrRes
		public static final int roundWithOverlayColor = 0x7f0100d8;
		@AttrRes
		public static final int roundedCornerRadius = 0x7f0100d3;
		@AttrRes
		public static final int roundingBorderColor = 0x7f0100da;
		@AttrRes
		public static final int roundingBorderPadding = 0x7f0100db;
		@AttrRes
		public static final int roundingBorderWidth = 0x7f0100d9;
		@AttrRes
		public static final int searchHintIcon = 0x7f0100fb;
		@AttrRes
		public static final int searchIcon = 0x7f0100fa;
		@AttrRes
		public static final int searchViewStyle = 0x7f01006b;
		@AttrRes
		public static final int seekBarStyle = 0x7f010094;
		@AttrRes
		public static final int selectableItemBackground = 0x7f01005b;
		@AttrRes
		public static final int selectableItemBackgroundBorderless = 0x7f01005c;
		@AttrRes
		public static final int showAsAction = 0x7f0100df;
		@AttrRes
		public static final int showDividers = 0x7f0100dd;
		@AttrRes
		public static final int showLines = 0x7f0100bc;
		@AttrRes
		public static final int showText = 0x7f010109;
		@AttrRes
		public static final int singleChoiceItemLayout = 0x7f010022;
		@AttrRes
		public static final int spanCount = 0x7f0100ef;
		@AttrRes
		public static final int spinBars = 0x7f0100b5;
		@AttrRes
		public static final int spinnerDropDownItemStyle = 0x7f010056;
		@AttrRes
		public static final int spinnerStyle = 0x7f010095;
		@AttrRes
		public static final int splitTrack = 0x7f010108;
		@AttrRes
		public static final int srcCompat = 0x7f010027;
		@AttrRes
		public static final int stackFromEnd = 0x7f0100f1;
		@AttrRes
		public static final int state_above_anchor = 0x7f0100eb;
		@AttrRes
		public static final int statusBarBackground = 0x7f0100ac;
		@AttrRes
		public static final int statusBarScrim = 0x7f0100a4;
		@AttrRes
		public static final int submitBackground = 0x7f010100;
		@AttrRes
		public static final int subtitle = 0x7f010006;
		@AttrRes
		public static final int subtitleTextAppearance = 0x7f010124;
		@AttrRes
		public static final int subtitleTextColor = 0x7f010131;
		@AttrRes
		public static final int subtitleTextStyle = 0x7f010008;
		@AttrRes
		public static final int suggestionRowLayout = 0x7f0100fe;
		@AttrRes
		public static final int switchMinWidth = 0x7f010106;
		@AttrRes
		public static final int switchPadding = 0x7f010107;
		@AttrRes
		public static final int switchStyle = 0x7f010096;
		@AttrRes
		public static final int switchTextAppearance = 0x7f010105;
		@AttrRes
		public static final int tabBackground = 0x7f01010d;
		@AttrRes
		public static final int tabContentStart = 0x7f01010c;
		@AttrRes
		public static final int tabGravity = 0x7f01010f;
		@AttrRes
		public static final int tabIndicatorColor = 0x7f01010a;
		@AttrRes
		public static final int tabIndicatorHeight = 0x7f01010b;
		@AttrRes
		public static final int tabMaxWidth = 0x7f010111;
		@AttrRes
		public static final int tabMinWidth = 0x7f010110;
		/**
		 * tabMode here is attribute 0x7f01010e (entry 270), while R2.id.tabMode is 0x7f0c000d
		 * (entry 13). Passing the id where a style attribute is read would look up a different
		 * key.
		 */
		@AttrRes
		public static final int tabMode = 0x7f01010e;
		@AttrRes
		public static final int tabPadding = 0x7f010119;
		@AttrRes
		public static final int tabPaddingBottom = 0x7f010118;
		@AttrRes
		public static final int tabPaddingEnd = 0x7f010117;
		@AttrRes
		public static final int tabPaddingStart = 0x7f010115;
		@AttrRes
		public static final int tabPaddingTop = 0x7f010116;
		@AttrRes
		public static final int tabSelectedTextColor = 0x7f010114;
		@AttrRes
		public static final int tabTextAppearance = 0x7f010112;
		@AttrRes
		public static final int tabTextColor = 0x7f010113;
		@AttrRes
		public static final int textAllCaps = 0x7f010028;
		@AttrRes
		public static final int textAppearanceLargePopupMenu = 0x7f01004f;
		@AttrRes
		public static final int textAppearanceListItem = 0x7f010073;
		@AttrRes
		public static final int textAppearanceListItemSmall = 0x7f010074;
		@AttrRes
		public static final int textAppearanceSearchResultSubtitle = 0x7f010069;
		@AttrRes
		public static final int textAppearanceSearchResultTitle = 0x7f010068;
		@AttrRes
		public static final int textAppearanceSmallPopupMenu = 0x7f010050;
		@AttrRes
		public static final int textColorAlertDialogListItem = 0x7f010086;
		@AttrRes
		public static final int textColorError = 0x7f0100b3;
		@AttrRes
		public static final int textColorSearchUrl = 0x7f01006a;
		@AttrRes
		public static final int theme = 0x7f010134;
		@AttrRes
		public static final int thickness = 0x7f0100bb;
		@AttrRes
		public static final int thumbTextPadding = 0x7f010104;
		@AttrRes
		public static final int title = 0x7f010003;
		@AttrRes
		public static final int titleEnabled = 0x7f0100a8;
		@AttrRes
		public static final int titleMarginBottom = 0x7f010129;
		@AttrRes
		public static final int titleMarginEnd = 0x7f010127;
		@AttrRes
		public static final int titleMarginStart = 0x7f010126;
		@AttrRes
		public static final int titleMarginTop = 0x7f010128;
		@AttrRes
		public static final int titleMargins = 0x7f010125;
		@AttrRes
		public static final int titleTextAppearance = 0x7f010123;
		@AttrRes
		public static final int titleTextColor = 0x7f010130;
		@AttrRes
		public static final int titleTextStyle = 0x7f010007;
		@AttrRes
		public static final int toolbarId = 0x7f0100a5;
		@AttrRes
		public static final int toolbarNavigationButtonStyle = 0x7f010062;
		@AttrRes
		public static final int toolbarStyle = 0x7f010061;
		@AttrRes
		public static final int track = 0x7f010103;
		@AttrRes
		public static final int useCompatPadding = 0x7f0100c1;
		@AttrRes
		public static final int viewAspectRatio = 0x7f0100c4;
		@AttrRes
		public static final int voiceIcon = 0x7f0100fc;
		@AttrRes
		public static final int windowActionBar = 0x7f010029;
		@AttrRes
		public static final int windowActionBarOverlay = 0x7f01002b;
		@AttrRes
		public static final int windowActionModeOverlay = 0x7f01002c;
		@AttrRes
		public static final int windowFixedHeightMajor = 0x7f010030;
		@AttrRes
		public static final int windowFixedHeightMinor = 0x7f01002e;
		@AttrRes
		public static final int windowFixedWidthMajor = 0x7f01002d;
		@AttrRes
		public static final int windowFixedWidthMinor = 0x7f01002f;
		@AttrRes
		public static final int windowMinWidthMajor = 0x7f010031;
		@AttrRes
		public static final int windowMinWidthMinor = 0x7f010032;
		/**
		 * windowNoTitle, the last field, is entry 42 (0x2a), inside the window run from
		 * windowActionBar (0x29) to windowMinWidthMinor (0x32). Here too, position in the listing
		 * says nothing about the value.
		 */
		@AttrRes
		public static final int windowNoTitle = 0x7f01002a;
	}
}
