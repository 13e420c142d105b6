package com.mirotor.mfun.sdk;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Resource ids for this package, grouped by resource type in nested classes named after the type
 * so call sites read R2.color.name. Every field is a static final int with a constant initializer,
 * so each one is a compile-time constant and can be used inside annotations and as a switch case
 * label. The same property means javac copies the value into every class that reads it. If a value
 * here changes, every class that uses it must be recompiled, or it keeps the old number. Each
 * value has to match the id the packaged resource table gives the same name. A mismatch still
 * compiles but resolves to a different resource, or to none, at runtime.
 */
public final class R2 {
  /**
   * Color ids. All of them share the prefix 0x7f06, and only the low 16 bits differ between
   * entries. The entries run from 0x0001 to 0x00c5, which is 197 names. Each one is exactly one
   * higher than the one before, with no gaps.
   */
  public static final class color {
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
     * Names are sorted by plain ASCII order, so capital letters sort before lowercase. That is why
     * mfun_BG_GREP through mfun_TEXT_YELLOW (0x6b to 0x73) come before mfun_black (0x74). Because
     * the entries are numbered in that order, a name placed out of order here would carry an index
     * that does not match its neighbours.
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

    /**
     * Continues the lowercase mfun_ block right after the uppercase one. The numbering does not
     * restart between the two: 0x73 is followed by 0x74.
     */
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

    /**
     * Last color entry, 0x7f0600c5. The next free entry in this type would be 0x00c6. Any new
     * color added at the end must use the 0x7f06 prefix, not the bool or attr prefix below.
     */
    @ColorRes
    public static final int zxing_viewfinder_mask=0x7f0600c5;
  }

  /**
   * Boolean resource ids, type byte 0x05. There are six entries, 0x7f050001 to 0x7f050006. Each
   * field is only an id to look up, not the boolean itself, so the actual true or false comes from
   * the resource table at runtime. Reading one of these ints as a flag would always look non-zero.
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
     * Last bool entry. It is the only one here outside the abc_ prefix, and it still follows the
     * ASCII name order, since "m" sorts after "a".
     */
    @BoolRes
    public static final int mtrl_btn_textappearance_all_caps=0x7f050006;
  }

  /**
   * Attribute ids, type byte 0x04. There are 88 entries, 0x7f040001 to 0x7f040058, again in ASCII
   * name order, one apart. Unlike the color and bool ids, these name theme or style attributes. A
   * value is found by resolving the attribute against the current theme, not by reading it
   * directly as a resource.
   */
  public static final class attr {
    /**
     * Worked example: 0x7f040001 gives package 0x7f, type 0x04 and entry 0x0001. The same entry
     * number 0x0001 also appears under color (0x7f060001) and bool (0x7f050001). The full 32-bit
     * values still differ because the type byte differs, so the three kinds never collide.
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

    /**
     * Short, generic names such as alpha, background and bg live in this package's own id space
     * (0x7f). They do not share a number with a platform attribute of the same spelling.
     */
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

    /**
     * The behavior_ names contain an underscore, which sorts after every letter in ASCII. They
     * therefore follow barrierDirection and come before bg, not after all the b-names.
     */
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

    /**
     * Last attribute entry, 0x7f040058. Entry numbers are 16 bits, so one type can hold at most
     * 0xffff entries after 0x0000. Each list here is far below that limit.
     */
    @AttrRes
    public static final int buttonIconDimen=0x7f040058;
  }
}
