package app.calendar;

import app.enums.EnumEntries;

import com.bumptech.glide.d_2;

/**
 * The calendar systems a date can be shown in: Jalali or Gregorian.
 */
public enum CalendarType {
    JALALI,
    GREGORIAN;

    private static final EnumEntries ENTRIES = d_2.r(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    private CalendarType() {
    }
}
