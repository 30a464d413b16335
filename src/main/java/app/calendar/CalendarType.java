/*
 * Names the two calendar systems, Jalali and Gregorian, and exposes their constants as a cached
 * EnumEntries list.
 */
package app.calendar;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum CalendarType {
    JALALI,
    GREGORIAN;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    private CalendarType() {
    }
}
