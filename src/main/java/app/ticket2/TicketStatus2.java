/*
 * Four ticket statuses with integer codes 0 to 3; TicketItem maps a received code to one of these
 * by value, and requests send the string form.
 */
package app.ticket2;

import app.common.ValueProvider;

public enum TicketStatus2 implements ValueProvider {
    ALL(0),
    ACTIVE(1),
    SOLVED(2),
    CANCELLED(3);

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int value;

    TicketStatus2(int value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    /**
     * Returns null for ALL, so the request model gets no status, and otherwise the decimal code,
     * for example "3" for CANCELLED.
     */
    public final String getStringValue() {
        String stringValue;
        if (this == ALL) {
            return null;
        }
        stringValue = String.valueOf(getValue().intValue());
        return stringValue;
    }

    @Override // app.common.ValueProvider
    public Integer getValue() {
        return value;
    }
}
