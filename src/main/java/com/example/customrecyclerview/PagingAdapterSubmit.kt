package com.example.customrecyclerview

import androidx.paging.PagingData

/** Hands a new generation of pages to the adapter's differ; suspends until it is replaced. */
suspend fun CustomPagingDataAdapter.submitData(pagingData: PagingData<ListItem>) {
    pagingDelegate.submitData(pagingData)
}
