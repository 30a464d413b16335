package com.example.customrecyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import extensions.findPagingAdapter
import com.jaltetec.didgah.customerportal.R

/**
 * Wraps one CustomRecyclerView that fills the layout; most members forward to it, and the layout's
 * enabled flag is the pull-to-refresh switch.
 */
class SwipeToRefreshCustomRecyclerView(context: Context, attrs: AttributeSet?) :
    SwipeRefreshLayout(context, attrs) {
    /**
     * Has no field of its own: it reads and writes isEnabled, so setting isEnabled directly
     * changes this too.
     */
    var pullToRefreshEnabled: Boolean
        get() = isEnabled
        set(value) {
            isEnabled = value
        }
    lateinit var customRecyclerView: CustomRecyclerView


    init {
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CustomRecyclerView,
                0, 0
            )

            // Defaults to true when the attribute is absent; without attrs the layout keeps its
            // default enabled state.
            try {
                pullToRefreshEnabled = typedArray.getBoolean(
                    R.styleable.CustomRecyclerView_swipeToRefreshEnabled,
                    true
                )
            } finally {
                // Recycled in finally so the typed array is released even if reading it throws.
                typedArray.recycle()
            }
        }

        // Runs in init so customRecyclerView is set before any forwarding member is used; the
        // inner list gets the same attrs.
        setupRecyclerView(attrs)
        isEnabled = pullToRefreshEnabled
    }

    companion object {
        const val INITIAL_POSITION = 0

        fun sendRefreshSignal(swipeToRefreshCustomRecyclerView: SwipeToRefreshCustomRecyclerView) {
            val recyclerView = swipeToRefreshCustomRecyclerView.customRecyclerView
            // Set before the refresh is requested, so the flag is already in place when new data
            // arrives.
            recyclerView.scrollAfterRefresh = true

            // Refresh through the paging adapter when one is attached, otherwise ask the listener.
            recyclerView.findPagingAdapter()?.refresh()
                ?: recyclerView.customRecyclerViewListener.onRetry()
        }
    }

    private fun setupRecyclerView(attrs: AttributeSet?) {
        customRecyclerView = CustomRecyclerView(context, attrs).apply {
            id = R.id.swipe_to_refresh_recycler_view__custom_recycler_view
        }
        addView(
            customRecyclerView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        try {
            super.onLayout(changed, left, top, right, bottom)
        } catch (e: Exception) {
            // Layout errors are ignored.
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } catch (e: Exception) {
            // Measure errors are ignored.
        }
    }

    fun setBottomMarginHeight(absValue: Int) { customRecyclerView.bottomMarginHeight = absValue }

    fun setCustomRecyclerViewListener(
        customRecyclerViewListener: CustomRecyclerViewListener,
        itemCallback: DiffUtil.ItemCallback<ListItem>,
        pullToRefreshEnabled: Boolean = this.pullToRefreshEnabled
    ) {
        this.pullToRefreshEnabled = pullToRefreshEnabled

        // Passing false does not remove a listener set earlier; it only disables the gesture.
        if (pullToRefreshEnabled) {
            setOnRefreshListener { sendRefreshSignal(this) }
        }
        customRecyclerView.setCustomRecyclerViewListener(
            customRecyclerViewListener,
            itemCallback
        )
    }

    val items get() = customRecyclerView.items

    fun getItemAt(index: Int) = customRecyclerView.getItemAt(index)

    fun setEmptyViewText(emptyViewText: String) { customRecyclerView.emptyViewText = emptyViewText }

    fun setHeaderTopMargin(absValue: Int) { customRecyclerView.headerTopMargin = absValue }

    fun setItems(items: List<ListItem>?) {
        customRecyclerView.items = items

    }

    fun setScrollAfterRefresh(enable: Boolean) { customRecyclerView.scrollAfterRefresh = enable }

    fun setState(state: ViewState) = customRecyclerView.setState(state)

    fun setStickyEnabled(stickyEnabled: Boolean) {
        customRecyclerView.stickyEnabled = stickyEnabled }

}
