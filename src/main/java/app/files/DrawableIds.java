/*
 * Holds final int constants naming images: the add-file sheet's action icons, the file action
 * icons, and one icon per file type plus an unknown icon. Three fields get their value at
 * declaration, and the rest get theirs in the static block.
 */
package app.files;

public abstract class DrawableIds {
    public static final int ic_bottom_sheet_add_file_item_camera;
    public static final int ic_bottom_sheet_add_file_item_photo;
    public static final int ic_bottom_sheet_add_file_item_pick_file;
    public static final int ic_bottom_sheet_add_file_item_remove;
    public static final int ic_bottom_sheet_add_file_item_voice_recorder;
    /**
     * These three are given their value at declaration, which makes them constant variables. Code
     * that reads them carries the value it saw when it was built, so changing a value here means
     * rebuilding the readers too.
     */
    public static final int ic_file_download = 2131230918;
    public static final int ic_file_remove = 2131230921;
    public static final int ic_file_retry = 2131230922;
    public static final int ic_file_type_bmp;
    public static final int ic_file_type_doc;
    public static final int ic_file_type_eml;
    public static final int ic_file_type_gif;
    public static final int ic_file_type_html;
    public static final int ic_file_type_jpg;
    public static final int ic_file_type_media;
    public static final int ic_file_type_music;
    public static final int ic_file_type_pdf;
    public static final int ic_file_type_png;
    public static final int ic_file_type_ppt;
    public static final int ic_file_type_rar;
    public static final int ic_file_type_tiff;
    public static final int ic_file_type_txt;
    public static final int ic_file_type_unknown;
    public static final int ic_file_type_xls;
    public static final int ic_file_type_zip;

    static {
        // Fields assigned here are not constant variables, so readers fetch them when this class
        // initializes. Being final, each must be assigned exactly once in this block.
        ic_bottom_sheet_add_file_item_camera = 2131230889;
        ic_bottom_sheet_add_file_item_photo = 2131230890;
        ic_bottom_sheet_add_file_item_pick_file = 2131230891;
        ic_bottom_sheet_add_file_item_remove = 2131230892;
        ic_bottom_sheet_add_file_item_voice_recorder = 2131230893;
        ic_file_type_bmp = 2131230923;
        ic_file_type_doc = 2131230924;
        ic_file_type_eml = 2131230925;
        ic_file_type_gif = 2131230926;
        ic_file_type_html = 2131230927;
        ic_file_type_jpg = 2131230928;
        ic_file_type_media = 2131230929;
        ic_file_type_music = 2131230930;
        ic_file_type_pdf = 2131230931;
        ic_file_type_png = 2131230932;
        ic_file_type_ppt = 2131230933;
        ic_file_type_rar = 2131230934;
        ic_file_type_tiff = 2131230935;
        ic_file_type_txt = 2131230936;
        ic_file_type_unknown = 2131230937;
        ic_file_type_xls = 2131230938;
        ic_file_type_zip = 2131230939;
    }
}
