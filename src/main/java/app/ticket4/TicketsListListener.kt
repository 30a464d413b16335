/*
 * Builds and binds two row kinds chosen by getItemViewType: ticket cards through a data binding,
 * and date lines through TicketViewHolder. A ticket click unchecks the card at checkedPosition,
 * checks the new one and passes its id to ImageItemModel; onReset forgets the position. Retries go
 * to the list's paging adapter.
 */
package app.ticket4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.CardItemBinding2
import app.calendar.CalendarType
import app.ticket2.DateHeader
import com.example.customrecyclerview.CustomRecyclerViewListener
import com.example.customrecyclerview.ItemData
import com.example.customrecyclerview.ItemViewHolder
import com.example.customrecyclerview.ListItem
import com.example.customrecyclerview.SeparatorItem
import com.example.customrecyclerview.SwipeToRefreshCustomRecyclerView
import com.jaltetec.didgah.customerportal.R
import com.google.android.material.snackbar.Snackbar
import com.jaltetec.didgah.customerportal.ticket.list.TicketsFragment
import errors.ErrorMessages
import extensions.findPagingAdapter

/**
 * Rows of the ticket list: a checkable ticket card per ticket (clicking one checks it and selects
 * it in the tickets view model, which opens the detail pane) and a date line per separator.
 */
class TicketsListListener(val fragment: TicketsFragment) : CustomRecyclerViewListener {

    /**
     * Adapter position of the checked card, or -1 while none is checked.
     */
    private var checkedPosition = -1

    /**
     * Fetched on each use; the provider returns the fragment's stored instance rather than a new
     * one.
     */
    private val viewModel: ImageItemModel
        get() = ViewModelProvider(fragment)[ImageItemModel::class.java]

    /**
     * Throws if the fragment has no view yet.
     */
    private fun list(): SwipeToRefreshCustomRecyclerView =
        fragment.requireView().findViewById<SwipeToRefreshCustomRecyclerView>(R.id.recycler_view)!!

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_TICKET) {
            BindingViewHolder(CardItemBinding2(inflater.inflate(R.layout.list_item_ticket, parent, false)))
        } else {
            TicketViewHolder(inflater.inflate(R.layout.list_item_ticket_date, parent, false))
        }
    }

    override fun bindViewHolder(holder: ItemViewHolder, item: ListItem) {
        if (holder is BindingViewHolder) {
            holder.binding.mItem = (item as ItemData).data as TicketItemUiState
            // invalidateAll then executePendingBindings applies the new item right away instead of
            // on the next frame.
            holder.binding.invalidateAll()
            holder.binding.executePendingBindings()
        } else if (holder is TicketViewHolder) {
            holder.bind((item as SeparatorItem).data as DateHeader, CalendarType.JALALI)
        }
    }

    override fun onItemClick(position: Int) {
        // A click on a date line, or on any row not holding a ticket, changes nothing.
        val ticket = list().getItemAt(position) as? TicketItemUiState ?: return
        // The old card is unchecked in both its state and its view before the new one is checked.
        if (checkedPosition != -1) {
            (list().getItemAt(checkedPosition) as? TicketItemUiState)?.selected = false
            fragment.setCardChecked(checkedPosition, false)
        }
        ticket.selected = true
        fragment.setCardChecked(position, true)
        checkedPosition = position
        viewModel.selectTicket(ticket.ticketId)
    }

    /**
     * Anything not a separator is treated as a ticket, which bindViewHolder then casts to
     * ItemData.
     */
    override fun getItemViewType(item: ListItem): Int = if (item is SeparatorItem) TYPE_DATE else TYPE_TICKET

    override fun onRefresh() = Unit

    // The error view's retry loads the failed page again.
    override fun onRetry() {
        // Nothing happens when no paging adapter is found.
        list().customRecyclerView.findPagingAdapter()?.retry()
    }

    private var errorBar: Snackbar? = null

    // An empty list shows the error view itself; with rows on screen the error shows in a bar.
    override fun showError(exception: Exception, retryable: Boolean) {
        // The current bar is passed in, and the one returned is kept for the next error.
        errorBar = ErrorMessages.showListError(fragment, errorBar, exception, retryable)
    }

    override fun getErrorMessage(exception: Exception): String = ErrorMessages.getListErrorText(fragment, exception)

    override fun onReset() {
        checkedPosition = -1
    }

    companion object {
        const val TYPE_TICKET = 0
        const val TYPE_DATE = 1
    }
}
