/*
 * Converts Gregorian dates to the Jalali calendar using only integer arithmetic. setFromGregorian
 * turns the date into a day number with toJulianDayNumber, then walks a table of leap-cycle breaks
 * to find the day in March that starts the Jalali year. It then counts days from that start to get
 * the month and day. Results are left in public fields, so an instance holds only the last date
 * converted.
 */
package app.calendar;

import java.util.Arrays;

public final class JalaliDate {
    /**
     * Position of the year in its leap cycle, set by setFromGregorian. A value of 1 makes the
     * previous year's last month 30 days long instead of 29.
     */
    public int leapPhase;

    // Day in March on which the Jalali year starts
    public int leapOffset;

    public int jalaliYear;
    public int jalaliMonth;
    public int jalaliDay;
    /**
     * Gregorian year in which the computed Jalali year begins, recovered from the day number.
     */
    public int gregorianYear;

    /**
     * Copies of jalaliYear, jalaliMonth and jalaliDay, read by toString and by PersianDateFormat.
     */
    public int day;
    public int month;
    public int year;

    // Day number of a Gregorian date, as used by the Jalali conversion
    public static int toJulianDayNumber(int year, int month, int day) {
        // Java division truncates, so monthShift is -1 for January and February ((1 - 14) / 12 =
        // -1) and 0 for March to December ((3 - 14) / 12 = 0). This counts January and February
        // with the previous year.
        int monthShift = (month - 14) / 12;
        int yearDays = (year + 4800 + monthShift) * 1461 / 4;

        return (month - 2 - monthShift * 12) * 367 / 12 + yearDays
                - (year + 4900 + monthShift) / 100 * 3 / 4 + day - 32075
                - ((month - 8) / 6 + (year + 100100)) / 100 * 3 / 4
                + 752;
    }

    // Converts a Gregorian date into the Jalali year, month and day
    public final void setFromGregorian(int year, int month, int day) {
        int jdn = toJulianDayNumber(year, month, day);
        int jdnTimesFour = jdn * 4;
        int jdnScaled = (jdnTimesFour + 183187720) / 146097 * 3 / 4 * 4 + (139361631 + jdnTimesFour) - 3908;
        int gregMonth = (jdnScaled % 1461 / 4 * 5 + 308) / 153 % 12 + 1;
        // (8 - gregMonth) / 6 is 1 for months 1 and 2 and 0 for months 3 to 12, so the year rolls
        // over in March.
        int gregYear = (8 - gregMonth) / 6 + (jdnScaled / 1461 - 100100);
        int jalYear = gregYear - 621;

        jalaliYear = jalYear;
        leapOffset = 0;
        leapPhase = 0;

        // Jalali years at which the leap-year cycle changes
        int[] breaks = new int[]{-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210, 1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178};

        gregorianYear = gregYear;
        int prevBreak = breaks[0];
        int yearsCumulative = -14;

        // Each break that jalYear has reached adds its span's leap days to yearsCumulative, and
        // the first break above jalYear ends the search. If jalYear is at or past the last break,
        // no branch sets leapOffset or leapPhase, and both stay 0.
        for (int i = 1; i < 20; i++) {
            int cycle = breaks[i];
            int span = cycle - prevBreak;
            if (jalYear >= cycle) {
                yearsCumulative += span % 33 / 4 + span / 33 * 8;
            } else {
                int elapsedSpan = jalYear - prevBreak;
                int leapYearDays = (elapsedSpan % 33 + 3) / 4 + elapsedSpan / 33 * 8 + yearsCumulative;

                // One more day is counted when the span leaves remainder 4 modulo 33 and jalYear
                // sits exactly 4 years before the next break.
                if (span % 33 == 4 && (span - elapsedSpan) == 4) {
                    leapYearDays++;
                }

                leapOffset = leapYearDays + 20 - (gregorianYear / 4 - (gregorianYear / 100 + 1) * 3 / 4 - 150);

                // Within 6 years of the next break, elapsedSpan is re-based by (span + 4) / 33 *
                // 33 - span before the phase is taken.
                if ((span - elapsedSpan) < 6) {
                    elapsedSpan = elapsedSpan - span + (span + 4) / 33 * 33;
                }

                leapPhase = ((elapsedSpan + 1) % 33 - 1) % 4;
                // The remainder chain can yield -1, which is folded to 4.
                if (leapPhase == -1) {
                    leapPhase = 4;
                }
                break;
            }
            prevBreak = cycle;
        }

        // dayDiff counts days from the start of the Jalali year in March of gregorianYear; a
        // negative value means the date falls before that start.
        int dayDiff = jdn - toJulianDayNumber(gregorianYear, 3, leapOffset);

        if (dayDiff >= 0) {
            // The first six months have 31 days each, 186 in all. For example, dayDiff 40 gives
            // month 2, day 10, while dayDiff 186 falls to the else branch as month 7, day 1.
            if (dayDiff <= 185) {
                jalaliMonth = dayDiff / 31 + 1;
                jalaliDay = dayDiff % 31 + 1;
            } else {
                dayDiff -= 186;
                jalaliMonth = dayDiff / 30 + 7;
                jalaliDay = dayDiff % 30 + 1;
            }
        } else {
            // Dates before the year's start belong to the previous Jalali year, and adding 180 or
            // 179 counts them from the start of its month 7. For dayDiff -1, leapPhase 1 gives
            // 179, which is month 12 day 30; any other phase gives 178, which is month 12 day 29.
            jalaliYear--;
            if (leapPhase == 1) {
                dayDiff += 180;
            } else {
                dayDiff += 179;
            }
            jalaliMonth = dayDiff / 30 + 7;
            jalaliDay = dayDiff % 30 + 1;
        }

        this.year = jalaliYear;
        this.month = jalaliMonth;
        this.day = jalaliDay;
    }

    @Override
    public final String toString() {
        // Pads the year to four digits and the month and day to two, so year 5, month 1, day 3
        // prints as 0005-01-03.
        return String.format("%04d-%02d-%02d", Arrays.copyOf(new Object[]{
                Integer.valueOf(year),
                Integer.valueOf(month),
                Integer.valueOf(day)
        }, 3));
    }
}
