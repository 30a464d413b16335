package com.example.customrecyclerview

import requests.PageRequest

/**
 * Forwards the request unchanged to submitPagingData and sets no other state.
 */
suspend fun CustomRecyclerView.submitItem(item: PageRequest) {
    submitPagingData(item)
}
