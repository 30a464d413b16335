/*
 * Sortable ticket columns, each tied to the integer the request model carries. The codes do not
 * follow declaration order (TITLE is 1 but declared third), so use getValue, not ordinal().
 */
package app.ticket2;

import app.common.ValueProvider;

public enum TicketSortField implements ValueProvider {
    LAST_MODIFICATION_DATE(2),
    TICKET_SUBMIT_DATE(3),
    TITLE(1),
    TICKET_NUMBER(4);

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int value;

    TicketSortField(int value) {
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
