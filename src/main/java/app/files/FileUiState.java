/*
 * Holds the display data for one file row in a list. The public constructor reads the id, name and
 * download flag from a BaseFile, formats the size through FileUtils with the given Context, and
 * turns the extension into an icon id. The download state starts as DownloadStates.INSTANCE and
 * changes only through withState, which copies every field into a new object. equals and hashCode
 * cover the shown fields and the state, but not baseFile or fileOperationHandler.
 * fileOperationHandler must be assigned before getFileOperationHandler is called, or that getter
 * throws.
 */
package app.files;

import android.content.Context;

import download.BaseFile;
import download.DownloadState;
import download.DownloadStates;
import kotlin.jvm.internal.Intrinsics;

public final class FileUiState {

    public final String id;
    public final String fileName;
    public final String fileSize;
    public final int typeIcon;
    public final boolean downLoadEnabled;
    public final boolean removeEnabled;
    /**
     * Every new row begins in the same shared DownloadStates.INSTANCE, so two new rows for the
     * same file compare equal.
     */
    public DownloadState state = DownloadStates.INSTANCE;

    public FileUiState(final Context context, final BaseFile baseFile, final boolean showRemove) {
        this.id = baseFile.getId();
        this.fileName = baseFile.getFileName();
        this.fileSize = FileUtils.formatFileSize(context, baseFile.getFileSize());
        // The match is exact and case-sensitive, so "JPG" or "Pdf" falls to the unknown icon; four
        // strings share the html icon.
        this.typeIcon = switch (baseFile.getExtension()) {
            case "bmp" -> FileDrawables.ic_file_type_bmp;
            case "gif" -> FileDrawables.ic_file_type_gif;
            case "tif", "tiff" -> FileDrawables.ic_file_type_tiff;
            case "jpg", "jpeg" -> FileDrawables.ic_file_type_jpg;
            case "png" -> FileDrawables.ic_file_type_png;
            case "txt" -> FileDrawables.ic_file_type_txt;
            case "doc", "docx" -> FileDrawables.ic_file_type_doc;
            case "xls", "xlsx" -> FileDrawables.ic_file_type_xls;
            case "ppt", "pptx" -> FileDrawables.ic_file_type_ppt;
            case "htm", "html", "mth", "mht" -> FileDrawables.ic_file_type_html;
            case "eml" -> FileDrawables.ic_file_type_eml;
            case "pdf" -> FileDrawables.ic_file_type_pdf;
            case "mp3" -> FileDrawables.ic_file_type_music;
            case "3gp", "aac" -> FileDrawables.ic_file_type_media;
            case "zip" -> FileDrawables.ic_file_type_zip;
            case "rar" -> FileDrawables.ic_file_type_rar;
            default -> FileDrawables.ic_file_type_unknown;
        };
        this.downLoadEnabled = baseFile.isDownloadEnabled();
        this.removeEnabled = showRemove;
        this.baseFile = baseFile;
    }

    /**
     * The public constructor never sets this, so it stays null until a caller assigns it;
     * withState carries the current value over.
     */
    public FileOpenStrategy fileOperationHandler;

    /**
     * Copies each field as a reference and replaces only the state, so the new row shares baseFile
     * and the handler with the old one.
     */
    private FileUiState(final FileUiState row, final DownloadState state) {
        this.id = row.id;
        this.fileName = row.fileName;
        this.fileSize = row.fileSize;
        this.typeIcon = row.typeIcon;
        this.downLoadEnabled = row.downLoadEnabled;
        this.removeEnabled = row.removeEnabled;
        this.baseFile = row.baseFile;
        this.fileOperationHandler = row.fileOperationHandler;
        this.state = state;
    }

    /** This row in another state, as a new row: a list holding it differs from one holding this. */
    public final FileUiState withState(final DownloadState state) {
        return new FileUiState(this, state);
    }

    public final FileOpenStrategy getFileOperationHandler() {
        final FileOpenStrategy handler = this.fileOperationHandler;
        if (handler != null) {
            return handler;
        } else {
            // This call always throws, so the following throw is never reached; it only lets the
            // branch end without a return.
            Intrinsics.throwUninitializedPropertyAccessException("fileOperationHandler");
            throw null;
        }
    }

    /**
     * Kept so callers can reach the source file, but equals, hashCode and toString ignore it.
     */
    public final BaseFile baseFile;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof FileUiState)) return false;
        final FileUiState other = (FileUiState) o;
        final String otherId = other.id;
        // Two rows built from different BaseFile objects are equal when these shown fields and the
        // state match.
        if (!Intrinsics.areEqual(id, otherId)) return false;
        if (!Intrinsics.areEqual(fileName, other.fileName)) return false;
        if (!Intrinsics.areEqual(fileSize, other.fileSize)) return false;
        if (typeIcon != other.typeIcon) return false;
        if (downLoadEnabled != other.downLoadEnabled) return false;
        if (removeEnabled != other.removeEnabled) return false;
        if (!Intrinsics.areEqual(state, other.state)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals, so equal rows hash alike; 1231 and 1237 are the values
        // Boolean.hashCode gives for true and false.
        int result = id.hashCode();
        result = 31 * result + fileName.hashCode();
        result = 31 * result + fileSize.hashCode();
        result = 31 * result + typeIcon;
        result = 31 * result + (downLoadEnabled ? 1231 : 1237);
        result = 31 * result + (removeEnabled ? 1231 : 1237);
        result = 31 * result + state.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Lists the same fields as equals and leaves out baseFile and the handler.
        DownloadState currentState = this.state;
        StringBuilder sb = new StringBuilder();
        sb.append("FileUiState(id=");
        sb.append(this.id);
        sb.append(", fileName=");
        sb.append(this.fileName);
        sb.append(", fileSize=");
        sb.append(this.fileSize);
        sb.append(", typeIcon=");
        sb.append(this.typeIcon);
        sb.append(", downLoadEnabled=");
        sb.append(this.downLoadEnabled);
        sb.append(", removeEnabled=");
        sb.append(this.removeEnabled);
        sb.append(", state=");
        sb.append(currentState);
        sb.append(")");
        return sb.toString();
    }
}
