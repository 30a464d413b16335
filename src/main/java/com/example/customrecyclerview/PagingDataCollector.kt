/*
 * Submits this PagingData to the list's paging adapter, or does nothing when findPagingAdapter
 * returns null.
 */
package com.example.customrecyclerview

import androidx.paging.PagingData
import extensions.findPagingAdapter

suspend fun PagingData<ListItem>.collectPagingData(customRecyclerView: CustomRecyclerView) {
    customRecyclerView.findPagingAdapter()?.let { adapter: CustomPagingDataAdapter ->
        adapter.submitData(this)
    }
}
