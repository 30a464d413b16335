/*
 * Holds int constants naming views; some are set at their declaration and the rest in the static
 * block.
 */
package app.files;

public abstract class ViewIds {
    public static final int button_action;
    /**
     * Fields set at their declaration are constant variables, so code reading them holds the value
     * itself and needs rebuilding if that value changes.
     */
    public static final int button_retry = 2131361931;
    public static final int image_view_icon;
    public static final int image_view_type = 2131362125;
    public static final int progress_indicator;
    public static final int recycler_view_actions;
    public static final int text_view_error;
    public static final int text_view_header;
    public static final int text_view_name = 2131362482;
    public static final int text_view_size = 2131362491;
    public static final int text_view_title;

    static {
        button_action = 2131361922;
        image_view_icon = 2131362113;
        progress_indicator = 2131362315;
        recycler_view_actions = 2131362324;
        text_view_error = 2131362475;
        text_view_header = 2131362478;
        text_view_title = 2131362503;
    }
}
