package download;

/** A file with a known size in bytes, as the download rows show it. */
public interface DownloadInfo {
    long getFileSize();

    default long getSizeBytes() {
        return getFileSize();
    }
}
