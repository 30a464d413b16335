/*
 * Holds int constants whose names group them into the add-file sheet, the file list's add button,
 * file-open errors and file size labels. Every field is final and gets its value exactly once in
 * the static block. The values therefore become readable only after the class initializes.
 */
package app.files;

public abstract class StringIds {
    public static final int bottom_sheet_dialog_add_item__error_cannot_open_camera;
    public static final int bottom_sheet_dialog_add_item__error_cannot_open_file_picker;
    public static final int bottom_sheet_dialog_add_item__error_cannot_open_gallery;
    public static final int bottom_sheet_dialog_add_item__gallery_title;
    public static final int bottom_sheet_dialog_add_item__pick_file_title;
    public static final int bottom_sheet_dialog_add_item__remove_title;
    public static final int bottom_sheet_dialog_add_item__take_photo_title;
    public static final int bottom_sheet_dialog_add_item__voice_recorder_title;
    public static final int file_list_view__button_add_file;
    public static final int file_operation_handler_error___cannot_open;
    public static final int file_operation_handler_error__appropriate_app_not_installed;
    /**
     * The file_size entries form a set of byte, KB, MB and GB labels, plus an uploaded label.
     */
    public static final int file_size_byte;
    public static final int file_size_gb;
    public static final int file_size_kb;
    public static final int file_size_mb;
    public static final int file_size_uploaded;

    static {
        // These are set at run time rather than at declaration, so they are not constant
        // variables. Other classes read them from this class instead of carrying copies, and a new
        // field needs its assignment added here.
        bottom_sheet_dialog_add_item__error_cannot_open_camera = 2132017187;
        bottom_sheet_dialog_add_item__error_cannot_open_file_picker = 2132017188;
        bottom_sheet_dialog_add_item__error_cannot_open_gallery = 2132017189;
        bottom_sheet_dialog_add_item__gallery_title = 2132017190;
        bottom_sheet_dialog_add_item__pick_file_title = 2132017191;
        bottom_sheet_dialog_add_item__remove_title = 2132017192;
        bottom_sheet_dialog_add_item__take_photo_title = 2132017193;
        bottom_sheet_dialog_add_item__voice_recorder_title = 2132017194;
        file_list_view__button_add_file = 2132017277;
        file_operation_handler_error___cannot_open = 2132017278;
        file_operation_handler_error__appropriate_app_not_installed = 2132017279;
        file_size_byte = 2132017280;
        file_size_gb = 2132017281;
        file_size_kb = 2132017282;
        file_size_mb = 2132017283;
        file_size_uploaded = 2132017284;
    }
}
