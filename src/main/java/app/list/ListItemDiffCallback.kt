/*
 * Tells DiffUtil when two list entries are the same item and when their contents match, for one of
 * five list kinds chosen by id. Identity reads a key from the state object that an ItemData entry
 * wraps, and falls back to equality for SeparatorItem pairs; content always uses whole ListItem
 * equality. Every entry must be a ListItem whose wrapped state has the type the id implies, or a
 * cast throws.
 */
package app.list

import androidx.recyclerview.widget.DiffUtil
import app.notifications.NotificationItemUiState
import app.release.ReleaseUiState
import app.ticket.reply.TicketReplyItemUiState
import app.ticket4.TicketItemUiState
import com.example.customrecyclerview.ItemData
import com.example.customrecyclerview.ListItem
import com.example.customrecyclerview.SeparatorItem

// id selects which list's item state type the items carry
class ListItemDiffCallback(private val id: Int) : DiffUtil.ItemCallback<Any>() {
    /**
     * Every branch is the same equality check, so id has no effect here; DiffUtil calls this only
     * for pairs that areItemsTheSame accepted.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (id) {
            0 -> oldItem as ListItem == newItem as ListItem
            1 -> oldItem as ListItem == newItem as ListItem
            2 -> oldItem as ListItem == newItem as ListItem
            3 -> oldItem as ListItem == newItem as ListItem
            else -> oldItem as ListItem == newItem as ListItem
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (id) {
            0 -> {
                val left = oldItem as ListItem
                val right = newItem as ListItem
                // A mixed pair, such as ItemData against a separator, reaches the else branch and
                // returns false.
                if (left is ItemData && right is ItemData) {
                    (left.data as MessageItemUiState).id == (right.data as MessageItemUiState).id
                } else {
                    // Separators carry no key, so two separators count as one item only when they
                    // are equal.
                    left is SeparatorItem && right is SeparatorItem && left == right
                }
            }
            1 -> {
                val left = oldItem as ListItem
                val right = newItem as ListItem
                if (left is ItemData && right is ItemData) {
                    (left.data as NotificationItemUiState).id == (right.data as NotificationItemUiState).id
                } else {
                    left is SeparatorItem && right is SeparatorItem && left == right
                }
            }
            2 -> {
                val left = oldItem as ListItem
                val right = newItem as ListItem
                // Releases are keyed by versionNumber, so two entries with the same version but
                // other differing fields count as one changed item rather than a removal plus an
                // insert.
                if (left is ItemData && right is ItemData) {
                    (left.data as ReleaseUiState).versionNumber == (right.data as ReleaseUiState).versionNumber
                } else {
                    left is SeparatorItem && right is SeparatorItem && left == right
                }
            }
            3 -> {
                val left = oldItem as ListItem
                val right = newItem as ListItem
                if (left is ItemData && right is ItemData) {
                    (left.data as TicketReplyItemUiState).id == (right.data as TicketReplyItemUiState).id
                } else {
                    left is SeparatorItem && right is SeparatorItem && left == right
                }
            }
            else -> {
                val left = oldItem as ListItem
                val right = newItem as ListItem
                // Any id above 3, and any negative id, selects tickets keyed by ticketId.
                if (left is ItemData && right is ItemData) {
                    (left.data as TicketItemUiState).ticketId == (right.data as TicketItemUiState).ticketId
                } else {
                    left is SeparatorItem && right is SeparatorItem && left == right
                }
            }
        }
    }
}
