package app.notifications

import com.example.customrecyclerview.ItemData
import com.jaltetec.didgah.customerportal.notification.list.NotificationsFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * The notifications list's case of the app's collectors (R8 group androidx.paging.compose.b_2,
 * case 5): each value is the id of a notification marked read elsewhere (the shared view model's
 * read ids); its row, when listed, is marked read and redrawn if on screen.
 */
class NotificationReadRowCollector(private val fragment: NotificationsFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val notificationId = (value as Number).toInt()
        val list = fragment.binding.swipeToRefreshCustomRecyclerView
        val items = list.items ?: return
        val index = items.indexOfFirst { item ->
            val data = (item as? ItemData)?.data
            data is NotificationItemUiState && data.id == notificationId
        }
        // A notification no longer in the list is ignored.
        if (index == -1) return
        val notification = list.getItemAt(index) as NotificationItemUiState? ?: return
        notification.isNew = false
        // The holder is null when the row is not on screen; the item is still marked read, so it
        // binds correctly once it scrolls back.
        (list.customRecyclerView.recyclerView.findViewHolderForAdapterPosition(index) as? NotificationViewHolder)
            ?.bind(notification)
    }
}
