package com.mirotor.mfun.sdk;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Resource ids for the mfun sdk, grouped by resource type. Each value packs three fields as
 * 0xPPTTEEEE: package byte, type byte, then a 16-bit entry index. For example, 0x7f0c0001 is
 * package 0x7f, type 0x0c, entry 0x0001. Every field is a static final int set from a literal, so
 * each one is a compile-time constant. That means it can be used in annotation arguments and
 * switch case labels. Java also inlines such constants into every class that reads them, so any
 * class that uses a value must be recompiled after the value changes, or it keeps the old number.
 */
public final class R2 {
    /**
     * View ids. Every entry here has type byte 0x0c, and the entry index rises by exactly one from
     * 0x0001 to 0x0132 with no gaps. A value is only meaningful while it matches the resource
     * table packaged with the app. If a number here points at a different entry, findViewById
     * returns another view or null, and code written for one view type may then fail on a cast or
     * a null dereference.
     */
    public static final class id {
        @IdRes
        public static final int BuyTaskNumber=0x7f0c0001;
        /**
         * Names are in plain code-point order, so upper-case initials sort before lower case. That
         * is why BuyTaskNumber and Buytips come first with 0x0001 and 0x0002, ahead of action0.
         * Inserting a name shifts every later index by one, so all entries must be kept in step
         * with the packaged table, not edited one by one.
         */
        @IdRes
        public static final int Buytips=0x7f0c0002;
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
        /**
         * Short names such as add, auto, center and never are ordinary entries in the same id
         * space. Each still has its own value, so a view tagged with one of them is not found
         * through any other name.
         */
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
         * Ids with the com_facebook prefix share type 0x0c and the same sequence as the mfun ids.
         * A lookup can therefore reach them through R2 exactly like any other id in this class.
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
         * dayIv1 to dayIv7, dayLy1 to dayLy7 and dayTv1 to dayTv7 are each seven consecutive
         * values, for example dayIv1 = 0x0064 and dayIv7 = 0x006a. That adjacency comes only from
         * how the names sort. Computing a day's id as dayIv1 + (n - 1) breaks as soon as any name
         * that sorts between them is added, so look each one up by name.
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
         * emply_layout and layout_emply are separate ids, 0x0095 and 0x00cf. Finding one never
         * returns the view tagged with the other.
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
        /**
         * head (0x00a7) and heard (0x00a8) are distinct neighbouring ids. Swapping them compiles
         * without error and binds the wrong view.
         */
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
        /**
         * Last view id. The next entry in sort order would take 0x0133.
         */
        @IdRes
        public static final int shareTips=0x7f0c0132;
    }
    /**
     * Integer resources, type byte 0x0d, entries 0x0001 to 0x0012. These are ids of integers, not
     * the integers themselves. The number that is configured must be read at run time, for example
     * with getResources().getInteger(R2.integer.mfun_phone_input_min). Using the constant directly
     * as a count, duration or limit would use a value near 0x7f0d0000 instead.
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
        @IntegerRes
        public static final int design_tab_indicator_anim_duration_ms=0x7f0d000a;
        @IntegerRes
        public static final int hide_password_duration=0x7f0d000b;
        /**
         * mfun_phone_input_min is 0x7f0d000c, a resource id and not a minimum length. Any
         * phone-length check has to go through getInteger first.
         */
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
        /**
         * hide_password_duration (0x000b) and show_password_duration (0x0011) are separate
         * resources. Each animation reads its own value.
         */
        @IntegerRes
        public static final int show_password_duration=0x7f0d0011;
        /**
         * status_bar_notification_info_maxnum is the last integer id, 0x0012, and only an id. The
         * maximum number itself lives in the resource table.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum=0x7f0d0012;
    }
    /**
     * String resources, type byte 0x15. The entries listed here run from 0x013c to 0x0160, rising
     * by one in name order. Text is obtained through getString or getText with one of these ids.
     * Passing the int to a method that accepts a plain int, such as TextView.setText(int) versus
     * String.valueOf, decides whether the resource text or the number itself is shown.
     */
    public static final class string {
        /**
         * The path_password_ entries are ids of string resources, like every entry in this class.
         * Their content is read from the packaged table, not from the name.
         */
        @StringRes
        public static final int path_password_eye=0x7f15013c;
        @StringRes
        public static final int path_password_eye_mask_strike_through=0x7f15013d;
        @StringRes
        public static final int path_password_eye_mask_visible=0x7f15013e;
        @StringRes
        public static final int path_password_strike_through=0x7f15013f;
        /**
         * pay_success_game, pay_success_reward and pay_success_token are three separate strings,
         * 0x0140 to 0x0142. Choosing one picks the message variant shown after payment.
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
        /**
         * sin_success is used under this exact name. It has its own id, 0x0152, separate from
         * sign_in at 0x0151.
         */
        @StringRes
        public static final int sin_success=0x7f150152;
        /**
         * status_bar_notification_info_overflow is a string id at 0x0153. It is in a different
         * type space from the integer id status_bar_notification_info_maxnum, even though the
         * names look alike.
         */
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
         * The zxing_ string ids sit at the end of the same 0x15 sequence. They resolve through
         * getString like every other entry here.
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
}
