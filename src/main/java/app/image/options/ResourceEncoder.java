package app.image.options;

public interface ResourceEncoder extends FileEncoder {
    /**
     * Chooses how the resource is written, based on options.
     */
    EncodeStrategy getEncoder(Options options);
}
