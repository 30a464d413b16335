package app.input;

/** A boolean a composable callback writes and its host reads later. */
public final class BooleanHolder {
    public boolean value;
}
