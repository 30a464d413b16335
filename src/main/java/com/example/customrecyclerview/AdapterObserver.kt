package com.example.customrecyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * Watches a plain (non-paging) adapter: every change of its rows ends loading, so the list or the
 * empty view is shown.
 */
class AdapterObserver(private val customRecyclerView: CustomRecyclerView) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() = update()
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = update()
    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = update()

    private fun update() {
        customRecyclerView.setState(ContentState)
    }
}
