/*
 * Maps resource names to int identifiers, split into nested classes by resource kind: view ids,
 * integers, strings, colors, booleans, theme attributes and arrays. Every field is a static final
 * int with a literal initializer, which makes it a compile-time constant: it can label a switch
 * case or fill an annotation argument, and javac copies the number into each class that reads it.
 * Nothing here holds mutable state or needs calls in any order; a caller hands a constant to an
 * Android lookup, which resolves it against the resources packaged with the app. Within each
 * nested class the values share their upper 16 bits, and those prefixes differ between classes.
 */
package com.mirotor.mfun.sdk;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;

/**
 * R2 declares no fields or methods of its own, so callers always write a value as R2.kind.name,
 * for example R2.id.container, and the middle segment tells which lookup the number belongs to.
 * Each constant is inlined where it is read, so editing a value here leaves already compiled
 * callers holding the old number until they are rebuilt; a build that skips them keeps asking for
 * 0x7f0c0058 as container after the field changes. The imported annotations are read by lint and
 * similar checkers and change no value.
 */
public final class R2 {
    /**
     * Ids here are matched by equality, as in findViewById or a switch on View.getId(). Splitting
     * one value shows its halves: 0x7f0c0058 >>> 16 is 0x7f0c, the prefix every id in this class
     * carries, and 0x7f0c0058 & 0xffff is 0x58, or 88. findViewById returns null when no view in
     * the searched tree has the id, so a constant that the inflated layout does not assign gives
     * null rather than an exception, and the failure shows up later as a NullPointerException when
     * the view is first used.
     */
    public static final class id {
        /**
         * BuyTaskNumber, Buytips and buyIcon have counterparts buy_task_number, buy_tips and
         * buy_icon further down, and shareIcon, shareTaskNumber, shareTips and parentLy pair with
         * share_icon, share_task_number, share_tips and parent_ly in the same way. Each spelling
         * is its own constant with its own value, for example 0x7f0c0001 against 0x7f0c013b, so a
         * lookup finds a view only through the exact name the layout gives it; swapping one for
         * the other compiles and then returns null.
         */
        @IdRes
        public static final int BuyTaskNumber=0x7f0c0001;
        @IdRes
        public static final int Buytips=0x7f0c0002;
        /**
         * From BuyTaskNumber at 0x7f0c0001 up to shareTips at 0x7f0c0132 the values rise by one in
         * ASCII order of the names. Capitals sort before lowercase letters, which puts
         * BuyTaskNumber and Buytips ahead of action0, and a digit sorts before an underscore,
         * which puts action0 ahead of action_bar. This order is only a pattern in the numbers, not
         * a rule that anything enforces, and the entries after shareTips leave it behind.
         */
        @IdRes
        public static final int action0=0x7f0c0003;
        @IdRes
        public static final int action_bar=0x7f0c0004;
        @IdRes
        public static final int action_bar_activity_content=0x7f0c0005;
        @IdRes
        public static final int action_bar_container=0x7f0c0006;
        @IdRes
        public static final int action_bar_root=0x7f0c0007;
        @IdRes
        public static final int action_bar_spinner=0x7f0c0008;
        @IdRes
        public static final int action_bar_subtitle=0x7f0c0009;
        @IdRes
        public static final int action_bar_title=0x7f0c000a;
        @IdRes
        public static final int action_container=0x7f0c000b;
        @IdRes
        public static final int action_context_bar=0x7f0c000c;
        @IdRes
        public static final int action_divider=0x7f0c000d;
        @IdRes
        public static final int action_image=0x7f0c000e;
        @IdRes
        public static final int action_menu_divider=0x7f0c000f;
        @IdRes
        public static final int action_menu_presenter=0x7f0c0010;
        @IdRes
        public static final int action_mode_bar=0x7f0c0011;
        @IdRes
        public static final int action_mode_bar_stub=0x7f0c0012;
        @IdRes
        public static final int action_mode_close_button=0x7f0c0013;
        @IdRes
        public static final int action_text=0x7f0c0014;
        @IdRes
        public static final int actions=0x7f0c0015;
        @IdRes
        public static final int activity_chooser_view_content=0x7f0c0016;
        @IdRes
        public static final int add=0x7f0c0017;
        @IdRes
        public static final int adsIcon=0x7f0c0018;
        @IdRes
        public static final int adsName=0x7f0c0019;
        @IdRes
        public static final int alertTitle=0x7f0c001a;
        @IdRes
        public static final int always=0x7f0c001b;
        @IdRes
        public static final int async=0x7f0c001c;
        @IdRes
        public static final int auto=0x7f0c001d;
        @IdRes
        public static final int beginning=0x7f0c001e;
        @IdRes
        public static final int blocking=0x7f0c001f;
        @IdRes
        public static final int bottom=0x7f0c0020;
        @IdRes
        public static final int box_count=0x7f0c0021;
        @IdRes
        public static final int bt_save=0x7f0c0022;
        @IdRes
        public static final int bt_send_code=0x7f0c0023;
        @IdRes
        public static final int bt_try_agin=0x7f0c0024;
        @IdRes
        public static final int btnLayout=0x7f0c0025;
        /**
         * The btn_ entries are plain constants, so a single OnClickListener can switch on
         * View.getId() with them as case labels. The compiler rejects two case labels with the
         * same value, so a switch over these constants cannot silently route two of them into one
         * branch by number. btn_comfirm (0x7f0c002b) and btn_confirm (0x7f0c002c) are two
         * different ids, as are btn_select and btn_select_file, and each one matches only views
         * that carry that exact id.
         */
        @IdRes
        public static final int btn_back=0x7f0c0026;
        @IdRes
        public static final int btn_cancel=0x7f0c0027;
        @IdRes
        public static final int btn_choose_country=0x7f0c0028;
        @IdRes
        public static final int btn_choose_file=0x7f0c0029;
        @IdRes
        public static final int btn_coins=0x7f0c002a;
        @IdRes
        public static final int btn_comfirm=0x7f0c002b;
        @IdRes
        public static final int btn_confirm=0x7f0c002c;
        @IdRes
        public static final int btn_create=0x7f0c002d;
        @IdRes
        public static final int btn_hint1=0x7f0c002e;
        @IdRes
        public static final int btn_hint2=0x7f0c002f;
        @IdRes
        public static final int btn_img=0x7f0c0030;
        @IdRes
        public static final int btn_import=0x7f0c0031;
        @IdRes
        public static final int btn_json=0x7f0c0032;
        @IdRes
        public static final int btn_login=0x7f0c0033;
        @IdRes
        public static final int btn_logout=0x7f0c0034;
        @IdRes
        public static final int btn_mnemonic=0x7f0c0035;
        @IdRes
        public static final int btn_next=0x7f0c0036;
        @IdRes
        public static final int btn_private=0x7f0c0037;
        @IdRes
        public static final int btn_rule=0x7f0c0038;
        @IdRes
        public static final int btn_select=0x7f0c0039;
        @IdRes
        public static final int btn_select_file=0x7f0c003a;
        @IdRes
        public static final int btn_submit=0x7f0c003b;
        @IdRes
        public static final int btn_switch=0x7f0c003c;
        @IdRes
        public static final int btn_text=0x7f0c003d;
        @IdRes
        public static final int btn_update=0x7f0c003e;
        @IdRes
        public static final int btn_verification=0x7f0c003f;
        @IdRes
        public static final int button=0x7f0c0040;
        @IdRes
        public static final int buttonPanel=0x7f0c0041;
        @IdRes
        public static final int buyIcon=0x7f0c0042;
        @IdRes
        public static final int buyTaskStatus=0x7f0c0043;
        @IdRes
        public static final int buyTokens=0x7f0c0044;
        @IdRes
        public static final int cancel_action=0x7f0c0045;
        @IdRes
        public static final int cancel_button=0x7f0c0046;
        @IdRes
        public static final int card_close=0x7f0c0047;
        @IdRes
        public static final int card_notify=0x7f0c0048;
        @IdRes
        public static final int center=0x7f0c0049;
        @IdRes
        public static final int centerCrop=0x7f0c004a;
        @IdRes
        public static final int checkbox=0x7f0c004b;
        @IdRes
        public static final int chronometer=0x7f0c004c;
        @IdRes
        public static final int closeTv=0x7f0c004d;
        @IdRes
        public static final int code_linear=0x7f0c004e;
        @IdRes
        public static final int collapseActionView=0x7f0c004f;
        /**
         * The com_facebook_ ids, 0x7f0c0050 through 0x7f0c0054, sit inside the same numbering as
         * the other ids, between collapseActionView and confirm, instead of in a range of their
         * own. The upper half of a value therefore cannot tell these apart from the rest of the
         * class; only the field name does.
         */
        @IdRes
        public static final int com_facebook_device_auth_instructions=0x7f0c0050;
        @IdRes
        public static final int com_facebook_fragment_container=0x7f0c0051;
        @IdRes
        public static final int com_facebook_login_fragment_progress_bar=0x7f0c0052;
        @IdRes
        public static final int com_facebook_smart_instructions_0=0x7f0c0053;
        @IdRes
        public static final int com_facebook_smart_instructions_or=0x7f0c0054;
        @IdRes
        public static final int confirm=0x7f0c0055;
        @IdRes
        public static final int confirmation_code=0x7f0c0056;
        @IdRes
        public static final int congratulations=0x7f0c0057;
        @IdRes
        public static final int container=0x7f0c0058;
        @IdRes
        public static final int container_choose_country=0x7f0c0059;
        @IdRes
        public static final int container_private=0x7f0c005a;
        @IdRes
        public static final int content=0x7f0c005b;
        @IdRes
        public static final int contentPanel=0x7f0c005c;
        @IdRes
        public static final int coordinator=0x7f0c005d;
        @IdRes
        public static final int country_code=0x7f0c005e;
        @IdRes
        public static final int country_code_state=0x7f0c005f;
        @IdRes
        public static final int country_name=0x7f0c0060;
        @IdRes
        public static final int country_recycler=0x7f0c0061;
        @IdRes
        public static final int custom=0x7f0c0062;
        @IdRes
        public static final int customPanel=0x7f0c0063;
        /**
         * dayIv1 to dayIv7 are 0x7f0c0064 to 0x7f0c006a, so with the present numbers dayIvN equals
         * 0x7f0c0063 + N; for N = 3 that gives 0x7f0c0066, which matches dayIv3. Computing an id
         * that way ties the code to numbers that nothing in this class holds in place, while an
         * int array listing the seven constants keeps an index-to-view mapping correct whatever
         * the values become.
         */
        @IdRes
        public static final int dayIv1=0x7f0c0064;
        @IdRes
        public static final int dayIv2=0x7f0c0065;
        @IdRes
        public static final int dayIv3=0x7f0c0066;
        @IdRes
        public static final int dayIv4=0x7f0c0067;
        @IdRes
        public static final int dayIv5=0x7f0c0068;
        @IdRes
        public static final int dayIv6=0x7f0c0069;
        @IdRes
        public static final int dayIv7=0x7f0c006a;
        /**
         * dayLy1 to dayLy7 run 0x7f0c006b to 0x7f0c0071, directly after dayIv7; index 1 maps to
         * 0x7f0c006b and index 7 to 0x7f0c0071, six apart. Code that walks the Iv, Ly and Tv sets
         * together has to pair them by their shared digit, because dayIv1 and dayLy1 differ by 7,
         * a stride that holds only between these particular sets.
         */
        @IdRes
        public static final int dayLy1=0x7f0c006b;
        @IdRes
        public static final int dayLy2=0x7f0c006c;
        @IdRes
        public static final int dayLy3=0x7f0c006d;
        @IdRes
        public static final int dayLy4=0x7f0c006e;
        @IdRes
        public static final int dayLy5=0x7f0c006f;
        @IdRes
        public static final int dayLy6=0x7f0c0070;
        @IdRes
        public static final int dayLy7=0x7f0c0071;
        /**
         * dayTv1 to dayTv7 take 0x7f0c0072 to 0x7f0c0078, again seven consecutive values. Together
         * the three day sets fill 0x7f0c0064 to 0x7f0c0078, which is 21 ids, with no other names
         * between them.
         */
        @IdRes
        public static final int dayTv1=0x7f0c0072;
        @IdRes
        public static final int dayTv2=0x7f0c0073;
        @IdRes
        public static final int dayTv3=0x7f0c0074;
        @IdRes
        public static final int dayTv4=0x7f0c0075;
        @IdRes
        public static final int dayTv5=0x7f0c0076;
        @IdRes
        public static final int dayTv6=0x7f0c0077;
        @IdRes
        public static final int dayTv7=0x7f0c0078;
        @IdRes
        public static final int dbv_custom=0x7f0c0079;
        @IdRes
        public static final int decor_content_parent=0x7f0c007a;
        @IdRes
        public static final int default_activity_button=0x7f0c007b;
        @IdRes
        public static final int design_bottom_sheet=0x7f0c007c;
        @IdRes
        public static final int design_menu_item_action_area=0x7f0c007d;
        @IdRes
        public static final int design_menu_item_action_area_stub=0x7f0c007e;
        @IdRes
        public static final int design_menu_item_text=0x7f0c007f;
        @IdRes
        public static final int design_navigation_view=0x7f0c0080;
        @IdRes
        public static final int disableHome=0x7f0c0081;
        @IdRes
        public static final int disable_content=0x7f0c0082;
        @IdRes
        public static final int downLoadLayout=0x7f0c0083;
        @IdRes
        public static final int dyNamicLayList=0x7f0c0084;
        /**
         * edit_confirm_password, edit_confirm_pwd and edit_conform_password are three ids,
         * 0x7f0c0086, 0x7f0c0087 and 0x7f0c0088, and edit_password (0x7f0c008e) is separate from
         * edit_pwd (0x7f0c0091). Only the name that a layout uses finds its field. Reading text
         * through one of the others gets null from findViewById, and calling getText on that null
         * throws.
         */
        @IdRes
        public static final int edit_address=0x7f0c0085;
        @IdRes
        public static final int edit_confirm_password=0x7f0c0086;
        @IdRes
        public static final int edit_confirm_pwd=0x7f0c0087;
        @IdRes
        public static final int edit_conform_password=0x7f0c0088;
        @IdRes
        public static final int edit_json_password=0x7f0c0089;
        @IdRes
        public static final int edit_key=0x7f0c008a;
        @IdRes
        public static final int edit_mfun=0x7f0c008b;
        @IdRes
        public static final int edit_mfun_password=0x7f0c008c;
        @IdRes
        public static final int edit_name=0x7f0c008d;
        @IdRes
        public static final int edit_password=0x7f0c008e;
        @IdRes
        public static final int edit_phone=0x7f0c008f;
        @IdRes
        public static final int edit_privatekey=0x7f0c0090;
        @IdRes
        public static final int edit_pwd=0x7f0c0091;
        @IdRes
        public static final int edit_query=0x7f0c0092;
        @IdRes
        public static final int edit_refer_code=0x7f0c0093;
        @IdRes
        public static final int edit_sms_code=0x7f0c0094;
        /**
         * emply_layout at 0x7f0c0095 and layout_emply at 0x7f0c00cf are unrelated constants even
         * though they share both words. The same holds for frozen_text, image_frozen,
         * layout_frozen and txt_frozen (0x7f0c00a2, 0x7f0c00b5, 0x7f0c00d1, 0x7f0c0154), which are
         * four separate ids.
         */
        @IdRes
        public static final int emply_layout=0x7f0c0095;
        @IdRes
        public static final int end=0x7f0c0096;
        @IdRes
        public static final int end_padder=0x7f0c0097;
        @IdRes
        public static final int exchange_container=0x7f0c0098;
        @IdRes
        public static final int expand_activities_button=0x7f0c0099;
        @IdRes
        public static final int expanded_menu=0x7f0c009a;
        @IdRes
        public static final int faceBookShare=0x7f0c009b;
        @IdRes
        public static final int fill=0x7f0c009c;
        @IdRes
        public static final int filled=0x7f0c009d;
        @IdRes
        public static final int fitCenter=0x7f0c009e;
        @IdRes
        public static final int fitXY=0x7f0c009f;
        @IdRes
        public static final int fixed=0x7f0c00a0;
        @IdRes
        public static final int forever=0x7f0c00a1;
        @IdRes
        public static final int frozen_text=0x7f0c00a2;
        @IdRes
        public static final int get_token_hint=0x7f0c00a3;
        @IdRes
        public static final int ghost_view=0x7f0c00a4;
        @IdRes
        public static final int gone=0x7f0c00a5;
        @IdRes
        public static final int group_divider=0x7f0c00a6;
        @IdRes
        public static final int head=0x7f0c00a7;
        @IdRes
        public static final int heard=0x7f0c00a8;
        @IdRes
        public static final int home=0x7f0c00a9;
        @IdRes
        public static final int homeAsUp=0x7f0c00aa;
        @IdRes
        public static final int icon=0x7f0c00ab;
        @IdRes
        public static final int iconToken=0x7f0c00ac;
        @IdRes
        public static final int icon_group=0x7f0c00ad;
        @IdRes
        public static final int ifRoom=0x7f0c00ae;
        @IdRes
        public static final int im_qrcode=0x7f0c00af;
        @IdRes
        public static final int image=0x7f0c00b0;
        @IdRes
        public static final int imageBg=0x7f0c00b1;
        @IdRes
        public static final int image_back=0x7f0c00b2;
        @IdRes
        public static final int image_bg=0x7f0c00b3;
        @IdRes
        public static final int image_feidie=0x7f0c00b4;
        @IdRes
        public static final int image_frozen=0x7f0c00b5;
        @IdRes
        public static final int img_avatar=0x7f0c00b6;
        @IdRes
        public static final int img_qr=0x7f0c00b7;
        @IdRes
        public static final int info=0x7f0c00b8;
        @IdRes
        public static final int inline=0x7f0c00b9;
        @IdRes
        public static final int invisible=0x7f0c00ba;
        @IdRes
        public static final int invite1=0x7f0c00bb;
        @IdRes
        public static final int invite2=0x7f0c00bc;
        @IdRes
        public static final int italic=0x7f0c00bd;
        @IdRes
        public static final int item_all=0x7f0c00be;
        @IdRes
        public static final int item_in=0x7f0c00bf;
        @IdRes
        public static final int item_load_pb=0x7f0c00c0;
        @IdRes
        public static final int item_load_tv=0x7f0c00c1;
        @IdRes
        public static final int item_me=0x7f0c00c2;
        @IdRes
        public static final int item_mfun=0x7f0c00c3;
        @IdRes
        public static final int item_out=0x7f0c00c4;
        @IdRes
        public static final int item_purchase=0x7f0c00c5;
        @IdRes
        public static final int item_touch_helper_previous_elevation=0x7f0c00c6;
        @IdRes
        public static final int iv_background=0x7f0c00c7;
        @IdRes
        public static final int labeled=0x7f0c00c8;
        @IdRes
        public static final int largeLabel=0x7f0c00c9;
        @IdRes
        public static final int layout_about=0x7f0c00ca;
        @IdRes
        public static final int layout_address=0x7f0c00cb;
        @IdRes
        public static final int layout_choose=0x7f0c00cc;
        @IdRes
        public static final int layout_coins=0x7f0c00cd;
        @IdRes
        public static final int layout_contanct=0x7f0c00ce;
        @IdRes
        public static final int layout_emply=0x7f0c00cf;
        @IdRes
        public static final int layout_export=0x7f0c00d0;
        @IdRes
        public static final int layout_frozen=0x7f0c00d1;
        @IdRes
        public static final int layout_importjson=0x7f0c00d2;
        @IdRes
        public static final int layout_name=0x7f0c00d3;
        @IdRes
        public static final int layout_privatekey=0x7f0c00d4;
        @IdRes
        public static final int layout_rank=0x7f0c00d5;
        @IdRes
        public static final int layout_reload=0x7f0c00d6;
        @IdRes
        public static final int layout_result=0x7f0c00d7;
        @IdRes
        public static final int layout_select_type=0x7f0c00d8;
        @IdRes
        public static final int layout_version=0x7f0c00d9;
        @IdRes
        public static final int left=0x7f0c00da;
        @IdRes
        public static final int line=0x7f0c00db;
        @IdRes
        public static final int line1=0x7f0c00dc;
        @IdRes
        public static final int line3=0x7f0c00dd;
        @IdRes
        public static final int line_refer_code=0x7f0c00de;
        @IdRes
        public static final int line_username=0x7f0c00df;
        @IdRes
        public static final int listMode=0x7f0c00e0;
        @IdRes
        public static final int list_item=0x7f0c00e1;
        @IdRes
        public static final int mainBgLayout=0x7f0c00e2;
        @IdRes
        public static final int main_login_btn=0x7f0c00e3;
        @IdRes
        public static final int maohao=0x7f0c00e4;
        @IdRes
        public static final int masked=0x7f0c00e5;
        @IdRes
        public static final int media_actions=0x7f0c00e6;
        @IdRes
        public static final int message=0x7f0c00e7;
        @IdRes
        public static final int middle=0x7f0c00e8;
        @IdRes
        public static final int mini=0x7f0c00e9;
        @IdRes
        public static final int mtrl_child_content_container=0x7f0c00ea;
        @IdRes
        public static final int mtrl_internal_children_alpha_tag=0x7f0c00eb;
        @IdRes
        public static final int multiply=0x7f0c00ec;
        @IdRes
        public static final int my_code=0x7f0c00ed;
        @IdRes
        public static final int navigation_header_container=0x7f0c00ee;
        @IdRes
        public static final int never=0x7f0c00ef;
        @IdRes
        public static final int none=0x7f0c00f0;
        @IdRes
        public static final int normal=0x7f0c00f1;
        @IdRes
        public static final int notification_background=0x7f0c00f2;
        @IdRes
        public static final int notification_main_column=0x7f0c00f3;
        @IdRes
        public static final int notification_main_column_container=0x7f0c00f4;
        @IdRes
        public static final int notify_content=0x7f0c00f5;
        @IdRes
        public static final int notify_red_dot=0x7f0c00f6;
        @IdRes
        public static final int notify_right_icon=0x7f0c00f7;
        @IdRes
        public static final int notify_title=0x7f0c00f8;
        @IdRes
        public static final int ok_bt=0x7f0c00f9;
        @IdRes
        public static final int open_graph=0x7f0c00fa;
        @IdRes
        public static final int outline=0x7f0c00fb;
        @IdRes
        public static final int packed=0x7f0c00fc;
        @IdRes
        public static final int page=0x7f0c00fd;
        @IdRes
        public static final int parallax=0x7f0c00fe;
        @IdRes
        public static final int parent=0x7f0c00ff;
        @IdRes
        public static final int parentLy=0x7f0c0100;
        @IdRes
        public static final int parentPanel=0x7f0c0101;
        @IdRes
        public static final int parent_matrix=0x7f0c0102;
        @IdRes
        public static final int paySuccessTips=0x7f0c0103;
        @IdRes
        public static final int pay_container=0x7f0c0104;
        @IdRes
        public static final int percent=0x7f0c0105;
        @IdRes
        public static final int pin=0x7f0c0106;
        @IdRes
        public static final int progress=0x7f0c0107;
        @IdRes
        public static final int progress_bar=0x7f0c0108;
        @IdRes
        public static final int progress_circular=0x7f0c0109;
        @IdRes
        public static final int progress_horizontal=0x7f0c010a;
        @IdRes
        public static final int progressbar=0x7f0c010b;
        @IdRes
        public static final int quizlist_item_layout=0x7f0c010c;
        @IdRes
        public static final int radio=0x7f0c010d;
        @IdRes
        public static final int rank_bg=0x7f0c010e;
        @IdRes
        public static final int rank_recycler=0x7f0c010f;
        @IdRes
        public static final int record_type=0x7f0c0110;
        @IdRes
        public static final int recycler=0x7f0c0111;
        @IdRes
        public static final int recyclerview=0x7f0c0112;
        /**
         * refresh_layout (0x7f0c0113) and swipe_refrensh_layout (0x7f0c0148) are separate ids, so
         * code has to use the spelling that the layout assigns; the other one finds nothing.
         */
        @IdRes
        public static final int refresh_layout=0x7f0c0113;
        @IdRes
        public static final int result=0x7f0c0114;
        @IdRes
        public static final int revenue_recycler=0x7f0c0115;
        @IdRes
        public static final int rewardTips=0x7f0c0116;
        @IdRes
        public static final int right=0x7f0c0117;
        @IdRes
        public static final int right_icon=0x7f0c0118;
        @IdRes
        public static final int right_side=0x7f0c0119;
        @IdRes
        public static final int save_image_matrix=0x7f0c011a;
        @IdRes
        public static final int save_non_transition_alpha=0x7f0c011b;
        @IdRes
        public static final int save_scale_type=0x7f0c011c;
        @IdRes
        public static final int screen=0x7f0c011d;
        @IdRes
        public static final int scrollIndicatorDown=0x7f0c011e;
        @IdRes
        public static final int scrollIndicatorUp=0x7f0c011f;
        @IdRes
        public static final int scrollView=0x7f0c0120;
        @IdRes
        public static final int scrollable=0x7f0c0121;
        @IdRes
        public static final int search_badge=0x7f0c0122;
        @IdRes
        public static final int search_bar=0x7f0c0123;
        @IdRes
        public static final int search_button=0x7f0c0124;
        @IdRes
        public static final int search_close_btn=0x7f0c0125;
        @IdRes
        public static final int search_edit_frame=0x7f0c0126;
        @IdRes
        public static final int search_go_btn=0x7f0c0127;
        @IdRes
        public static final int search_mag_icon=0x7f0c0128;
        @IdRes
        public static final int search_plate=0x7f0c0129;
        @IdRes
        public static final int search_src_text=0x7f0c012a;
        @IdRes
        public static final int search_voice_btn=0x7f0c012b;
        @IdRes
        public static final int select_dialog_listview=0x7f0c012c;
        @IdRes
        public static final int select_private=0x7f0c012d;
        @IdRes
        public static final int selected=0x7f0c012e;
        @IdRes
        public static final int shareIcon=0x7f0c012f;
        @IdRes
        public static final int shareTaskNumber=0x7f0c0130;
        @IdRes
        public static final int shareTaskStatus=0x7f0c0131;
        @IdRes
        public static final int shareTips=0x7f0c0132;
        /**
         * The ASCII run ends here. ads_play_video_bt is 0x7f0c0133 although its name would sort
         * near the start of the class, and the names that follow it, up to txt_version, restart
         * their own order more than once: buy_icon at 0x7f0c013a comes after parent_ly at
         * 0x7f0c0139. Nothing that reads these constants can work out a value from where its name
         * would sort.
         */
        @IdRes
        public static final int ads_play_video_bt=0x7f0c0133;
        @IdRes
        public static final int btn_detail=0x7f0c0134;
        @IdRes
        public static final int imageView=0x7f0c0135;
        @IdRes
        public static final int me_dynamic_ly_recycler=0x7f0c0136;
        @IdRes
        public static final int me_txt_down=0x7f0c0137;
        @IdRes
        public static final int my_balance=0x7f0c0138;
        @IdRes
        public static final int parent_ly=0x7f0c0139;
        @IdRes
        public static final int buy_icon=0x7f0c013a;
        @IdRes
        public static final int buy_task_number=0x7f0c013b;
        @IdRes
        public static final int buy_task_status=0x7f0c013c;
        @IdRes
        public static final int buy_tips=0x7f0c013d;
        @IdRes
        public static final int buy_tokens=0x7f0c013e;
        @IdRes
        public static final int recycle_result=0x7f0c013f;
        @IdRes
        public static final int share_icon=0x7f0c0140;
        @IdRes
        public static final int share_task_number=0x7f0c0141;
        @IdRes
        public static final int share_tips=0x7f0c0142;
        @IdRes
        public static final int share_tokens=0x7f0c0143;
        @IdRes
        public static final int task_rule=0x7f0c0144;
        /**
         * state_container, state_content and state_icon (0x7f0c0145 to 0x7f0c0147) are view ids.
         * They have nothing to do with the attribute constants whose names also begin with state_,
         * such as state_collapsed at 0x7f0401b5; the two kinds differ in their upper half, 0x7f0c
         * against 0x7f04.
         */
        @IdRes
        public static final int state_container=0x7f0c0145;
        @IdRes
        public static final int state_content=0x7f0c0146;
        @IdRes
        public static final int state_icon=0x7f0c0147;
        @IdRes
        public static final int swipe_refrensh_layout=0x7f0c0148;
        @IdRes
        public static final int text_detail=0x7f0c0149;
        @IdRes
        public static final int text_title=0x7f0c014a;
        @IdRes
        public static final int transfer_code=0x7f0c014b;
        @IdRes
        public static final int trust_bt=0x7f0c014c;
        @IdRes
        public static final int trust_icon=0x7f0c014d;
        @IdRes
        public static final int trust_text=0x7f0c014e;
        @IdRes
        public static final int trust_txt=0x7f0c014f;
        @IdRes
        public static final int txt_address=0x7f0c0150;
        @IdRes
        public static final int txt_address_title=0x7f0c0151;
        @IdRes
        public static final int txt_copy=0x7f0c0152;
        @IdRes
        public static final int txt_finish=0x7f0c0153;
        @IdRes
        public static final int txt_frozen=0x7f0c0154;
        @IdRes
        public static final int txt_name=0x7f0c0155;
        @IdRes
        public static final int txt_private=0x7f0c0156;
        @IdRes
        public static final int txt_result_content=0x7f0c0157;
        @IdRes
        public static final int txt_result_hit=0x7f0c0158;
        @IdRes
        public static final int txt_result_type=0x7f0c0159;
        @IdRes
        public static final int txt_title=0x7f0c015a;
        @IdRes
        public static final int txt_type=0x7f0c015b;
        @IdRes
        public static final int txt_version=0x7f0c015c;
        /**
         * view_bg is 0x7f0c01a4, while the entry before it, txt_version, is 0x7f0c015c. The
         * difference is 0x48, or 72, so the values in this class are not contiguous, and the
         * number of fields does not give the highest id.
         */
        @IdRes
        public static final int view_bg=0x7f0c01a4;
        /**
         * The last six ids follow neither their names nor their written order: txt_hit is
         * 0x7f0c01b6, title_line 0x7f0c01b7, tv_number_title 0x7f0c01b8, tv_pw_title 0x7f0c01b9,
         * tv_private 0x7f0c01ba and tv_or 0x7f0c01bb. Equality lookups are unaffected. Anything
         * that sorts these constants, ranges over them or binary-searches them must use the
         * numbers, not the order written here.
         */
        @IdRes
        public static final int title_line=0x7f0c01b7;
        @IdRes
        public static final int tv_number_title=0x7f0c01b8;
        @IdRes
        public static final int tv_or=0x7f0c01bb;
        @IdRes
        public static final int tv_private=0x7f0c01ba;
        @IdRes
        public static final int tv_pw_title=0x7f0c01b9;
        /**
         * txt_hit (0x7f0c01b6) and txt_result_hit (0x7f0c0158) are different ids. So are txt_title
         * and text_title (0x7f0c015a, 0x7f0c014a), and txt_private and tv_private (0x7f0c0156,
         * 0x7f0c01ba). The prefix chosen in a layout decides which constant finds the view.
         */
        @IdRes
        public static final int txt_hit=0x7f0c01b6;
    }
    /**
     * These constants are ids of integer resources, not the integers themselves.
     * Resources.getInteger(R2.integer.x) returns the configured number, which can differ between
     * configuration qualifiers while the id stays the same. Using the id directly as a count or
     * size gives a number above two billion: 0x7f0d0001 is 2131558401.
     */
    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur=0x7f0d0001;
        @IntegerRes
        public static final int abc_config_activityShortDur=0x7f0d0002;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration=0x7f0d0003;
        @IntegerRes
        public static final int bottom_sheet_slide_duration=0x7f0d0004;
        @IntegerRes
        public static final int cancel_button_image_alpha=0x7f0d0005;
        @IntegerRes
        public static final int config_tooltipAnimTime=0x7f0d0006;
        @IntegerRes
        public static final int cpb_default_max_sweep_angle=0x7f0d0007;
        @IntegerRes
        public static final int cpb_default_min_sweep_angle=0x7f0d0008;
        @IntegerRes
        public static final int design_snackbar_text_max_lines=0x7f0d0009;
        /**
         * design_tab_indicator_anim_duration_ms, hide_password_duration and show_password_duration
         * are ids like the rest of this class. Passing one straight to an animator's setDuration
         * would ask for 0x7f0d0011 milliseconds in the last case, which is 2131558417 ms or about
         * 24.7 days, so the id has to go through getInteger first.
         */
        @IntegerRes
        public static final int design_tab_indicator_anim_duration_ms=0x7f0d000a;
        @IntegerRes
        public static final int hide_password_duration=0x7f0d000b;
        @IntegerRes
        public static final int mfun_phone_input_min=0x7f0d000c;
        @IntegerRes
        public static final int mtrl_btn_anim_delay_ms=0x7f0d000d;
        @IntegerRes
        public static final int mtrl_btn_anim_duration_ms=0x7f0d000e;
        @IntegerRes
        public static final int mtrl_chip_anim_duration=0x7f0d000f;
        @IntegerRes
        public static final int mtrl_tab_indicator_anim_duration_ms=0x7f0d0010;
        @IntegerRes
        public static final int show_password_duration=0x7f0d0011;
        /**
         * status_bar_notification_info_maxnum closes this class at 0x7f0d0012. The integer ids
         * therefore span 0x7f0d0001 to 0x7f0d0012, eighteen constants for the eighteen values in
         * that range.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum=0x7f0d0012;
    }
    /**
     * These are ids of string resources. Resources.getString or Context.getString turns the id
     * into text for the current locale, while the id itself stays the same in every locale.
     * Numbering in this class starts at 0x7f15013c, so the low half (0x013c, or 316, for
     * path_password_eye) is not a count of the constants listed. TextView.setText(int) treats its
     * argument as a string resource id, so passing a plain number there makes the lookup throw
     * Resources.NotFoundException unless the number happens to equal an id.
     */
    public static final class string {
        @StringRes
        public static final int path_password_eye=0x7f15013c;
        @StringRes
        public static final int path_password_eye_mask_strike_through=0x7f15013d;
        @StringRes
        public static final int path_password_eye_mask_visible=0x7f15013e;
        @StringRes
        public static final int path_password_strike_through=0x7f15013f;
        /**
         * pay_success_game, pay_success_reward and pay_success_token are three separate entries.
         * If a text contains format placeholders, it is filled with getString(id, args...). The
         * constant records nothing about placeholders, so the arguments passed have to match the
         * text stored under that id.
         */
        @StringRes
        public static final int pay_success_game=0x7f150140;
        @StringRes
        public static final int pay_success_reward=0x7f150141;
        @StringRes
        public static final int pay_success_token=0x7f150142;
        @StringRes
        public static final int payment=0x7f150143;
        @StringRes
        public static final int payment_again=0x7f150144;
        @StringRes
        public static final int permission_rationale=0x7f150145;
        @StringRes
        public static final int prompt_email=0x7f150146;
        @StringRes
        public static final int prompt_password=0x7f150147;
        @StringRes
        public static final int reward_tips=0x7f150148;
        @StringRes
        public static final int rule=0x7f150149;
        @StringRes
        public static final int search_menu_title=0x7f15014a;
        @StringRes
        public static final int share=0x7f15014b;
        @StringRes
        public static final int share_dialog_tips=0x7f15014c;
        @StringRes
        public static final int share_failure=0x7f15014d;
        @StringRes
        public static final int share_mfun=0x7f15014e;
        @StringRes
        public static final int share_success=0x7f15014f;
        @StringRes
        public static final int share_to=0x7f150150;
        @StringRes
        public static final int sign_in=0x7f150151;
        @StringRes
        public static final int sin_success=0x7f150152;
        @StringRes
        public static final int status_bar_notification_info_overflow=0x7f150153;
        @StringRes
        public static final int task_rules=0x7f150154;
        @StringRes
        public static final int task_title=0x7f150155;
        @StringRes
        public static final int title_activity_exchange=0x7f150156;
        @StringRes
        public static final int title_activity_login2=0x7f150157;
        @StringRes
        public static final int token=0x7f150158;
        @StringRes
        public static final int undone=0x7f150159;
        @StringRes
        public static final int video_play_error=0x7f15015a;
        @StringRes
        public static final int view=0x7f15015b;
        @StringRes
        public static final int watch_video_reward=0x7f15015c;
        /**
         * The zxing_ strings close the class at 0x7f150160 and share the 0x7f15 prefix with every
         * other string here, so a lookup treats them the same way. Taken with path_password_eye at
         * 0x7f15013c, the class spans 0x013c to 0x0160, which is 37 values for 37 fields.
         */
        @StringRes
        public static final int zxing_app_name=0x7f15015d;
        @StringRes
        public static final int zxing_button_ok=0x7f15015e;
        @StringRes
        public static final int zxing_msg_camera_framework_bug=0x7f15015f;
        @StringRes
        public static final int zxing_msg_default_status=0x7f150160;
    }
  public static final class color {
    /**
     * A color resource can hold a single value or a state list. For a state list, getColor returns
     * only its default color, while getColorStateList returns every state. A caller that needs
     * pressed, checked or disabled variants has to use getColorStateList, which also accepts a
     * single-value entry.
     */
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_dark=0x7f060001;

