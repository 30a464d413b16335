/*
 * A holder for one key string and one value string.
 */
package app.ticket2;

public final class StringPair {
    public final String key;
    public final String value;

    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
