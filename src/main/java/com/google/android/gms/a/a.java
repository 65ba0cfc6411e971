/*
 * Holds only compile-time int constants in two nested classes, with no methods or state, and other
 * code refers to these values by field name. Because they are static final primitives, the
 * compiler copies each value into every class that uses it. Changing a number here therefore has
 * no effect on callers that are already compiled until they are rebuilt.
 */
package com.google.android.gms.a;

public final class a {
  /**
   * Values here run from 2131296257 to 2131296274 and no two fields share one. The pair at the top
   * carries the two highest values, so the declaration order doesn't follow numeric order.
   */
  public static final class b {
    public static final int common_signin_button_text = 2131296273;
    public static final int common_signin_button_text_long = 2131296274;

    public static final int common_google_play_services_enable_button = 2131296257;
    public static final int common_google_play_services_enable_text = 2131296258;
    public static final int common_google_play_services_enable_title = 2131296259;
    public static final int common_google_play_services_install_button = 2131296260;
    public static final int common_google_play_services_install_text = 2131296261;
    public static final int common_google_play_services_install_title = 2131296262;
    public static final int common_google_play_services_notification_channel_name = 2131296263;
    public static final int common_google_play_services_notification_ticker = 2131296264;
    /**
     * The value just below this one, 2131296265, is not assigned to any field in this class, so
     * the sequence has one gap.
     */
    public static final int common_google_play_services_unsupported_text = 2131296266;
    public static final int common_google_play_services_update_button = 2131296267;
    public static final int common_google_play_services_update_text = 2131296268;
    public static final int common_google_play_services_update_title = 2131296269;
    public static final int common_google_play_services_updating_text = 2131296270;
    public static final int common_google_play_services_wear_update_text = 2131296271;
    public static final int common_open_on_phone = 2131296272;
  }
  /**
   * Values here fall in a separate range, 2131034114 to 2131034134, with each number used once.
   * The last field holds the lowest value.
   */
  public static final class a_2 {
    public static final int common_google_signin_btn_icon_dark = 2131034115;
    public static final int common_google_signin_btn_icon_dark_focused = 2131034116;
    public static final int common_google_signin_btn_icon_dark_normal = 2131034117;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131034118;
    public static final int common_google_signin_btn_icon_disabled = 2131034119;
    public static final int common_google_signin_btn_icon_light = 2131034120;
    public static final int common_google_signin_btn_icon_light_focused = 2131034121;
    public static final int common_google_signin_btn_icon_light_normal = 2131034122;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131034123;
    public static final int common_google_signin_btn_text_dark = 2131034124;
    public static final int common_google_signin_btn_text_dark_focused = 2131034125;
    public static final int common_google_signin_btn_text_dark_normal = 2131034126;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131034127;
    public static final int common_google_signin_btn_text_disabled = 2131034128;
    public static final int common_google_signin_btn_text_light = 2131034129;
    public static final int common_google_signin_btn_text_light_focused = 2131034130;
    public static final int common_google_signin_btn_text_light_normal = 2131034131;
    public static final int common_google_signin_btn_text_light_normal_background = 2131034132;
    public static final int googleg_disabled_color_18 = 2131034133;
    public static final int googleg_standard_color_18 = 2131034134;
    public static final int common_full_open_on_phone = 2131034114;
  }
}
