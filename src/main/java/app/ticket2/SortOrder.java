/*
 * Two sort directions, each carrying the integer that getValue reports: DESCENDING is 0 and
 * ASCENDING is 1, and a request's model receives that integer rather than the name.
 */
package app.ticket2;

import app.common.ValueProvider;

public enum SortOrder implements ValueProvider {
    DESCENDING(0),
    ASCENDING(1);

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int value;

    SortOrder(int value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    @Override // app.common.ValueProvider
    public Integer getValue() {
        return value;
    }
}
