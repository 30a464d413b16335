package download;

/** A file kept on the server, downloaded on demand. */
public interface DownloadItem extends BaseFile {
    String getFileExtension();

    @Override
    default String getExtension() {
        return getFileExtension();
    }
}
