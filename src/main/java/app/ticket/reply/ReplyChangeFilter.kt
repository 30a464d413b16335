package app.ticket.reply

import com.example.customrecyclerview.ItemData
import com.example.customrecyclerview.RemoveEvent

// Keeps every item other than the one being removed.
internal suspend fun replyChangeFilter(
    previousItem: RemoveEvent,
    item: ItemData
): Boolean {
    val a1 = previousItem.sampleEntity as TicketReplyItemUiState
    val a2 = item.data as TicketReplyItemUiState
    // Rows are compared by id alone, so differences in any other field do not matter.
    return a1.id != a2.id
}