    @ColorRes
    public static final int abc_background_cache_hint_selector_material_light=0x7f060002;

    @ColorRes
    public static final int abc_btn_colored_borderless_text_material=0x7f060003;

    @ColorRes
    public static final int abc_btn_colored_text_material=0x7f060004;

    @ColorRes
    public static final int abc_color_highlight_material=0x7f060005;

    @ColorRes
    public static final int abc_hint_foreground_material_dark=0x7f060006;

    @ColorRes
    public static final int abc_hint_foreground_material_light=0x7f060007;

    @ColorRes
    public static final int abc_input_method_navigation_guard=0x7f060008;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_dark=0x7f060009;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_light=0x7f06000a;

    @ColorRes
    public static final int abc_primary_text_material_dark=0x7f06000b;

    @ColorRes
    public static final int abc_primary_text_material_light=0x7f06000c;

    @ColorRes
    public static final int abc_search_url_text=0x7f06000d;

    @ColorRes
    public static final int abc_search_url_text_normal=0x7f06000e;

    @ColorRes
    public static final int abc_search_url_text_pressed=0x7f06000f;

    @ColorRes
    public static final int abc_search_url_text_selected=0x7f060010;

    @ColorRes
    public static final int abc_secondary_text_material_dark=0x7f060011;

    @ColorRes
    public static final int abc_secondary_text_material_light=0x7f060012;

