/*
 * Submits each emitted PagingData to the list's adapter; collectLatest cancels the previous
 * submission once a newer one arrives.
 */
package com.example.customrecyclerview

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun Flow<PagingData<ListItem>>.collectPagingFlow(customRecyclerView: CustomRecyclerView) {
    collectLatest { pagingData: PagingData<ListItem> ->
        pagingData.collectPagingData(customRecyclerView)
    }
}
