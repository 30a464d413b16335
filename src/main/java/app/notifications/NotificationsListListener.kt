package app.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.api.SuccessResult
import app.binding.ImageCardBinding
import app.calendar.CalendarType
import app.notifications2.markAsRead
import app.ticket2.DateHeader
import app.ticket4.TicketViewHolder
import com.example.customrecyclerview.CustomRecyclerViewListener
import com.example.customrecyclerview.ItemData
import com.example.customrecyclerview.ItemViewHolder
import com.example.customrecyclerview.ListItem
import com.example.customrecyclerview.SeparatorItem
import com.jaltetec.didgah.customerportal.R
import com.google.android.material.snackbar.Snackbar
import errors.ErrorMessages
import com.jaltetec.didgah.customerportal.notification.list.NotificationsFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notifications.MarkAsReadRequest
import notifications.MarkAsReadResult

/**
 * Rows of the notifications list: an icon card per notification and a date line per separator.
 * Clicking a card selects it, marks a new notification read on the server (its type, for its
 * target) and opens its target in the detail pane. A pull to refresh runs [onRefreshList].
 */
class NotificationsListListener(
    val fragment: NotificationsFragment,
    val onRefreshList: () -> Unit
) : CustomRecyclerViewListener {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_NOTIFICATION) {
            NotificationViewHolder(ImageCardBinding(inflater.inflate(R.layout.list_item_notification, parent, false)))
        } else {
            TicketViewHolder(inflater.inflate(R.layout.list_item_ticket_date, parent, false))
        }
    }

    override fun bindViewHolder(holder: ItemViewHolder, item: ListItem) {
        when (holder) {
            is NotificationViewHolder -> holder.bind((item as ItemData).data as NotificationItemUiState)
            is TicketViewHolder -> holder.bind((item as SeparatorItem).data as DateHeader, CalendarType.JALALI)
        }
    }

    override fun onItemClick(position: Int) {
        val list = fragment.binding.swipeToRefreshCustomRecyclerView
        val notification = list.getItemAt(position) as? NotificationItemUiState ?: return
        val viewModel = fragment.listViewModel
        // The previous row loses its check; the clicked one is checked and remembered.
        val previous = viewModel.selection.first
        if (previous != -1 && previous != position) {
            (list.getItemAt(previous) as? NotificationItemUiState)?.selected = false
            fragment.setItemChecked(previous, false)
        }
        notification.selected = true
        fragment.setItemChecked(position, true)
        viewModel.selection = Pair(position, notification.targetGuid)
        val target = notification.targetGuid
        val type = notification.notificationType
        if (notification.isNew == true && target != null && type != null) {
            viewModel.viewModelScope.launch {
                val result = withContext(viewModel.repository.b) {
                    markAsRead(viewModel.repository, MarkAsReadRequest(target, System.currentTimeMillis(), listOf(type)))
                }
                if (result is SuccessResult) {
                    val read = result.data as MarkAsReadResult
                    read.count?.let { viewModel.repository.countStore.update(it) }
                    // The row is drawn as read at once; a later page load brings the server's state.
                    notification.isNew = false
                    if (fragment.view != null) {
                        (list.customRecyclerView.recyclerView.findViewHolderForAdapterPosition(position) as? NotificationViewHolder)
                            ?.bind(notification)
                    }
                }
            }
        }
        fragment.openNotification(type, target)
    }

    override fun getItemViewType(item: ListItem): Int = if (item is SeparatorItem) TYPE_DATE else TYPE_NOTIFICATION

    override fun onRefresh() = onRefreshList()

    override fun onRetry() = onRefreshList()

    private var errorBar: Snackbar? = null

    // An empty list shows the error view itself; with rows on screen the error shows in a bar.
    override fun showError(exception: Exception, retryable: Boolean) {
        errorBar = ErrorMessages.showListError(fragment, errorBar, exception, retryable)
    }

    override fun getErrorMessage(exception: Exception): String = ErrorMessages.getListErrorText(fragment, exception)

    override fun onReset() = Unit

    companion object {
        const val TYPE_NOTIFICATION = 0
        const val TYPE_DATE = 1
    }
}