    @ColorRes
    public static final int abc_tint_btn_checkable=0x7f060013;

    @ColorRes
    public static final int abc_tint_default=0x7f060014;

    @ColorRes
    public static final int abc_tint_edittext=0x7f060015;

    @ColorRes
    public static final int abc_tint_seek_thumb=0x7f060016;

    @ColorRes
    public static final int abc_tint_spinner=0x7f060017;

    @ColorRes
    public static final int abc_tint_switch_thumb=0x7f060018;

    @ColorRes
    public static final int abc_tint_switch_track=0x7f060019;

    @ColorRes
    public static final int accent_material_dark=0x7f06001a;

    @ColorRes
    public static final int accent_material_light=0x7f06001b;

    @ColorRes
    public static final int b3999=0x7f06001c;

    @ColorRes
    public static final int background_floating_material_dark=0x7f06001d;

    @ColorRes
    public static final int background_floating_material_light=0x7f06001e;

    @ColorRes
    public static final int background_material_dark=0x7f06001f;

    @ColorRes
    public static final int background_material_light=0x7f060020;

    @ColorRes
    public static final int bright_foreground_disabled_material_dark=0x7f060021;

    @ColorRes
    public static final int bright_foreground_disabled_material_light=0x7f060022;

    @ColorRes
    public static final int bright_foreground_inverse_material_dark=0x7f060023;

