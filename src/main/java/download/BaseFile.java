package download;

/** A file in an attachment list: a picked file to upload or a server file to download. */
public interface BaseFile extends DownloadInfo {
    String getId();

    String getFileName();

    boolean isDownloadEnabled();

    /** The lower-case extension, which picks the file-type icon. */
    String getExtension();
}
