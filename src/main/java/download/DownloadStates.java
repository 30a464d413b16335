package download;

/** The state a listed file starts in: a picked file waits to upload, a server file is ready. */
public final class DownloadStates extends Pending implements Success {
    public static final DownloadStates INSTANCE = new DownloadStates();

    private DownloadStates() {
    }

    @Override
    public String toString() {
        return "Idle";
    }
}