    @ColorRes
    public static final int bright_foreground_inverse_material_light=0x7f060024;

    @ColorRes
    public static final int bright_foreground_material_dark=0x7f060025;

    @ColorRes
    public static final int bright_foreground_material_light=0x7f060026;

    @ColorRes
    public static final int button_material_dark=0x7f060027;

    @ColorRes
    public static final int button_material_light=0x7f060028;

    @ColorRes
    public static final int cardview_dark_background=0x7f060029;

    @ColorRes
    public static final int cardview_light_background=0x7f06002a;

    @ColorRes
    public static final int cardview_shadow_end_color=0x7f06002b;

    @ColorRes
    public static final int cardview_shadow_start_color=0x7f06002c;

    @ColorRes
    public static final int colse_ad=0x7f06002d;

    @ColorRes
    public static final int com_facebook_blue=0x7f06002e;

    @ColorRes
    public static final int com_facebook_button_background_color=0x7f06002f;

    @ColorRes
    public static final int com_facebook_button_background_color_disabled=0x7f060030;

    @ColorRes
    public static final int com_facebook_button_background_color_focused=0x7f060031;

    @ColorRes
    public static final int com_facebook_button_background_color_focused_disabled=0x7f060032;

    @ColorRes
    public static final int com_facebook_button_background_color_pressed=0x7f060033;

