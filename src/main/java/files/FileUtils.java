package files;

import download.BaseFile;

import java.util.Locale;

/** File-name helpers for the attachment models. */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * The lower-case text after the last dot of the file name ("Photo.JPG" gives "jpg"); a name
     * without a dot is returned whole, lower-cased, and a failure gives "".
     */
    public static String getExtensionLower(BaseFile file) {
        try {
            String name = file.getFileName();
            return name.substring(name.lastIndexOf(".") + 1).toLowerCase(Locale.US);
        } catch (Exception e) {
            return "";
        }
    }
}
