package download;

/** No transfer running: the file can be opened or downloaded. */
public interface Success extends DownloadState {
}