    @ColorRes
    public static final int com_facebook_button_background_color_selected=0x7f060034;

    @ColorRes
    public static final int com_facebook_button_border_color_focused=0x7f060035;

    @ColorRes
    public static final int com_facebook_button_send_background_color=0x7f060036;

    @ColorRes
    public static final int com_facebook_button_send_background_color_pressed=0x7f060037;

    @ColorRes
    public static final int com_facebook_button_text_color=0x7f060038;

    @ColorRes
    public static final int com_facebook_device_auth_text=0x7f060039;

    @ColorRes
    public static final int com_facebook_likeboxcountview_border_color=0x7f06003a;

    @ColorRes
    public static final int com_facebook_likeboxcountview_text_color=0x7f06003b;

    @ColorRes
    public static final int com_facebook_likeview_text_color=0x7f06003c;

    @ColorRes
    public static final int com_facebook_messenger_blue=0x7f06003d;

    @ColorRes
    public static final int com_facebook_send_button_text_color=0x7f06003e;

    @ColorRes
    public static final int com_smart_login_code=0x7f06003f;

    @ColorRes
    public static final int cpb_default_color=0x7f060040;

    @ColorRes
    public static final int design_bottom_navigation_shadow_color=0x7f060041;

    @ColorRes
    public static final int design_default_color_primary=0x7f060042;

    @ColorRes
    public static final int design_default_color_primary_dark=0x7f060043;

    @ColorRes
    public static final int design_error=0x7f060044;

    @ColorRes
    public static final int design_fab_shadow_end_color=0x7f060045;

    @ColorRes
    public static final int design_fab_shadow_mid_color=0x7f060046;

    @ColorRes
    public static final int design_fab_shadow_start_color=0x7f060047;

    @ColorRes
    public static final int design_fab_stroke_end_inner_color=0x7f060048;

    @ColorRes
    public static final int design_fab_stroke_end_outer_color=0x7f060049;

    @ColorRes
    public static final int design_fab_stroke_top_inner_color=0x7f06004a;

    @ColorRes
    public static final int design_fab_stroke_top_outer_color=0x7f06004b;

    @ColorRes
    public static final int design_snackbar_background_color=0x7f06004c;

    @ColorRes
    public static final int design_tint_password_toggle=0x7f06004d;

    @ColorRes
    public static final int dialog_share_bg=0x7f06004e;

    @ColorRes
    public static final int dim_foreground_disabled_material_dark=0x7f06004f;

    @ColorRes
    public static final int dim_foreground_disabled_material_light=0x7f060050;

    @ColorRes
    public static final int dim_foreground_material_dark=0x7f060051;

    @ColorRes
    public static final int dim_foreground_material_light=0x7f060052;

    @ColorRes
    public static final int e6ede6=0x7f060053;

    @ColorRes
    public static final int error_color_material=0x7f060054;

    @ColorRes
    public static final int error_color_material_dark=0x7f060055;

    @ColorRes
    public static final int error_color_material_light=0x7f060056;

    @ColorRes
    public static final int foreground_material_dark=0x7f060057;

    @ColorRes
    public static final int foreground_material_light=0x7f060058;

    @ColorRes
    public static final int highlighted_text_material_dark=0x7f060059;

    @ColorRes
    public static final int highlighted_text_material_light=0x7f06005a;

    @ColorRes
    public static final int hint_foreground_material_dark=0x7f06005b;

    @ColorRes
    public static final int hint_foreground_material_light=0x7f06005c;

    @ColorRes
    public static final int invite_shawcolor=0x7f06005d;

    @ColorRes
    public static final int keep_ads=0x7f06005e;

    @ColorRes
    public static final int material_blue_grey_800=0x7f06005f;

    @ColorRes
    public static final int material_blue_grey_900=0x7f060060;

    @ColorRes
    public static final int material_blue_grey_950=0x7f060061;

    @ColorRes
    public static final int material_deep_teal_200=0x7f060062;

    @ColorRes
    public static final int material_deep_teal_500=0x7f060063;

    @ColorRes
    public static final int material_grey_100=0x7f060064;

    @ColorRes
    public static final int material_grey_300=0x7f060065;

    @ColorRes
    public static final int material_grey_50=0x7f060066;

    @ColorRes
    public static final int material_grey_600=0x7f060067;

    @ColorRes
    public static final int material_grey_800=0x7f060068;

    @ColorRes
    public static final int material_grey_850=0x7f060069;

    @ColorRes
    public static final int material_grey_900=0x7f06006a;

    /**
     * The mfun_ colors occupy 0x7f06006b to 0x7f060084 within the same ASCII-sorted sequence as
     * the other colors. mfun_BG_GREP through mfun_TEXT_YELLOW come before mfun_black because
     * capitals sort first, so mfun_TEXT_YELLOW is 0x7f060073 and mfun_black is 0x7f060074.
     */
    @ColorRes
    public static final int mfun_BG_GREP=0x7f06006b;

    @ColorRes
    public static final int mfun_GREEN=0x7f06006c;

    @ColorRes
    public static final int mfun_LINE=0x7f06006d;

    @ColorRes
    public static final int mfun_LINE_GREY=0x7f06006e;

    @ColorRes
    public static final int mfun_TEXT_GREEN=0x7f06006f;

    @ColorRes
    public static final int mfun_TEXT_GREP=0x7f060070;

    @ColorRes
    public static final int mfun_TEXT_NOMAL=0x7f060071;

    @ColorRes
    public static final int mfun_TEXT_PRIMARY=0x7f060072;

    @ColorRes
    public static final int mfun_TEXT_YELLOW=0x7f060073;

    @ColorRes
    public static final int mfun_black=0x7f060074;

    @ColorRes
    public static final int mfun_black_25=0x7f060075;

    @ColorRes
    public static final int mfun_colorAccent=0x7f060076;

    @ColorRes
    public static final int mfun_colorPrimary=0x7f060077;

    @ColorRes
    public static final int mfun_colorPrimaryDark=0x7f060078;

    @ColorRes
    public static final int mfun_gray_9b9b9b=0x7f060079;

    @ColorRes
    public static final int mfun_grep=0x7f06007a;

    @ColorRes
    public static final int mfun_lilac=0x7f06007b;

    @ColorRes
    public static final int mfun_pop_grey=0x7f06007c;

    @ColorRes
    public static final int mfun_press_color=0x7f06007d;

    @ColorRes
    public static final int mfun_red=0x7f06007e;

    @ColorRes
    public static final int mfun_wallet_bg=0x7f06007f;

    @ColorRes
    public static final int mfun_wallet_title=0x7f060080;

    @ColorRes
    public static final int mfun_white=0x7f060081;

    @ColorRes
    public static final int mfun_white_f3f3f3=0x7f060082;

    @ColorRes
    public static final int mfun_white_t19=0x7f060083;

