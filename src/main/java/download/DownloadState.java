package download;

/** Where a file's transfer stands; Success means the file is ready to open or download. */
public interface DownloadState extends UploadState {
}
