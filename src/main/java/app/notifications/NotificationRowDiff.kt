package app.notifications

import androidx.recyclerview.widget.DiffUtil
import com.example.customrecyclerview.ItemData
import com.example.customrecyclerview.ListItem

/**
 * Notification rows are the same row when their ids match (the notification case of
 * ListItemDiffCallback); separators when equal. Contents compare by equals.
 */
class NotificationRowDiff : DiffUtil.ItemCallback<ListItem>() {

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        val left = (oldItem as? ItemData)?.data as? NotificationItemUiState
        val right = (newItem as? ItemData)?.data as? NotificationItemUiState
        return if (left != null && right != null) left.id == right.id else oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
}
