/*
 * Creates an empty JPEG file in the activity's external cache directory, named after the current
 * time in milliseconds, and rethrows any failure as an unchecked throw.
 */
package app.files;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.IOException;

public final class CameraFileFragment extends ActionBottomSheetFragment {

    /**
     * Each createTempJpgFile call overwrites this, so it holds only the most recent name, without
     * the .jpg suffix.
     */
    public static String tempFileName = "Temp";

    public FileChooserLauncher chooser;
    public app.dispatch2.DispatchHolder binding2;
    public final String authoritySuffix = ".didgahfile.fileprovider";

    public static File createTempJpgFile(FragmentActivity fragmentActivity) {
        try {
            tempFileName = String.valueOf(System.currentTimeMillis());
            File file = new File(fragmentActivity.getExternalCacheDir(), tempFileName.concat(".jpg"));
            // Deleting first lets createNewFile succeed even when two calls land on the same
            // millisecond.
            if (file.exists()) {
                file.delete();
            }
            if (file.createNewFile()) {
                return file;
            }
            throw new IOException("Cannot create file");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows the throwable unchanged without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
