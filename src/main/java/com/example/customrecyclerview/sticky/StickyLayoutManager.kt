package com.example.customrecyclerview.sticky

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.customrecyclerview.ItemsProvider

/**
 * Vertical list whose top row shows a copy of the separator (date header) the first visible row
 * belongs to.
 */
class StickyLayoutManager(
    context: Context,
    private val headerTopMargin: Int,
    private val elevateHeader: Boolean,
    private val itemsProvider: ItemsProvider
) : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
    var headerElevation: Int = 0
    var stickyHeaderHelper: StickyHeaderHelper? = null

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        stickyHeaderHelper = StickyHeaderHelper(view, headerTopMargin, elevateHeader, itemsProvider).also {
            it.headerElevation = headerElevation
        }
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        // The header is a sibling of the list: the parent is walking its children to detach them
        // now, so it is taken out once that walk is over.
        val helper = stickyHeaderHelper
        (view.parent as? android.view.View)?.post { helper?.clearSticky() } ?: helper?.clearSticky()
        super.onDetachedFromWindow(view, recycler)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        stickyHeaderHelper?.update(findFirstVisibleItemPosition())
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        stickyHeaderHelper?.update(findFirstVisibleItemPosition())
        return scrolled
    }
}
