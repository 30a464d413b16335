/*
 * Turns an optional timestamp in milliseconds into display text. The relative words need a
 * context, so when the context is null every date is formatted in full.
 */
package app.release

import android.content.Context
import app.calendar.CalendarType
import app.calendar.PersianDateFormat
import app.ticket2.DateHeader.Companion.isSameDay
import com.jaltetec.didgah.customerportal.R
import java.util.Calendar
import java.util.TimeZone

/** The release date text: "today", "yesterday", else the date in the given calendar (app.compat.CommonUtils.formatRelativeDate). */
object ReleaseDates {
    @JvmStatic
    fun formatRelativeDate(time: Long?, calendarType: CalendarType, context: Context?): String {
        if (time == null) return ""
        return try {
            if (context != null) {
                val date = Calendar.getInstance().apply { timeInMillis = time }
                if (isSameDay(Calendar.getInstance(), date)) return context.getString(R.string.release_date_today)
                // Calendar.add rolls the month or year back as needed; for example, the 1st of
                // March gives the last day of February.
                val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
                if (isSameDay(yesterday, date)) return context.getString(R.string.release_date_yesterday)
            }
            val formatter = when (calendarType) {
                CalendarType.JALALI -> PersianDateFormat.JALALI_FORMAT
                CalendarType.GREGORIAN -> PersianDateFormat.GREGORIAN_FORMAT
            }
            // A null from the formatter, or any exception while working out the text, gives an
            // empty string instead of a failure.
            formatter.formatDateTime(time, TimeZone.getDefault()) ?: ""
        } catch (_: Exception) {
            ""
        }
    }
}
