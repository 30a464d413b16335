package app.ticket.reply

import com.example.customrecyclerview.EditEvent
import com.example.customrecyclerview.ItemData
import com.example.customrecyclerview.ListItem

// Swaps in the edited item while keeping the current item's file state.
internal suspend fun replyItemMapper(
    newItem: EditEvent,
    item: ItemData
): ListItem {
    val a2 = item.data as ItemViewHolder
    return if (newItem.sampleEntity.a == a2.a) {
        // k is taken from the current row, so an edit keeps that row's file state.
        ItemData(newItem.sampleEntity.copy(k = a2.k))
    } else {
        item
    }
}
