/*
 * Holds fixed drawable resource ids for sign-in button images and related icons, as static int
 * constants. The class is abstract and only holds static fields. Fields with an initializer on
 * their declaration are compile-time constants that callers inline. Fields assigned in the static
 * block are set once when the class loads and are read from the class at run time.
 */
package app.resources;

public abstract class DrawableIds {
    /**
     * Not a compile-time constant: its value comes from the static block below, like the other
     * four fields declared without an initializer.
     */
    public static final int common_full_open_on_phone;
    public static final int common_google_signin_btn_icon_dark;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230856;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230857;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230858;
    public static final int common_google_signin_btn_icon_disabled = 2131230859;
    public static final int common_google_signin_btn_icon_light;
    public static final int common_google_signin_btn_icon_light_focused = 2131230861;
    public static final int common_google_signin_btn_icon_light_normal = 2131230862;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230863;
    public static final int common_google_signin_btn_text_dark;
    public static final int common_google_signin_btn_text_dark_focused = 2131230865;
    public static final int common_google_signin_btn_text_dark_normal = 2131230866;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230867;
    public static final int common_google_signin_btn_text_disabled = 2131230868;
    public static final int common_google_signin_btn_text_light;
    public static final int common_google_signin_btn_text_light_focused = 2131230870;
    public static final int common_google_signin_btn_text_light_normal = 2131230871;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230872;
    public static final int googleg_disabled_color_18 = 2131230880;
    public static final int googleg_standard_color_18 = 2131230881;

    static {
        // These assignments fill the five final fields declared without a value; each must be
        // assigned exactly once here.
        common_full_open_on_phone = 2131230854;
        common_google_signin_btn_icon_dark = 2131230855;
        common_google_signin_btn_icon_light = 2131230860;
        common_google_signin_btn_text_dark = 2131230864;
        common_google_signin_btn_text_light = 2131230869;
    }
}
