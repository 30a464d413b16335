package app.calendar;

import java.util.TimeZone;

/** A date formatter of the app's calendars (PersianDateFormat's Gregorian and Jalali styles). */
public abstract class DateTimeFormat {
    public abstract String formatDateTime(long timestamp, TimeZone timeZone) throws ApiException;
}
