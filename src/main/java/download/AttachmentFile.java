package download;

/** A file picked on the device; its subtitle is its extension. */
public interface AttachmentFile extends BaseFile {
    String getSubtitle();

    @Override
    default String getExtension() {
        return getSubtitle();
    }
}
