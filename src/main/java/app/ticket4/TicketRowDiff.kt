package app.ticket4

import androidx.recyclerview.widget.DiffUtil
import com.example.customrecyclerview.ItemData
import com.example.customrecyclerview.ListItem

/** Ticket rows are the same row when their ticket ids match; separators when equal. Contents compare by equals. */
class TicketRowDiff : DiffUtil.ItemCallback<ListItem>() {

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        val left = (oldItem as? ItemData)?.data as? TicketItemUiState
        val right = (newItem as? ItemData)?.data as? TicketItemUiState
        return if (left != null && right != null) left.ticketId == right.ticketId else oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
}