    @ColorRes
    public static final int mfun_white_t60=0x7f060084;

    @ColorRes
    public static final int mtrl_bottom_nav_colored_item_tint=0x7f060085;

    @ColorRes
    public static final int mtrl_bottom_nav_item_tint=0x7f060086;

    @ColorRes
    public static final int mtrl_btn_bg_color_disabled=0x7f060087;

    @ColorRes
    public static final int mtrl_btn_bg_color_selector=0x7f060088;

    @ColorRes
    public static final int mtrl_btn_ripple_color=0x7f060089;

    @ColorRes
    public static final int mtrl_btn_stroke_color_selector=0x7f06008a;

    @ColorRes
    public static final int mtrl_btn_text_btn_ripple_color=0x7f06008b;

    @ColorRes
    public static final int mtrl_btn_text_color_disabled=0x7f06008c;

    @ColorRes
    public static final int mtrl_btn_text_color_selector=0x7f06008d;

    @ColorRes
    public static final int mtrl_btn_transparent_bg_color=0x7f06008e;

    @ColorRes
    public static final int mtrl_chip_background_color=0x7f06008f;

    @ColorRes
    public static final int mtrl_chip_close_icon_tint=0x7f060090;

    @ColorRes
    public static final int mtrl_chip_ripple_color=0x7f060091;

    @ColorRes
    public static final int mtrl_chip_text_color=0x7f060092;

    @ColorRes
    public static final int mtrl_fab_ripple_color=0x7f060093;

    @ColorRes
    public static final int mtrl_scrim_color=0x7f060094;

    @ColorRes
    public static final int mtrl_tabs_colored_ripple_color=0x7f060095;

    @ColorRes
    public static final int mtrl_tabs_icon_color_selector=0x7f060096;

    @ColorRes
    public static final int mtrl_tabs_icon_color_selector_colored=0x7f060097;

    @ColorRes
    public static final int mtrl_tabs_legacy_text_color_selector=0x7f060098;

    @ColorRes
    public static final int mtrl_tabs_ripple_color=0x7f060099;

    @ColorRes
    public static final int mtrl_text_btn_text_color_selector=0x7f06009a;

    @ColorRes
    public static final int mtrl_textinput_default_box_stroke_color=0x7f06009b;

    @ColorRes
    public static final int mtrl_textinput_disabled_color=0x7f06009c;

    @ColorRes
    public static final int mtrl_textinput_filled_box_default_background_color=0x7f06009d;

    @ColorRes
    public static final int mtrl_textinput_hovered_box_stroke_color=0x7f06009e;

    @ColorRes
    public static final int notification_action_color_filter=0x7f06009f;

    @ColorRes
    public static final int notification_icon_bg_color=0x7f0600a0;

    @ColorRes
    public static final int notification_material_background_media_default_color=0x7f0600a1;

    @ColorRes
    public static final int primary_dark_material_dark=0x7f0600a2;

    @ColorRes
    public static final int primary_dark_material_light=0x7f0600a3;

    @ColorRes
    public static final int primary_material_dark=0x7f0600a4;

    @ColorRes
    public static final int primary_material_light=0x7f0600a5;

    @ColorRes
    public static final int primary_text_default_material_dark=0x7f0600a6;

    @ColorRes
    public static final int primary_text_default_material_light=0x7f0600a7;

    @ColorRes
    public static final int primary_text_disabled_material_dark=0x7f0600a8;

    @ColorRes
    public static final int primary_text_disabled_material_light=0x7f0600a9;

    @ColorRes
    public static final int ripple_material_dark=0x7f0600aa;

    @ColorRes
    public static final int ripple_material_light=0x7f0600ab;

    @ColorRes
    public static final int secondary_text_default_material_dark=0x7f0600ac;

    @ColorRes
    public static final int secondary_text_default_material_light=0x7f0600ad;

    @ColorRes
    public static final int secondary_text_disabled_material_dark=0x7f0600ae;

    @ColorRes
    public static final int secondary_text_disabled_material_light=0x7f0600af;

    @ColorRes
    public static final int signtv=0x7f0600b0;

    @ColorRes
    public static final int switch_thumb_disabled_material_dark=0x7f0600b1;

    @ColorRes
    public static final int switch_thumb_disabled_material_light=0x7f0600b2;

    @ColorRes
    public static final int switch_thumb_material_dark=0x7f0600b3;

    @ColorRes
    public static final int switch_thumb_material_light=0x7f0600b4;

    @ColorRes
    public static final int switch_thumb_normal_material_dark=0x7f0600b5;

    @ColorRes
    public static final int switch_thumb_normal_material_light=0x7f0600b6;

    @ColorRes
    public static final int tooltip_background_dark=0x7f0600b7;

    @ColorRes
    public static final int tooltip_background_light=0x7f0600b8;

    @ColorRes
    public static final int transparent=0x7f0600b9;

    @ColorRes
    public static final int transparent_66=0x7f0600ba;

    @ColorRes
    public static final int transparent_b3=0x7f0600bb;

    /**
     * Several names appear in two nested classes with different values. zxing_viewfinder_laser is
     * 0x7f0600c4 here and 0x7f040230 among the attributes, and zxing_result_view is 0x7f0600c1
     * here and 0x7f04022d there. zxing_custom_viewfinder_laser (0x7f0600be) is a third, separate
     * entry. The class named in the reference decides which number a call receives, and a color
     * lookup with the attribute number fails.
     */
    @ColorRes
    public static final int zxing_custom_possible_result_points=0x7f0600bc;

    @ColorRes
    public static final int zxing_custom_result_view=0x7f0600bd;

    @ColorRes
    public static final int zxing_custom_viewfinder_laser=0x7f0600be;

    @ColorRes
    public static final int zxing_custom_viewfinder_mask=0x7f0600bf;

    @ColorRes
    public static final int zxing_possible_result_points=0x7f0600c0;

    @ColorRes
    public static final int zxing_result_view=0x7f0600c1;

    @ColorRes
    public static final int zxing_status_text=0x7f0600c2;

    @ColorRes
    public static final int zxing_transparent=0x7f0600c3;

    @ColorRes
    public static final int zxing_viewfinder_laser=0x7f0600c4;

    @ColorRes
    public static final int zxing_viewfinder_mask=0x7f0600c5;
  }

  /**
   * These are ids of boolean resources, read with Resources.getBoolean. The value comes from
   * whichever qualified resource matches the current configuration, so one id can read true on one
   * device or orientation and false on another. The constant itself is an int and cannot stand in
   * for a boolean, and since each value here is nonzero, a test of id != 0 is always true and says
   * nothing about the resource.
   */
  public static final class bool {
    @BoolRes
    public static final int abc_action_bar_embed_tabs=0x7f050001;

    @BoolRes
    public static final int abc_allow_stacked_button_bar=0x7f050002;

    @BoolRes
    public static final int abc_config_actionMenuItemAllCaps=0x7f050003;

    @BoolRes
    public static final int abc_config_closeDialogWhenTouchOutside=0x7f050004;

    @BoolRes
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=0x7f050005;

    /**
     * mtrl_btn_textappearance_all_caps is the last of six boolean ids, 0x7f050001 to 0x7f050006. A
     * result from getBoolean that is stored in a field keeps the value for the configuration in
     * force when it was read.
     */
    @BoolRes
    public static final int mtrl_btn_textappearance_all_caps=0x7f050006;
  }

  /**
   * These are ids of theme attributes, not of values. An attribute is resolved through a theme,
   * for example with Theme.resolveAttribute(id, typedValue, true), or it is listed in an int[]
   * passed to obtainStyledAttributes. The result depends on the theme of the Context used, so the
   * same constant can yield different values in two activities. The TypedArray returned by
   * obtainStyledAttributes has to be recycled after reading.
   */
  public static final class attr {
    /**
     * obtainStyledAttributes expects its attribute array in ascending order, and index i of the
     * returned TypedArray corresponds to element i of that array. In this run the names follow
     * ASCII order, so actionBarSize (0x7f040004) comes before actionBarStyle (0x7f040006).
     * Platform attributes, whose ids start with 0x01, go before all of these when the two are
     * mixed in one array.
     */
    @AttrRes
    public static final int actionBarDivider=0x7f040001;

    @AttrRes
    public static final int actionBarItemBackground=0x7f040002;

    @AttrRes
    public static final int actionBarPopupTheme=0x7f040003;

    @AttrRes
    public static final int actionBarSize=0x7f040004;

    @AttrRes
    public static final int actionBarSplitStyle=0x7f040005;

    @AttrRes
    public static final int actionBarStyle=0x7f040006;

    @AttrRes
    public static final int actionBarTabBarStyle=0x7f040007;

    @AttrRes
    public static final int actionBarTabStyle=0x7f040008;

    @AttrRes
    public static final int actionBarTabTextStyle=0x7f040009;

    @AttrRes
    public static final int actionBarTheme=0x7f04000a;

    @AttrRes
    public static final int actionBarWidgetTheme=0x7f04000b;

    @AttrRes
    public static final int actionButtonStyle=0x7f04000c;

    @AttrRes
    public static final int actionDropDownStyle=0x7f04000d;

    @AttrRes
    public static final int actionLayout=0x7f04000e;

    @AttrRes
    public static final int actionMenuTextAppearance=0x7f04000f;

    @AttrRes
    public static final int actionMenuTextColor=0x7f040010;

    @AttrRes
    public static final int actionModeBackground=0x7f040011;

    @AttrRes
    public static final int actionModeCloseButtonStyle=0x7f040012;

    @AttrRes
    public static final int actionModeCloseDrawable=0x7f040013;

    @AttrRes
    public static final int actionModeCopyDrawable=0x7f040014;

    @AttrRes
    public static final int actionModeCutDrawable=0x7f040015;

