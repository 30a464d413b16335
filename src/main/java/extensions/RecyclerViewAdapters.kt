package extensions

import androidx.recyclerview.widget.ConcatAdapter
import com.example.customrecyclerview.CustomPagingDataAdapter
import com.example.customrecyclerview.CustomRecyclerView
import com.example.customrecyclerview.ItemAdapter
import com.example.customrecyclerview.ItemSource

/** The paging adapter of the list, also when it sits in a ConcatAdapter with its footer; null without paging. */
fun CustomRecyclerView.findPagingAdapter(): CustomPagingDataAdapter? =
    when (val adapter = recyclerView.adapter) {
        is CustomPagingDataAdapter -> adapter
        is ConcatAdapter -> adapter.adapters.firstNotNullOfOrNull { it as? CustomPagingDataAdapter }
        else -> null
    }

val CustomRecyclerView.pagingAdapter: CustomPagingDataAdapter?
    get() = findPagingAdapter()

/** Whichever adapter holds the rows: the paging one or the plain list one. */
val CustomRecyclerView.itemsAdapter: ItemSource?
    get() = findPagingAdapter() ?: recyclerView.adapter as? ItemAdapter
