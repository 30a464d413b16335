/*
 * Formats a timestamp as short weekday, day and month text in either the Gregorian or the Jalali
 * calendar, chosen by formatStyle. The app locale decides between Persian and English wording.
 * Both styles throw ApiException for timestamps outside 21 March 1921 to the end of 20 March 2122,
 * and both omit the year when it matches the current year in the same calendar. The Jalali style
 * converts through JalaliDate and builds the text by hand from weekday symbols and fixed
 * month-name tables.
 */
package app.calendar;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.UiHelpersKt;

import app.calendar.DateTimeFormat;

import java.text.DateFormat;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class PersianDateFormat extends DateTimeFormat {
    /**
     * 0 selects the Gregorian branch of formatDateTime; any other value selects the Jalali branch.
     */
    public final int formatStyle;

    public static final PersianDateFormat GREGORIAN_FORMAT = new PersianDateFormat(0);

    public static final PersianDateFormat JALALI_FORMAT = new PersianDateFormat(1);

    /**
     * Used when the app locale language is fa; entry i names Jalali month i + 1.
     */
    public static final String[] PERSIAN_MONTH_NAMES = {"\u0641\u0631\u0648\u0631\u062f\u06cc\u0646",
            "\u0627\u0631\u062f\u06cc\u0628\u0647\u0634\u062a", "\u062e\u0631\u062f\u0627\u062f", "\u062a\u06cc\u0631",
            "\u0645\u0631\u062f\u0627\u062f", "\u0634\u0647\u0631\u06cc\u0648\u0631", "\u0645\u0647\u0631",
            "\u0622\u0628\u0627\u0646", "\u0622\u0630\u0631", "\u062f\u06cc", "\u0628\u0647\u0645\u0646",
            "\u0627\u0633\u0641\u0646\u062f"};

    /**
     * Used for every app locale language other than fa.
     */
    public static final String[] LATIN_MONTH_NAMES = {"Farvardin", "Ordibehesht", "Khordad", "Tir", "Mordad", "Shahrivar", "Mehr", "Aban", "Azar", "Dey", "Bahman", "Esfand"};

    /**
     * One converter is shared by every Jalali-style call, and each call overwrites its fields
     * before reading them.
     */
    public static final JalaliDate JALALI_CONVERTER = new JalaliDate();

    public PersianDateFormat(int style) {
        this.formatStyle = style;
    }

    @Override
    public final String formatDateTime(long timestamp, TimeZone timeZone) throws ApiException {
        switch (formatStyle) {
            case 0: {
                Calendar rangeStart = Calendar.getInstance();
                rangeStart.setTimeInMillis(0L);
                // Calendar months are zero-based, so 2 is March. set replaces only the date
                // fields, so the time of day stays that of the epoch in the default zone.
                rangeStart.set(1921, 2, 21);
                Calendar rangeEnd = Calendar.getInstance();
                // rangeEnd starts from now, but these calls replace every field down to the
                // millisecond (field 14). The result is the last millisecond of 20 March 2122 in
                // the default zone.
                rangeEnd.set(2122, 2, 20, 23, 59, 59);
                rangeEnd.set(14, 999);

                if (timestamp < rangeStart.getTimeInMillis() || timestamp >= rangeEnd.getTimeInMillis()) {
                    throw new ApiException();
                }

                Calendar cal = Calendar.getInstance(timeZone);
                cal.setTimeInMillis(timestamp);

                // Field 1 is YEAR. The target year comes from the given zone, while the current
                // year comes from the default zone.
                int targetYear = cal.get(1);
                int currentYear = Calendar.getInstance().get(1);
                String yearPattern = targetYear == currentYear ? "" : " yyyy";

                // The fa pattern uses the Arabic comma and puts the day before the month; the
                // optional year pattern is appended to either.
                String datePattern = Intrinsics.areEqual(UiHelpersKt.getAppLocale().getLanguage(), "fa") ? "EEE\u060c d MMM" : "EEE, MMM d";

                SimpleDateFormat gregorianFormat = new SimpleDateFormat(
                        datePattern.concat(yearPattern),
                        UiHelpersKt.getAppLocale()
                );

                gregorianFormat.setTimeZone(timeZone);
                return gregorianFormat.format(new Date(timestamp));
            }

            default: {
                Calendar rangeStart = Calendar.getInstance();
                rangeStart.setTimeInMillis(0L);
                rangeStart.set(1921, 2, 21);

                Calendar rangeEnd = Calendar.getInstance();
                rangeEnd.set(2122, 2, 20, 23, 59, 59);
                rangeEnd.set(14, 999);

                Calendar cal = Calendar.getInstance(timeZone);
                cal.setTimeInMillis(timestamp);

                if (cal.getTimeInMillis() < rangeStart.getTimeInMillis() || cal.getTimeInMillis() >= rangeEnd.getTimeInMillis()) {
                    throw new ApiException();
                }

                Calendar nowCal = Calendar.getInstance();
                JalaliDate jalaliNow = new JalaliDate();
                // Calendar months are zero-based, so 1 is added before conversion. Today's Jalali
                // year decides below whether the year is printed.
                jalaliNow.setFromGregorian(nowCal.get(1), nowCal.get(2) + 1, nowCal.get(5));

                JalaliDate jalaliInput = JALALI_CONVERTER;
                jalaliInput.setFromGregorian(cal.get(1), cal.get(2) + 1, cal.get(5));

                String separator = Intrinsics.areEqual(UiHelpersKt.getAppLocale().getLanguage(), "fa") ? "\u060c" : ",";

                int dayOfWeek = cal.get(7);
                DateFormatSymbols symbols = DateFormatSymbols.getInstance(UiHelpersKt.getAppLocale());

                int dayIndex;
                // Java's weekday array usually has 8 entries, with index 0 empty and Sunday at 1,
                // so dayIndex - 1 equals DAY_OF_WEEK; Sunday (1) reads index 1. A 7-entry array is
                // read at DAY_OF_WEEK - 1 instead.
                if (symbols.getWeekdays().length > 7) {
                    dayIndex = dayOfWeek + 1;
                } else {
                    dayIndex = dayOfWeek;
                }

                String dayName = symbols.getWeekdays()[dayIndex - 1];
                Intrinsics.checkNotNullExpressionValue(dayName, "get(...)");

                // For an English locale this yields text such as "Monday, 5 ", which the month
                // name then follows.
                String datePart = dayName + separator + " " + jalaliInput.day;
                String dateText = Intrinsics.stringPlus(datePart, " ");

                DateFormatSymbols monthSymbols = DateFormatSymbols.getInstance(UiHelpersKt.getAppLocale());
                String[] monthNames = Intrinsics.areEqual(UiHelpersKt.getAppLocale().getLanguage(), "fa")
                        ? PERSIAN_MONTH_NAMES : LATIN_MONTH_NAMES;

                // Replaces this instance's month names with the fixed Jalali table, so
                // jalaliInput.month values 1 to 12 read entries 0 to 11.
                monthSymbols.setMonths(monthNames);
                String monthName = monthSymbols.getMonths()[jalaliInput.month - 1];
                Intrinsics.checkNotNullExpressionValue(monthName, "get(...)");
                dateText = dateText + monthName;

                // Compares Jalali years, not Gregorian ones.
                if (jalaliInput.year != jalaliNow.year) {
                    dateText = Intrinsics.stringPlus(Intrinsics.stringPlus(dateText, " "), String.valueOf(jalaliInput.year));
                }

                return UiHelpersKt.localizeDigits(dateText);
            }
        }
    }

}