    @AttrRes
    public static final int actionModeFindDrawable=0x7f040016;

    @AttrRes
    public static final int actionModePasteDrawable=0x7f040017;

    @AttrRes
    public static final int actionModePopupWindowStyle=0x7f040018;

    @AttrRes
    public static final int actionModeSelectAllDrawable=0x7f040019;

    @AttrRes
    public static final int actionModeShareDrawable=0x7f04001a;

    @AttrRes
    public static final int actionModeSplitBackground=0x7f04001b;

    @AttrRes
    public static final int actionModeStyle=0x7f04001c;

    @AttrRes
    public static final int actionModeWebSearchDrawable=0x7f04001d;

    @AttrRes
    public static final int actionOverflowButtonStyle=0x7f04001e;

    @AttrRes
    public static final int actionOverflowMenuStyle=0x7f04001f;

    @AttrRes
    public static final int actionProviderClass=0x7f040020;

    @AttrRes
    public static final int actionViewClass=0x7f040021;

    @AttrRes
    public static final int activityChooserViewStyle=0x7f040022;

    @AttrRes
    public static final int alertDialogButtonGroupStyle=0x7f040023;

    @AttrRes
    public static final int alertDialogCenterButtons=0x7f040024;

    @AttrRes
    public static final int alertDialogStyle=0x7f040025;

    @AttrRes
    public static final int alertDialogTheme=0x7f040026;

    @AttrRes
    public static final int allowStacking=0x7f040027;

    @AttrRes
    public static final int alpha=0x7f040028;

    @AttrRes
    public static final int alphabeticModifiers=0x7f040029;

    @AttrRes
    public static final int arrowHeadLength=0x7f04002a;

    @AttrRes
    public static final int arrowInWidth=0x7f04002b;

    @AttrRes
    public static final int arrowShaftLength=0x7f04002c;

    @AttrRes
    public static final int arrowWidth=0x7f04002d;

    @AttrRes
    public static final int autoCompleteTextViewStyle=0x7f04002e;

    @AttrRes
    public static final int autoSizeMaxTextSize=0x7f04002f;

    @AttrRes
    public static final int autoSizeMinTextSize=0x7f040030;

    @AttrRes
    public static final int autoSizePresetSizes=0x7f040031;

    @AttrRes
    public static final int autoSizeStepGranularity=0x7f040032;

    @AttrRes
    public static final int autoSizeTextType=0x7f040033;

    /**
     * background, backgroundSplit, backgroundStacked, backgroundTint and backgroundTintMode are
     * five separate attributes, 0x7f040034 to 0x7f040038. A theme can map an attribute to a
     * reference that itself needs resolving, which is what the resolveRefs flag of
     * resolveAttribute decides; with false, the TypedValue may still hold a reference.
     */
    @AttrRes
    public static final int background=0x7f040034;

    @AttrRes
    public static final int backgroundSplit=0x7f040035;

    @AttrRes
    public static final int backgroundStacked=0x7f040036;

    @AttrRes
    public static final int backgroundTint=0x7f040037;

    @AttrRes
    public static final int backgroundTintMode=0x7f040038;

    @AttrRes
    public static final int barLength=0x7f040039;

    @AttrRes
    public static final int barrierAllowsGoneWidgets=0x7f04003a;

    @AttrRes
    public static final int barrierDirection=0x7f04003b;

    @AttrRes
    public static final int behavior_autoHide=0x7f04003c;

    @AttrRes
    public static final int behavior_fitToContents=0x7f04003d;

    @AttrRes
    public static final int behavior_hideable=0x7f04003e;

    @AttrRes
    public static final int behavior_overlapTop=0x7f04003f;

    @AttrRes
    public static final int behavior_peekHeight=0x7f040040;

    @AttrRes
    public static final int behavior_skipCollapsed=0x7f040041;

    /**
     * bg (0x7f040042) and background (0x7f040034) are distinct attributes. A style or theme that
     * assigns one leaves the other unset, and resolving the unset one returns false from
     * resolveAttribute instead of falling back to the other.
     */
    @AttrRes
    public static final int bg=0x7f040042;

    @AttrRes
    public static final int borderWidth=0x7f040043;

    @AttrRes
    public static final int borderlessButtonStyle=0x7f040044;

    @AttrRes
    public static final int bottomAppBarStyle=0x7f040045;

    @AttrRes
    public static final int bottomNavigationStyle=0x7f040046;

    @AttrRes
    public static final int bottomSheetDialogTheme=0x7f040047;

    @AttrRes
    public static final int bottomSheetStyle=0x7f040048;

    @AttrRes
    public static final int boxBackgroundColor=0x7f040049;

    @AttrRes
    public static final int boxBackgroundMode=0x7f04004a;

    @AttrRes
    public static final int boxCollapsedPaddingTop=0x7f04004b;

    @AttrRes
    public static final int boxCornerRadiusBottomEnd=0x7f04004c;

    @AttrRes
    public static final int boxCornerRadiusBottomStart=0x7f04004d;

    @AttrRes
    public static final int boxCornerRadiusTopEnd=0x7f04004e;

    @AttrRes
    public static final int boxCornerRadiusTopStart=0x7f04004f;

    @AttrRes
    public static final int boxStrokeColor=0x7f040050;

    @AttrRes
    public static final int boxStrokeWidth=0x7f040051;

    @AttrRes
    public static final int buttonBarButtonStyle=0x7f040052;

    @AttrRes
    public static final int buttonBarNegativeButtonStyle=0x7f040053;

    @AttrRes
    public static final int buttonBarNeutralButtonStyle=0x7f040054;

    @AttrRes
    public static final int buttonBarPositiveButtonStyle=0x7f040055;

    @AttrRes
    public static final int buttonBarStyle=0x7f040056;

    @AttrRes
    public static final int buttonGravity=0x7f040057;

