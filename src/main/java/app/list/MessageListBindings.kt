package app.list

import com.example.customrecyclerview.SwipeToRefreshCustomRecyclerView
import com.example.customrecyclerview.ListItem
import com.example.customrecyclerview.pullRefresh
import com.example.customrecyclerview.refreshPaging
import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The list-binding helpers the messages and notifications lists call (launchRefreshJobs and
 * collectDataFlow of the app's merged utility class).
 */
object MessageListBindings {

    /** Both refresh jobs run in [scope]: the pull-to-refresh reset and the paging refresh-state follower. */
    @JvmStatic
    fun launchBindings(view: SwipeToRefreshCustomRecyclerView, scope: CoroutineScope) {
        scope.launch { view.pullRefresh() }
        scope.launch { view.refreshPaging() }
    }

    /** Pages from [dataFlow] go to the list's paging adapter; its load states drive the list's view state. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun bindDataFlow(view: SwipeToRefreshCustomRecyclerView, scope: CoroutineScope, dataFlow: Flow<*>) {
        val list = view.customRecyclerView
        scope.launch { list.collectItems(null) }
        scope.launch { dataFlow.collectLatest { list.submitPagingData(it as PagingData<ListItem>?) } }
    }
}
