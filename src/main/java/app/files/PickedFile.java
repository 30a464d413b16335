/*
 * A file the user picked, exposed to the download and attachment code through AttachmentFile. One
 * constructor takes every core value directly. The other reads a content URI through UriInfo,
 * querying the _display_name and mime_type columns via ContentQueryUtils, and gives the file a
 * random UUID id. Both constructors leave the download name and upload token null and both flags
 * false. equals, hashCode and toString cover all nine fields.
 */
package app.files;

import android.content.Context;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import util.ContentQueryUtils;
import files.FileUtils;
import app.ui3.TextJoins;
import download.AttachmentFile;

import java.util.UUID;

public final class PickedFile implements AttachmentFile {
    public final boolean downLoadEnabled;
    public final String downloadFileName;
    /**
     * This is the only field that is not final.
     */
    public long fileSize;
    public final String fileId;
    public final String fileName;
    public final boolean localRecordedVoice;
    public final String mimeType;
    public final String uploadResponseToken;
    public final String uri;

    public PickedFile(String fileId, String fileName, long j, String mimeType, String uri) {
        this.fileId = fileId;
        this.fileName = fileName;
        this.fileSize = j;
        this.mimeType = mimeType;
        this.uri = uri;
        this.downloadFileName = null;
        this.downLoadEnabled = false;
        this.uploadResponseToken = null;
        this.localRecordedVoice = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PickedFile)) {
                return false;
            }
            PickedFile pickedFile = (PickedFile) obj;
            if (!Intrinsics.areEqual(this.fileId, pickedFile.fileId) || !Intrinsics.areEqual(this.fileName, pickedFile.fileName) || this.fileSize != pickedFile.fileSize || !Intrinsics.areEqual(this.mimeType, pickedFile.mimeType) || !Intrinsics.areEqual(this.uri, pickedFile.uri) || !Intrinsics.areEqual(this.downloadFileName, pickedFile.downloadFileName) || this.downLoadEnabled != pickedFile.downLoadEnabled || !Intrinsics.areEqual(this.uploadResponseToken, pickedFile.uploadResponseToken) || this.localRecordedVoice != pickedFile.localRecordedVoice) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final long getFileSize() {
        return this.fileSize;
    }

    @Override
    public final boolean isDownloadEnabled() {
        return this.downLoadEnabled;
    }

    @Override
    public final String getId() {
        return this.fileId;
    }

    @Override
    public final String getSubtitle() {
        // The subtitle comes from files.FileUtils.getExtensionLower, not from this package's
        // FileUtils, because a single-type import takes precedence over same-package classes.
        return FileUtils.getExtensionLower(this);
    }

    @Override
    public final int hashCode() {
        // Each string field is folded into a running hash with multiplier 31 via
        // TextJoins.hashStringInt. The long size enters as size ^ (size >>> 32), nullable strings
        // as 0 when null, and booleans as 1231 or 1237, as Boolean.hashCode does. Objects equal
        // under equals therefore hash alike.
        int nameHash = TextJoins.hashStringInt(this.fileName, this.fileId.hashCode() * 31, 31);
        long size = this.fileSize;
        int mimeTypeHash = TextJoins.hashStringInt(this.mimeType, (nameHash + ((int) (size ^ (size >>> 32)))) * 31, 31);
        int uriHash = TextJoins.hashStringInt(this.uri, mimeTypeHash, 31);
        String str = this.downloadFileName;
        int iHashCode = (((uriHash + (str == null ? 0 : str.hashCode())) * 31) + (this.downLoadEnabled ? 1231 : 1237)) * 31;
        String token = this.uploadResponseToken;
        return ((iHashCode + (token != null ? token.hashCode() : 0)) * 31) + (this.localRecordedVoice ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        long j = this.fileSize;
        return "PickedFile(id=" + this.fileId + ", fileName=" + this.fileName + ", fileSize=" + j + ", mimeType=" + this.mimeType + ", uri=" + this.uri + ", downloadFileName=" + this.downloadFileName + ", downLoadEnabled=" + this.downLoadEnabled + ", uploadResponseToken=" + this.uploadResponseToken + ", localRecordedVoice=" + this.localRecordedVoice + ")";
    }

    public PickedFile(UriInfo uri) {
        // Each call creates a fresh random id, so two objects built from the same URI have
        // different ids and compare unequal.
        String string = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        String displayName = ContentQueryUtils.queryString(uri.getContext(), uri.getUri(), "_display_name");
        // A missing display name becomes an empty file name rather than null.
        String str = displayName == null ? "" : displayName;
        long j = uri.size();
        Context context = uri.getContext();
        Uri contentUri = uri.getUri();
        String queriedMimeType = ContentQueryUtils.queryString(context, contentUri, "mime_type");
        // Directories get no concrete MIME type
        if ("vnd.android.document/directory".equals(queriedMimeType)) {
            queriedMimeType = null;
        }
        if (queriedMimeType == null) {
            queriedMimeType = "*/*";
        }
        String string2 = contentUri.toString();
        Intrinsics.checkNotNullExpressionValue(string2, "toString(...)");
        this.fileId = string;
        this.fileName = str;
        this.fileSize = j;
        this.mimeType = queriedMimeType;
        this.uri = string2;
        this.downloadFileName = null;
        this.downLoadEnabled = false;
        this.uploadResponseToken = null;
        this.localRecordedVoice = false;
    }

    @Override
    public final String getFileName() {
        return this.fileName;
    }
}
