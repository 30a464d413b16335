package download;

/** Nothing sent yet. */
public class Pending implements DownloadState {
}
