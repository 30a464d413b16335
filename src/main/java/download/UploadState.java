package download;

/** Where an upload stands: Pending, Progress, Payload (the server's id) or Failure. */
public interface UploadState {
}
