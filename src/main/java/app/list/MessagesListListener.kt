package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.CheckableCardBinding
import app.calendar.CalendarType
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
import com.jaltetec.didgah.customerportal.message.list.MessagesFragment

/**
 * Rows of the messages list: a checkable card per message (clicking one selects it and opens its
 * detail) and a date line per separator. A pull to refresh runs [onRefreshList].
 */
class MessagesListListener(
    val fragment: MessagesFragment,
    val onRefreshList: () -> Unit
) : CustomRecyclerViewListener {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_MESSAGE) {
            MessageItemViewHolder(CheckableCardBinding(inflater.inflate(R.layout.list_item_message, parent, false)))
        } else {
            TicketViewHolder(inflater.inflate(R.layout.list_item_ticket_date, parent, false))
        }
    }

    override fun bindViewHolder(holder: ItemViewHolder, item: ListItem) {
        when (holder) {
            is MessageItemViewHolder -> holder.bind((item as ItemData).data as MessageItemUiState)
            is TicketViewHolder -> holder.bind((item as SeparatorItem).data as DateHeader, CalendarType.JALALI)
        }
    }

    override fun onItemClick(position: Int) {
        val message = fragment.binding.swipeToRefreshCustomRecyclerView.getItemAt(position) as? MessageItemUiState ?: return
        val viewModel = fragment.listViewModel
        // The previous row loses its check; the clicked one is checked and remembered.
        val previous = (viewModel.selection.first as Int)
        if (previous != -1) {
            (fragment.binding.swipeToRefreshCustomRecyclerView.getItemAt(previous) as? MessageItemUiState)?.selected = false
            fragment.setItemChecked(previous, false)
        }
        message.selected = true
        fragment.setItemChecked(position, true)
        viewModel.selection = Pair(position, message.id)
        viewModel.openMessage(message.id)
    }

    override fun getItemViewType(item: ListItem): Int = if (item is SeparatorItem) TYPE_DATE else TYPE_MESSAGE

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
        const val TYPE_MESSAGE = 0
        const val TYPE_DATE = 1
    }
}
