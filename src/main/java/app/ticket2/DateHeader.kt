package app.ticket2

/** Payload of a date separator row: the day (epoch millis) the rows below it belong to. */
data class DateHeader(@JvmField val date: Long)
