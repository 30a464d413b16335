/*
 * Suspending shortcut that hands a PagingData to this list's submitPagingData.
 */
package com.example.customrecyclerview

import androidx.paging.PagingData

suspend fun CustomRecyclerView.submitItem(item: PagingData<ListItem>) {
    submitPagingData(item)
}
