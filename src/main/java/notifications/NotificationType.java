/*
 * Fixes the integer codes for notification kinds, 1 to 8 in declaration order. getValue returns
 * the code, and NotificationItem and MarkAsReadRequest use it to convert between codes and
 * constants.
 */
package notifications;

import app.common.ValueProvider;

import kotlin.enums.EnumEntries;

public enum NotificationType implements ValueProvider {
    NEW_COMMENT(1),
    TICKET_SOLVED(2),
    TICKET_DISMISSED(3),
    NEW_LETTER(4),
    SUB_TICKET_DISMISSED(5),
    SUB_TICKED_SOLVED(6),
    CREATE_NEW_TICKET_BY_SUBCATEGORY(7),
    POLL(8);

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int _value;

    NotificationType(final int value) {
        this._value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    public Integer getValue() {
        return this._value;
    }
}
