/*
 * Helpers for the file-attachment screens. They build the add-file action sheet from action codes,
 * wrap a picked file in a UI state that can open it, format byte counts with unit strings and
 * Persian digits, and start an intent with a toast when it cannot run. The methods are independent
 * and share only the digit table.
 */
package app.files;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;
import androidx.core.os.LocaleListCompat;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public abstract class FileUtils {
    // Extended Arabic-Indic digits (U+06F0..U+06F9)
    public static final char[] persianDigits = {1776, 1777, 1778, 1779, 1780, 1781, 1782, 1783, 1784, 1785};

    /**
     * When i == 1 the sheet gets one column. Otherwise exactly four actions give a 2×2 grid and
     * any other count gives min(count, 3) columns: 2 actions give 2, 5 give 3, and none gives 0,
     * which the sheet treats as a list.
     */
    public static CameraFileFragment createActionSheet(int i, FileChooserLauncher addFileHandler, int... actions) {
        Intrinsics.checkNotNullParameter(addFileHandler, "addFileHandler");
        int i2 = 1;
        if (i != 1) {
            i2 = actions.length == 4 ? 2 : Math.min(actions.length, 3);
        }
        ArrayList arrayList = new ArrayList();
        // Codes 0 to 4 map to the gallery, camera, pick-file, voice-recorder and remove items,
        // kept in the order given. Unknown codes are skipped, and repeated codes add repeated
        // items.
        for (int i3 : actions) {
            if (i3 != 0) {
                if (i3 != 1) {
                    if (i3 != 2) {
                        if (i3 != 3) {
                            if (i3 == 4) {
                                arrayList.add(new ActionItem(4, DrawableIds.ic_bottom_sheet_add_file_item_remove, StringIds.bottom_sheet_dialog_add_item__remove_title));
                            }
                        } else {
                            arrayList.add(new ActionItem(3, DrawableIds.ic_bottom_sheet_add_file_item_voice_recorder, StringIds.bottom_sheet_dialog_add_item__voice_recorder_title));
                        }
                    } else {
                        arrayList.add(new ActionItem(2, DrawableIds.ic_bottom_sheet_add_file_item_pick_file, StringIds.bottom_sheet_dialog_add_item__pick_file_title));
                    }
                } else {
                    arrayList.add(new ActionItem(1, DrawableIds.ic_bottom_sheet_add_file_item_camera, StringIds.bottom_sheet_dialog_add_item__take_photo_title));
                }
            } else {
                arrayList.add(new ActionItem(0, DrawableIds.ic_bottom_sheet_add_file_item_photo, StringIds.bottom_sheet_dialog_add_item__gallery_title));
            }
        }
        CameraFileFragment cameraFileFragment = new CameraFileFragment();
        cameraFileFragment.chooser = addFileHandler;
        cameraFileFragment.actionSheet = cameraFileFragment;
        // These keys match the ones ActionBottomSheetFragment.onCreate reads back.
        cameraFileFragment.setArguments(BundleKt.bundleOf(new Pair("key_actions", arrayList), new Pair("key_column_count", Integer.valueOf(i2))));
        return cameraFileFragment;
    }

    public static final FileUiState createFileItem(PickedFile pickedFile, Context context) {
        Intrinsics.checkNotNullParameter(pickedFile, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // The item can open its file: the picked URI string is parsed and paired with its MIME
        // type in a UriOpenAction.
        FileUiState fileUiState = new FileUiState(context, pickedFile, true);
        Uri uri = Uri.parse(pickedFile.uri);
        Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
        String mimeType = pickedFile.mimeType;
        fileUiState.fileOperationHandler = new UriOpenAction(uri, mimeType);
        return fileUiState;
    }

    public static final String formatFileSize(Context context, long j) {
        String concatStrings;
        Intrinsics.checkNotNullParameter(context, "context");
        // Thresholds are powers of 1024 with strict comparisons. 1023 gives "1023" plus the byte
        // unit, 1024 gives "1.00" plus KB, 1536 gives "1.50", and anything from 1 GiB up stays in
        // GB. Negative sizes fall in the byte branch. Formatting with Locale.US yields ASCII
        // digits and a dot separator before any digit replacement.
        if (j < 1024) {
            concatStrings = String.join("", String.format(Locale.US, "%d", Arrays.copyOf(new Object[]{Long.valueOf(j)}, 1)), context.getString(StringIds.file_size_byte));
        } else if (j < 1048576) {
            concatStrings = String.join("", String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf((float) ((j * 1.0d) / 1024))}, 1)), context.getString(StringIds.file_size_kb));
        } else if (j < 1073741824) {
            concatStrings = String.join("", String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf((float) ((j * 1.0d) / 1048576))}, 1)), context.getString(StringIds.file_size_mb));
        } else {
            concatStrings = String.join("", String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf((float) ((j * 1.0d) / 1073741824))}, 1)), context.getString(StringIds.file_size_gb));
        }
        Locale locale = LocaleListCompat.forLanguageTags("fa").get(0);
        if (locale == null) {
            locale = Locale.getDefault();
        }
        // Show Persian digits when the language is Persian
        if (Intrinsics.areEqual(locale.getLanguage(), "fa")) {
            // Each digit character is replaced by the table entry at its numeric value, so "1.50"
            // keeps its dot while its three digits take their Persian forms.
            ArrayList arrayList = new ArrayList(concatStrings.length());
            for (int i = 0; i < concatStrings.length(); i++) {
                char charAt = concatStrings.charAt(i);
                if (Character.isDigit(charAt)) {
                    charAt = persianDigits[Integer.parseInt(String.valueOf(charAt))];
                }
                arrayList.add(Character.valueOf(charAt));
            }
            concatStrings = CollectionsKt.joinToString(arrayList, "", "", "", -1, "...", null);
        }
        return concatStrings;
    }

    /**
     * A null intent shows the cannot-open toast. A start that finds no handling activity shows the
     * app-not-installed toast instead. Both toasts use the long duration.
     */
    public static void startIntentSafely(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (intent != null) {
            try {
                context.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, StringIds.file_operation_handler_error__appropriate_app_not_installed, 1).show();
                return;
            }
        }
        Toast.makeText(context, StringIds.file_operation_handler_error___cannot_open, 1).show();
    }
}
