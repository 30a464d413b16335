package app.text;

/** The toString helper of data classes that append an int field and the next field's label and value. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /** Appends n, then label, value and nextLabel: (sb, 2, ", b=", "x", ", c=") appends "2, b=x, c=". */
    public static void appendFields(StringBuilder sb, int n, String label, String value, String nextLabel) {
        sb.append(n);
        sb.append(label);
        sb.append(value);
        sb.append(nextLabel);
    }
}
