/*
 * Applies flow values to a MessagesFragment in one of two modes chosen by id. In mode 0 each
 * MessageItemsRequest updates the menu and becomes pendingState; in other modes each value is a
 * message id whose list entry is marked not new and redrawn if its row is visible.
 */
package app.list

import kotlinx.coroutines.flow.FlowCollector
import com.jaltetec.didgah.customerportal.message.list.MessagesFragment
import com.example.customrecyclerview.ItemData
import com.example.customrecyclerview.SwipeToRefreshCustomRecyclerView
import data.message.MessageItemsRequest

// id 0 collects the list state, any other id collects ids of messages that were read
class MessagesCollector(private val view: MessagesFragment, private val id: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (id) {
            0 -> {
                val result = value as MessageItemsRequest
                view.updateMenuItems(result.newMessages)
                // The first state, or one equal to the previous state, leaves scrollAfterRefresh
                // untouched; this check must run before the assignment below, or it would compare
                // result with itself.
                if (view.pendingState != null && view.pendingState != result) {
                    (view.binding.swipeToRefreshCustomRecyclerView as SwipeToRefreshCustomRecyclerView)
                        .scrollAfterRefresh = true
                }
                view.pendingState = result
            }
            else -> {
                // Any Number is accepted, so a Long id 42 becomes 42.
                val messageId = (value as Number).toInt()
                val index = (view.binding.swipeToRefreshCustomRecyclerView as SwipeToRefreshCustomRecyclerView)
                    .items
                    ?.indexOfFirst {
                        it is ItemData && (it.data as? MessageItemUiState)?.id == messageId
                    }
                    ?: -1
                if (index != -1) {
                    val item = (view.binding.swipeToRefreshCustomRecyclerView as SwipeToRefreshCustomRecyclerView)
                        .getItemAt(index) as MessageItemUiState?
                    if (item != null) {
                        // The state object is changed in place; only a MessageItemViewHolder at
                        // that position is rebound, and rows that are off screen get no bind here.
                        item.isNew = false
                        (view.binding.swipeToRefreshCustomRecyclerView as SwipeToRefreshCustomRecyclerView)
                            .customRecyclerView.recyclerView.findViewHolderForAdapterPosition(index)
                            ?.let {
                                if (it is MessageItemViewHolder) {
                                    it
                                } else {
                                    null
                                }
                            }
                            ?.bind(item)
                    }
                }
            }
        }
    }
}
