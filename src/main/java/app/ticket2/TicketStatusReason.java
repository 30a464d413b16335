/*
 * Fourteen reasons with string codes "0" to "13", plus All with a null code. Unlike the other
 * enums here, getValue returns a String, and createModel passes it through as is, so All yields
 * null.
 */
package app.ticket2;

import app.common.ValueProvider;

public enum TicketStatusReason implements ValueProvider {
    /**
     * Spelled All, unlike TicketStatus2.ALL. These codes are a separate set from the status codes:
     * SOLVED is "0" here but 2 in TicketStatus2.
     */
    All(null),
    SOLVED("0"),
    WAITING_FOR_PATCH("1"),
    WAITING_FOR_EVALUATION("2"),
    WAITING_FOR_UPDATE("3"),
    WAITING_FOR_CUSTOMER("4"),
    WAITING_FOR_CUSTOMER_TO_APPLY_PATCH("5"),
    WAITING_FOR_CUSTOMER_TO_UPDATE("6"),
    IN_PROGRESS("7"),
    CANCELLED_DETERMINE("8"),
    NEED_FOR_EXPERT_ATTENDANCE("9"),
    CANCELLED_SERVICE_ACTIVITY("10"),
    CANCELLED_CHANGE_REQUEST("11"),
    CANCELLED_DUPLICATE_TICKET("12"),
    CANCELLED_CANCELLED("13");

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    TicketStatusReason(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    @Override // app.common.ValueProvider
    public String getValue() {
        return value;
    }
}
