/*
 * Four rounding choices, with a Kotlin-style getEntries that returns the cached list of constants.
 */
package app.ui2;

public enum RoundMode {
    NONE,
    FLOOR,
    ROUND,
    CEIL;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
