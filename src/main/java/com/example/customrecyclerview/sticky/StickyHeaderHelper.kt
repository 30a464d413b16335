/*
 * On each update call, walks back from the first visible position to the nearest separator row
 * and, when that is a different row from the one shown, builds a new holder for it from the list's
 * own adapter and adds its view to the list's parent. currentHeader and headerPosition record what
 * is shown. clearSticky removes that view and resets both, and update calls it before adding a new
 * header, so each new header replaces the last.
 */
package com.example.customrecyclerview.sticky

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.example.customrecyclerview.ItemsProvider
import com.example.customrecyclerview.SeparatorItem
import com.jaltetec.didgah.customerportal.R

/**
 * Keeps one header view over the list (in the list's parent, id header_view): the separator row
 * at or above the first visible position, bound by the list's own adapter.
 */
class StickyHeaderHelper(
    private val recyclerView: RecyclerView,
    var headerTopMargin: Int,
    private val elevateHeader: Boolean,
    private val itemsProvider: ItemsProvider
) {
    var headerElevation: Int = 0
    var currentHeader: View? = null
    private var headerPosition = RecyclerView.NO_POSITION

    fun update(firstVisiblePosition: Int) {
        val items = itemsProvider.itemsOrEmpty
        // Clamped to the last index, so a first-visible position past a shrunk list still works;
        // an empty list or NO_POSITION gives -1 and ends in clearSticky. Example: first visible 7
        // with rows 0..4 starts at 4, and a separator at 2 gives position 2.
        var position = minOf(firstVisiblePosition, items.size - 1)
        while (position >= 0 && items[position] !is SeparatorItem) {
            position--
        }
        if (position < 0) {
            clearSticky()
            return
        }
        // Same separator already shown: the view is kept, so scrolling within one section does no
        // binding.
        if (position == headerPosition && currentHeader != null) {
            return
        }
        clearSticky()
        @Suppress("UNCHECKED_CAST")
        val adapter = recyclerView.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return
        val parent = recyclerView.parent as? ViewGroup ?: return
        // Created and bound outside the list's recycling, so this view is no list row and can be
        // added to the parent.
        val holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        val header = holder.itemView
        header.id = R.id.header_view
        if (elevateHeader) {
            // headerElevation is taken as dp: 4 on a density-2.5 screen gives 10 px.
            header.elevation = headerElevation * recyclerView.resources.displayMetrics.density
        }
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // headerTopMargin is in pixels and pushes the header down from the parent's top.
        params.topMargin = headerTopMargin
        parent.addView(header, params)
        currentHeader = header
        headerPosition = position
    }

    fun clearSticky() {
        currentHeader?.let { (it.parent as? ViewGroup)?.removeView(it) }
        currentHeader = null
        headerPosition = RecyclerView.NO_POSITION
    }
}
