/*
 * Three join states; getEntries returns a Kotlin EnumEntries list built once from values() at
 * class load.
 */
package app.course.ui;

public enum JoinStatus {

    JOINED,
    NOT_JOINED,
    LOADING;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
