package app.ui3;

/**
 * The toString/hashCode helpers of the app's data classes, split from ComposeLayoutUtils (a merged
 * copy of library internals that can't compile).
 */
public final class TextJoins {
    private TextJoins() {
    }

    /** Appends a and b to the builder and returns its string: ("X(id=", "7", ")") gives "X(id=7)". */
    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /** (text.hashCode() + base) * factor; a null text throws a NullPointerException. */
    public static int hashStringInt(String text, int base, int factor) {
        return (text.hashCode() + base) * factor;
    }

    /** prefix + n + suffix in a builder, so callers can keep appending: ("X(id=", 7, ")") gives X(id=7). */
    public static StringBuilder buildIntString(String prefix, int n, String suffix) {
        return new StringBuilder(prefix).append(n).append(suffix);
    }

    /** prefix + obj: ("Received: ", null) gives "Received: null"; a null prefix throws a NullPointerException. */
    public static String appendObjectToString(Object obj, String prefix) {
        return new StringBuilder(prefix).append(obj).toString();
    }
}
