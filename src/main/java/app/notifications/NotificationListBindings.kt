package app.notifications

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map
import app.list.MessageListBindings
import app.list.ItemChangeFilter
import com.example.customrecyclerview.ItemData
import com.example.customrecyclerview.ListItem
import com.example.customrecyclerview.SwipeToRefreshCustomRecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import notifications.NotificationItem

/**
 * The list-binding helpers the notifications list calls: the refresh jobs of the shared list
 * bindings, and the notification pages as rows with a date line before each new calendar day
 * (the notification case of app.list.ItemChangeFilter).
 */
object NotificationListBindings {

    @JvmStatic
    fun launchBindings(view: SwipeToRefreshCustomRecyclerView, scope: CoroutineScope) =
        MessageListBindings.launchBindings(view, scope)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun bindDataFlow(view: SwipeToRefreshCustomRecyclerView, scope: CoroutineScope, dataFlow: Flow<*>) {
        val rows = dataFlow.map { page ->
            (page as PagingData<Any>)
                .map { ItemData(NotificationRowMapper.toRow(it as NotificationItem, null)) }
                .insertSeparators(TerminalSeparatorType.FULLY_COMPLETE, ItemChangeFilter(3, null, 1) as suspend (ItemData?, ItemData?) -> ListItem?) as PagingData<ListItem>
        }
        MessageListBindings.bindDataFlow(view, scope, rows)
    }
}
