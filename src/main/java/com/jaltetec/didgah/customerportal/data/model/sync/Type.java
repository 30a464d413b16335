/*
 * Lists the kinds of sync events the app handles and maps each one to a notification tag and, for
 * most notification kinds, to a NotificationType. getTag gives "none" for NONE and "notification"
 * for every NOTIFICATION_* constant, so the tag alone cannot tell the notification kinds apart.
 * getNotificationType turns each ticket, letter, poll and subcategory kind into its
 * NotificationType and leaves the rest unmapped.
 */
package com.jaltetec.didgah.customerportal.data.model.sync;

import androidx.annotation.Keep;
import kotlin.NoWhenBranchMatchedException;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import notifications.NotificationType;

@Keep
public enum Type {
    NONE,
    NOTIFICATION_NEW_COMMENT,
    NOTIFICATION_TICKET_SOLVED,
    NOTIFICATION_TICKET_CANCELLED,
    NOTIFICATION_NEW_LETTER,
    NOTIFICATION_NEW_MESSAGE,
    NOTIFICATION_SUB_TICKED_SOLVED,
    NOTIFICATION_SUB_TICKET_CANCELLED,
    NOTIFICATION_CREATE_NEW_TICKET_BY_SUBCATEGORY,
    NOTIFICATION_POLL,
    NOTIFICATION_NONE,
    ;

    /**
     * Built once from values() in declaration order, and getEntries returns this same list on
     * every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getTag() {
        switch (this) {
            case NONE:
                return "none";
            case NOTIFICATION_NEW_COMMENT:
            case NOTIFICATION_TICKET_SOLVED:
            case NOTIFICATION_TICKET_CANCELLED:
            case NOTIFICATION_NEW_LETTER:
            case NOTIFICATION_NEW_MESSAGE:
            case NOTIFICATION_SUB_TICKED_SOLVED:
            case NOTIFICATION_SUB_TICKET_CANCELLED:
            case NOTIFICATION_CREATE_NEW_TICKET_BY_SUBCATEGORY:
            case NOTIFICATION_POLL:
            case NOTIFICATION_NONE:
                return "notification";
        }
        // Every constant has a case above, so this throw is reached only if a constant is added
        // without a case.
        throw new NoWhenBranchMatchedException();
    }

    public final NotificationType getNotificationType() {
        switch (this) {
            case NOTIFICATION_NEW_COMMENT:
                return NotificationType.NEW_COMMENT;
            case NOTIFICATION_TICKET_SOLVED:
                return NotificationType.TICKET_SOLVED;
            // Both CANCELLED constants map to the DISMISSED NotificationType values, not to values
            // with the same name.
            case NOTIFICATION_TICKET_CANCELLED:
                return NotificationType.TICKET_DISMISSED;
            case NOTIFICATION_NEW_LETTER:
                return NotificationType.NEW_LETTER;
            case NOTIFICATION_SUB_TICKED_SOLVED:
                return NotificationType.SUB_TICKED_SOLVED;
            case NOTIFICATION_SUB_TICKET_CANCELLED:
                return NotificationType.SUB_TICKET_DISMISSED;
            case NOTIFICATION_CREATE_NEW_TICKET_BY_SUBCATEGORY:
                return NotificationType.CREATE_NEW_TICKET_BY_SUBCATEGORY;
            case NOTIFICATION_POLL:
                return NotificationType.POLL;
        }
        // NONE, NOTIFICATION_NEW_MESSAGE and NOTIFICATION_NONE have no case, so they return null
        // and callers must handle it.
        return null;
    }
}
