package com.example.customrecyclerview

import extensions.findPagingAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

// Follows the refresh state of the paging adapter, if one is attached.
suspend fun SwipeToRefreshCustomRecyclerView.refreshPaging() {
    val recyclerView = customRecyclerView
    // Returns at once when no paging adapter is attached, so nothing is observed.
    val pagingAdapter = recyclerView.findPagingAdapter() ?: return
    // Repeated refresh states are dropped, and a handler still running is cancelled when a new
    // state arrives.
    pagingAdapter.loadStateFlow
        .map { it.refresh }
        .distinctUntilChanged()
        .collectLatest { refreshState -> recyclerView.onRefreshStateChanged(refreshState) }
}
