/*
 * Immutable description of one downloadable file, exposed through the DownloadItem interface. The
 * constructor fills the fields, sets downloadEnabled to true and derives key from the id and the
 * lower-case extension. equals and hashCode compare every field except key.
 */
package app.api;

import download.DownloadItem;

import files.FileUtils;

import kotlin.jvm.internal.Intrinsics;

import app.ui3.TextJoins;

public final class FileItem implements DownloadItem {
    public final String id;
    public final String fileName;
    public final long fileSize;
    public final String link;
    public final boolean downloadEnabled;
    public final String uploadResponseToken;
    /**
     * Built as id, a dot, then the lower-case extension: for id "42" and an extension "pdf" the
     * key is "42.pdf".
     */
    public final String key;

    public FileItem(String id, String fileName, long fileSize, String link, String uploadResponseToken, int i) {
        // Bit 0x20 of the mask leaves the upload token unset.
        String token = (i & 32) != 0 ? null : uploadResponseToken;
        this.id = id;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.link = link;
        this.downloadEnabled = true;
        this.uploadResponseToken = token;
        // Set last because the object itself is passed to FileUtils, so all other fields must
        // already hold their values.
        this.key = id + "." + FileUtils.getExtensionLower(this);
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final String getFileName() {
        return fileName;
    }

    @Override
    public final String getFileExtension() {
        // Recomputed on every call rather than read back from key.
        return FileUtils.getExtensionLower(this);
    }

    @Override
    public final long getFileSize() {
        return fileSize;
    }

    @Override
    public final boolean isDownloadEnabled() {
        return downloadEnabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileItem)) {
            return false;
        }
        FileItem fileItem = (FileItem) other;
        if (!Intrinsics.areEqual(id, fileItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(fileName, fileItem.fileName)) {
            return false;
        }
        if (fileSize != fileItem.fileSize) {
            return false;
        }
        if (!Intrinsics.areEqual(link, fileItem.link)) {
            return false;
        }
        if (downloadEnabled != fileItem.downloadEnabled) {
            return false;
        }
        return Intrinsics.areEqual(uploadResponseToken, fileItem.uploadResponseToken);
    }

    @Override
    public int hashCode() {
        // Uses the multiplier 31 over the same fields equals compares; link and
        // uploadResponseToken may be null and then add 0.
        int result = id.hashCode() * 31;
        int result1 = TextJoins.hashStringInt(fileName, result, 31);

        // Folds the 64-bit size into 32 bits as Long.hashCode does: a size of 5 adds 5, and for
        // larger sizes the high half is XORed into the low half.
        int result2 = (result1 + (int) (this.fileSize ^ (this.fileSize >>> 32))) * 31;

        String str = this.link;
        int result3 = str == null ? 0 : str.hashCode();

        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int result4 = (((result2 + result3) * 31) + (downloadEnabled ? 1231 : 1237)) * 31;

        str = uploadResponseToken;
        int result5 = result4 + (str != null ? str.hashCode() : 0);

        return result5;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("File(id=");
        sb.append(id);
        sb.append(", fileName=");
        sb.append(fileName);
        sb.append(", fileSize=");
        sb.append(fileSize);
        sb.append(", link=");
        sb.append(link);
        sb.append(", downLoadEnabled=");
        sb.append(downloadEnabled);
        sb.append(", uploadResponseToken=");

        String result = TextJoins.appendTwoStrings(sb, uploadResponseToken, ")");
        return result;
    }
}
