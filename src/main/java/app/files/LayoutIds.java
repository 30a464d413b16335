/*
 * Holds int constants naming layouts, each assigned once in the static block when the class
 * initializes; FileListAdapter inflates list_item_file for every row.
 */
package app.files;

public abstract class LayoutIds {
    public static final int add_file_button_layout;
    public static final int dialog_action_bottom_sheet;
    public static final int list_item_action_grid;
    public static final int list_item_action_list;
    public static final int list_item_file;

    static {
        add_file_button_layout = 2131558431;
        dialog_action_bottom_sheet = 2131558453;
        list_item_action_grid = 2131558478;
        list_item_action_list = 2131558479;
        list_item_file = 2131558481;
    }
}