    @AttrRes
    public static final int buttonIconDimen=0x7f040058;
		/**
		 * queryBackground at 0x7f040191 follows buttonIconDimen at 0x7f040058, a jump of 0x139, or
		 * 313, so the attribute values are not contiguous either. The fields from here on are
		 * written one per line but are the same kind of compile-time constant as those above, and
		 * they continue in ascending ASCII order of their names.
		 */
		@AttrRes public static final int queryBackground = 0x7f040191;
		@AttrRes public static final int queryHint = 0x7f040192;
		@AttrRes public static final int radioButtonStyle = 0x7f040193;
		@AttrRes public static final int radius = 0x7f040194;
		@AttrRes public static final int ratingBarStyle = 0x7f040195;
		@AttrRes public static final int ratingBarStyleIndicator = 0x7f040196;
		@AttrRes public static final int ratingBarStyleSmall = 0x7f040197;
		@AttrRes public static final int reverseLayout = 0x7f040198;
		@AttrRes public static final int rippleColor = 0x7f040199;
		@AttrRes public static final int scrimAnimationDuration = 0x7f04019a;
		@AttrRes public static final int scrimBackground = 0x7f04019b;
		@AttrRes public static final int scrimVisibleHeightTrigger = 0x7f04019c;
		@AttrRes public static final int searchHintIcon = 0x7f04019d;
		@AttrRes public static final int searchIcon = 0x7f04019e;
		@AttrRes public static final int searchViewStyle = 0x7f04019f;
		@AttrRes public static final int seekBarStyle = 0x7f0401a0;
		@AttrRes public static final int selectableItemBackground = 0x7f0401a1;
		@AttrRes public static final int selectableItemBackgroundBorderless = 0x7f0401a2;
		@AttrRes public static final int showAsAction = 0x7f0401a3;
		@AttrRes public static final int showDividers = 0x7f0401a4;
		@AttrRes public static final int showMotionSpec = 0x7f0401a5;
		@AttrRes public static final int showText = 0x7f0401a6;
		@AttrRes public static final int showTitle = 0x7f0401a7;
		@AttrRes public static final int singleChoiceItemLayout = 0x7f0401a8;
		@AttrRes public static final int singleLine = 0x7f0401a9;
		@AttrRes public static final int singleSelection = 0x7f0401aa;
		@AttrRes public static final int snackbarButtonStyle = 0x7f0401ab;
		@AttrRes public static final int snackbarStyle = 0x7f0401ac;
		@AttrRes public static final int spanCount = 0x7f0401ad;
		@AttrRes public static final int spinBars = 0x7f0401ae;
		@AttrRes public static final int spinnerDropDownItemStyle = 0x7f0401af;
		@AttrRes public static final int spinnerStyle = 0x7f0401b0;
		@AttrRes public static final int splitTrack = 0x7f0401b1;
		@AttrRes public static final int srcCompat = 0x7f0401b2;
		@AttrRes public static final int stackFromEnd = 0x7f0401b3;
		/**
		 * state_above_anchor through state_lifted (0x7f0401b4 to 0x7f0401b8) are attribute ids
		 * like the rest of this class. They sit in the same ascending run, so an array built from
		 * them in name order is already sorted.
		 */
		@AttrRes public static final int state_above_anchor = 0x7f0401b4;
		@AttrRes public static final int state_collapsed = 0x7f0401b5;
		@AttrRes public static final int state_collapsible = 0x7f0401b6;
		@AttrRes public static final int state_liftable = 0x7f0401b7;
		@AttrRes public static final int state_lifted = 0x7f0401b8;
		@AttrRes public static final int statusBarBackground = 0x7f0401b9;
		@AttrRes public static final int statusBarScrim = 0x7f0401ba;
		@AttrRes public static final int strokeColor = 0x7f0401bb;
		@AttrRes public static final int strokeWidth = 0x7f0401bc;
		@AttrRes public static final int subMenuArrow = 0x7f0401bd;
		@AttrRes public static final int submitBackground = 0x7f0401be;
		@AttrRes public static final int subtitle = 0x7f0401bf;
		@AttrRes public static final int subtitleTextAppearance = 0x7f0401c0;
		@AttrRes public static final int subtitleTextColor = 0x7f0401c1;
		@AttrRes public static final int subtitleTextStyle = 0x7f0401c2;
		@AttrRes public static final int suggestionRowLayout = 0x7f0401c3;
		@AttrRes public static final int switchMinWidth = 0x7f0401c4;
		@AttrRes public static final int switchPadding = 0x7f0401c5;
		@AttrRes public static final int switchStyle = 0x7f0401c6;
		@AttrRes public static final int switchTextAppearance = 0x7f0401c7;
		@AttrRes public static final int tabBackground = 0x7f0401c8;
		@AttrRes public static final int tabContentStart = 0x7f0401c9;
		@AttrRes public static final int tabGravity = 0x7f0401ca;
		@AttrRes public static final int tabIconTint = 0x7f0401cb;
		@AttrRes public static final int tabIconTintMode = 0x7f0401cc;
		@AttrRes public static final int tabIndicator = 0x7f0401cd;
		@AttrRes public static final int tabIndicatorAnimationDuration = 0x7f0401ce;
		@AttrRes public static final int tabIndicatorColor = 0x7f0401cf;
		@AttrRes public static final int tabIndicatorFullWidth = 0x7f0401d0;
		@AttrRes public static final int tabIndicatorGravity = 0x7f0401d1;
		@AttrRes public static final int tabIndicatorHeight = 0x7f0401d2;
		@AttrRes public static final int tabInlineLabel = 0x7f0401d3;
		@AttrRes public static final int tabMaxWidth = 0x7f0401d4;
		@AttrRes public static final int tabMinWidth = 0x7f0401d5;
		@AttrRes public static final int tabMode = 0x7f0401d6;
		@AttrRes public static final int tabPadding = 0x7f0401d7;
		@AttrRes public static final int tabPaddingBottom = 0x7f0401d8;
		@AttrRes public static final int tabPaddingEnd = 0x7f0401d9;
		@AttrRes public static final int tabPaddingStart = 0x7f0401da;
		@AttrRes public static final int tabPaddingTop = 0x7f0401db;
		@AttrRes public static final int tabRippleColor = 0x7f0401dc;
		@AttrRes public static final int tabSelectedTextColor = 0x7f0401dd;
		@AttrRes public static final int tabStyle = 0x7f0401de;
		@AttrRes public static final int tabTextAppearance = 0x7f0401df;
		@AttrRes public static final int tabTextColor = 0x7f0401e0;
		@AttrRes public static final int tabUnboundedRipple = 0x7f0401e1;
		@AttrRes public static final int textAllCaps = 0x7f0401e2;
		@AttrRes public static final int textAppearanceBody1 = 0x7f0401e3;
		@AttrRes public static final int textAppearanceBody2 = 0x7f0401e4;
		@AttrRes public static final int textAppearanceButton = 0x7f0401e5;
		@AttrRes public static final int textAppearanceCaption = 0x7f0401e6;
		@AttrRes public static final int textAppearanceHeadline1 = 0x7f0401e7;
		@AttrRes public static final int textAppearanceHeadline2 = 0x7f0401e8;
		@AttrRes public static final int textAppearanceHeadline3 = 0x7f0401e9;
		@AttrRes public static final int textAppearanceHeadline4 = 0x7f0401ea;
		@AttrRes public static final int textAppearanceHeadline5 = 0x7f0401eb;
		@AttrRes public static final int textAppearanceHeadline6 = 0x7f0401ec;
		@AttrRes public static final int textAppearanceLargePopupMenu = 0x7f0401ed;
		@AttrRes public static final int textAppearanceListItem = 0x7f0401ee;
		@AttrRes public static final int textAppearanceListItemSecondary = 0x7f0401ef;
		@AttrRes public static final int textAppearanceListItemSmall = 0x7f0401f0;
		@AttrRes public static final int textAppearanceOverline = 0x7f0401f1;
		@AttrRes public static final int textAppearancePopupMenuHeader = 0x7f0401f2;
		@AttrRes public static final int textAppearanceSearchResultSubtitle = 0x7f0401f3;
		@AttrRes public static final int textAppearanceSearchResultTitle = 0x7f0401f4;
		@AttrRes public static final int textAppearanceSmallPopupMenu = 0x7f0401f5;
		@AttrRes public static final int textAppearanceSubtitle1 = 0x7f0401f6;
		@AttrRes public static final int textAppearanceSubtitle2 = 0x7f0401f7;
		@AttrRes public static final int textColorAlertDialogListItem = 0x7f0401f8;
		@AttrRes public static final int textColorSearchUrl = 0x7f0401f9;
		@AttrRes public static final int textEndPadding = 0x7f0401fa;
		@AttrRes public static final int textInputStyle = 0x7f0401fb;
		@AttrRes public static final int textStartPadding = 0x7f0401fc;
		@AttrRes public static final int theme = 0x7f0401fd;
		@AttrRes public static final int thickness = 0x7f0401fe;
		@AttrRes public static final int thumbTextPadding = 0x7f0401ff;
		@AttrRes public static final int thumbTint = 0x7f040200;
		@AttrRes public static final int thumbTintMode = 0x7f040201;
		@AttrRes public static final int tickMark = 0x7f040202;
		@AttrRes public static final int tickMarkTint = 0x7f040203;
		@AttrRes public static final int tickMarkTintMode = 0x7f040204;
		@AttrRes public static final int tint = 0x7f040205;
		@AttrRes public static final int tintMode = 0x7f040206;
		@AttrRes public static final int title = 0x7f040207;
		@AttrRes public static final int titleEnabled = 0x7f040208;
		@AttrRes public static final int titleMargin = 0x7f040209;
		@AttrRes public static final int titleMarginBottom = 0x7f04020a;
		@AttrRes public static final int titleMarginEnd = 0x7f04020b;
		@AttrRes public static final int titleMarginStart = 0x7f04020c;
		@AttrRes public static final int titleMarginTop = 0x7f04020d;
		@AttrRes public static final int titleMargins = 0x7f04020e;
		@AttrRes public static final int titleTextAppearance = 0x7f04020f;
		@AttrRes public static final int titleTextColor = 0x7f040210;
		@AttrRes public static final int titleTextStyle = 0x7f040211;
		@AttrRes public static final int toolbarId = 0x7f040212;
		@AttrRes public static final int toolbarNavigationButtonStyle = 0x7f040213;
		@AttrRes public static final int toolbarStyle = 0x7f040214;
		@AttrRes public static final int tooltipForegroundColor = 0x7f040215;
		@AttrRes public static final int tooltipFrameBackground = 0x7f040216;
		@AttrRes public static final int tooltipText = 0x7f040217;
		@AttrRes public static final int track = 0x7f040218;
		@AttrRes public static final int trackTint = 0x7f040219;
		@AttrRes public static final int trackTintMode = 0x7f04021a;
		@AttrRes public static final int ttcIndex = 0x7f04021b;
		@AttrRes public static final int useCompatPadding = 0x7f04021c;
		@AttrRes public static final int viewInflaterClass = 0x7f04021d;
		@AttrRes public static final int voiceIcon = 0x7f04021e;
		@AttrRes public static final int windowActionBar = 0x7f04021f;
		@AttrRes public static final int windowActionBarOverlay = 0x7f040220;
		@AttrRes public static final int windowActionModeOverlay = 0x7f040221;
		@AttrRes public static final int windowFixedHeightMajor = 0x7f040222;
		@AttrRes public static final int windowFixedHeightMinor = 0x7f040223;
		@AttrRes public static final int windowFixedWidthMajor = 0x7f040224;
		@AttrRes public static final int windowFixedWidthMinor = 0x7f040225;
		@AttrRes public static final int windowMinWidthMajor = 0x7f040226;
		@AttrRes public static final int windowMinWidthMinor = 0x7f040227;
		@AttrRes public static final int windowNoTitle = 0x7f040228;
		/**
		 * The zxing_ attributes close the class, and zxing_viewfinder_mask at 0x7f040231 is its
		 * highest value. As attribute ids they go through theme or styled-attribute resolution and
		 * never through getColor, even where a color of the same name exists.
		 */
		@AttrRes public static final int zxing_framing_rect_height = 0x7f040229;
		@AttrRes public static final int zxing_framing_rect_width = 0x7f04022a;
		@AttrRes public static final int zxing_possible_result_points = 0x7f04022b;
		@AttrRes public static final int zxing_preview_scaling_strategy = 0x7f04022c;
		@AttrRes public static final int zxing_result_view = 0x7f04022d;
		@AttrRes public static final int zxing_scanner_layout = 0x7f04022e;
		@AttrRes public static final int zxing_use_texture_view = 0x7f04022f;
		@AttrRes public static final int zxing_viewfinder_laser = 0x7f040230;
		@AttrRes public static final int zxing_viewfinder_mask = 0x7f040231;
	}
	/**
	 * These are ids of array resources. getStringArray and getIntArray read arrays of plain
	 * values, and obtainTypedArray reads an array whose items may be references; that TypedArray
	 * has to be recycled. The constant does not record the element type, so the reader chosen has
	 * to match what the array holds. The class has four entries, 0x7f030001 to 0x7f030004.
	 */
	public static final class array {
		@ArrayRes public static final int mfun_error = 0x7f030001;
		@ArrayRes public static final int mfun_import_type = 0x7f030002;
		/**
		 * mfun_tab_array and mfun_tab_icon are two independent arrays. Code that pairs their items
		 * by index relies on both having the same length, which nothing in these constants checks.
		 */
		@ArrayRes public static final int mfun_tab_array = 0x7f030003;
		@ArrayRes public static final int mfun_tab_icon = 0x7f030004;
	}
}
