package app.ui3;

/**
 * The small string helpers the compiler outlined from data classes' toString and hashCode
 * (the merged copies in ComposeLayoutUtils can't compile).
 */
public final class OutlinedStrings {
    private OutlinedStrings() {
    }

    /** Appends a then b and returns the whole text. */
    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /** (text.hashCode() + base) * factor; a null text throws NullPointerException. */
    public static int hashStringInt(String text, int base, int factor) {
        return (text.hashCode() + base) * factor;
    }
}
