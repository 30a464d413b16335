package app.ticket2

import com.example.customrecyclerview.ListItem
import com.example.customrecyclerview.SeparatorItem
import java.util.Calendar

/** Payload of a date separator row: the day (epoch millis) the rows below it belong to. */
data class DateHeader(@JvmField val date: Long) {
    companion object {
        /** The date line before a row of [current] when the row above ([previous]) is of another day; none without a date. */
        fun between(previous: Long?, current: Long?): ListItem? {
            if (current == null) return null
            if (previous != null) {
                val previousDay = Calendar.getInstance().apply { timeInMillis = previous }
                val currentDay = Calendar.getInstance().apply { timeInMillis = current }
                if (isSameDay(previousDay, currentDay)) return null
            }
            return SeparatorItem(DateHeader(current))
        }

        /** Whether the two times fall on the same calendar day (app.list.ItemChangeFilter's day rule; ReleaseDates' today / yesterday). */
        fun isSameDay(first: Calendar, second: Calendar): Boolean =
            first.get(Calendar.YEAR) == second.get(Calendar.YEAR) && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)
    }
}
