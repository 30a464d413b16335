package app.files;

/** One step of a field-by-field hashCode: (text's hash + the hash so far) * factor. */
public final class FileHashes {
    private FileHashes() {
    }

    /** A null text throws NullPointerException; overflow wraps. */
    public static int hashStringInt(String text, int base, int factor) {
        return (text.hashCode() + base) * factor;
    }
}
