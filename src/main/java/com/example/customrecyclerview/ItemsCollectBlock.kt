package com.example.customrecyclerview

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Shows a list's load states (its paging adapter's load states) on the list while the scope lives. */
class ItemsSubmitCoroutine(
    private val list: CustomRecyclerView,
    private val onCompleted: ((ViewState) -> Unit)?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        list.collectItems(onCompleted)
    }
}
