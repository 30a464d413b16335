package app.ticket.reply

import com.example.customrecyclerview.EditEvent
import com.example.customrecyclerview.ItemData
import com.example.customrecyclerview.ListItem

// Swaps in the edited item while keeping the current item's file state.
internal suspend fun replyItemMapper(
    newItem: EditEvent,
    item: ItemData
): ListItem {
    val a2 = item.data as TicketReplyItemUiState
    return if (newItem.sampleEntity.id == a2.id) {
        // attachment is taken from the current row, so an edit keeps that row's file state.
        ItemData(newItem.sampleEntity.copy(attachment = a2.attachment))
    } else {
        item
    }
}
