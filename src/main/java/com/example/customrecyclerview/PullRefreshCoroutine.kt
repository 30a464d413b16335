/*
 * Called on the swipe layout, this passes null to its inner list's submitPagingData.
 */
package com.example.customrecyclerview

suspend fun SwipeToRefreshCustomRecyclerView.pullRefresh() {
    customRecyclerView.submitPagingData(null)
}
