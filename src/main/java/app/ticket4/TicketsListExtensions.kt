@file:JvmName("TicketsListExtensions")

package app.ticket4

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.list.MessageListBindings
import app.main.SatisfactionViewModel
import com.example.customrecyclerview.ItemAdapter
import com.example.customrecyclerview.ListItem
import com.example.customrecyclerview.SwipeToRefreshCustomRecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The pull-to-refresh reset and the paging refresh-state follower of the ticket list, in [scope]. */
fun SwipeToRefreshCustomRecyclerView.observeLoadingState(scope: CoroutineScope) =
    MessageListBindings.launchBindings(this, scope)

/** Ticket pages from [items] go to the list's paging adapter; its load states drive the list's view state. */
fun SwipeToRefreshCustomRecyclerView.observeItems(scope: CoroutineScope, items: Flow<*>) =
    MessageListBindings.bindDataFlow(this, scope, items)

/** Reloads the current condition (the advertisement card above the ticket list comes with it). */
fun SatisfactionViewModel.load() {
    viewModelScope.launch { loadSatisfaction(false) }
}

/** A pending refresh (a submitted ticket's number) reloads the tickets. */
val SatisfactionViewModel.reloadEvent: Flow<Boolean>
    get() = refreshLiveData.asFlow().map { it != null }

/**
 * The shell keeps no ticket rows of its own: the list's rows come from ImageItemModel.tickets
 * through the recycler view, so a plain row adapter gets nothing from here.
 */
val SatisfactionViewModel.ticketsData: Flow<List<ListItem>?>
    get() = emptyFlow()

/** A plain row adapter redraws its rows. */
fun ItemAdapter.refresh() = notifyDataSetChanged()
