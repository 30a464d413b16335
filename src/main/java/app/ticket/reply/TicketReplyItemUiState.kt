package app.ticket.reply

import app.files.FileUiState
import app.ticket2.StringPair
import com.jaltetec.didgah.customerportal.R

/**
 * One row of a ticket's reply list. id is the reply's annotation id once the server has it, or a
 * local id while it is being sent; isSelf marks the user's own replies; the icons are the like /
 * dislike buttons' current drawables; totalTime is the date as shown, date the time it was written
 * (millis) and sender the writer (key id, value name), which app.list.ItemChangeFilter's reply case
 * reads to place date lines and mark where one writer's group starts (isGroupStart).
 */
data class TicketReplyItemUiState(
    @JvmField val id: String,
    @JvmField val annotationId: String?,
    @JvmField val text: String?,
    @JvmField val senderName: String?,
    @JvmField val totalTime: String?,
    @JvmField val attachment: FileUiState?,
    @JvmField val isSelf: Boolean?,
    @JvmField val status: SendStatus? = null,
    @JvmField var iconRes: Int = R.drawable.ic_positive_outline,
    @JvmField var otherIconRes: Int = R.drawable.ic_negative_outline,
    @JvmField val date: Long? = null,
    @JvmField val sender: StringPair? = null,
) {
    @JvmField var isGroupStart: Boolean = false

    /** What the row binding of others' replies (ReviewItemBindingImpl) reads: the avatar shows for others' replies; the sender line (value) with the date (key). */
    @JvmField val artworkVisible: Boolean = isSelf != true
    @JvmField val timeInfo: StringPair = StringPair(totalTime, senderName)

    fun id(): String = id
}
