/*
 * FileListView_maxFileCount is 0, the position of the single entry in the FileListView array.
 */
package app.files;

public abstract class StyleableIds {
    public static final int[] FileListView;
    public static final int FileListView_maxFileCount;

    static {
        FileListView_maxFileCount = 0;
        FileListView = new int[]{2130969405};
    }
}
