package app.list

import androidx.recyclerview.widget.DiffUtil
import com.example.customrecyclerview.ItemData
import com.example.customrecyclerview.ListItem

/** Message rows are the same row when their ids match; separators when equal. Contents compare by equals. */
class MessageRowDiff : DiffUtil.ItemCallback<ListItem>() {

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        val left = (oldItem as? ItemData)?.data as? MessageItemUiState
        val right = (newItem as? ItemData)?.data as? MessageItemUiState
        return if (left != null && right != null) left.id == right.id else oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
}
