/*
 * Wraps a RecyclerView in a FrameLayout together with overlay views for loading, empty and error
 * states, and switches between them through setState. The constructor reads styled attributes
 * first, then builds the recycler, empty, progress and error views in that order, so later
 * children are drawn on top and all overlays start invisible. setCustomRecyclerViewListener must
 * run before any state change, because it installs the adapter and the listener that setState
 * calls. collectItems maps the paging adapter's load states to view states and feeds them into
 * setState.
 */
package com.example.customrecyclerview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Build
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.customrecyclerview.sticky.StickyLayoutManager
import com.jaltetec.didgah.customerportal.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView

import extensions.itemsAdapter
import extensions.pagingAdapter

import androidx.paging.PagingData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class CustomRecyclerView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private var shimmerLayoutRes = 0
    private var emptyViewLayoutRes = 0
    private var emptyViewIconRes = 0
    private var errorViewLayoutRes = 0
    private var reverseLayout = false
    private var hasBottomMargin = false
    private var elevateHeader: Boolean = true
    private var shimmerCount = 0

    /**
     * Sets up the layout manager: switches to a StickyLayoutManager when enabled and back to a
     * vertical LinearLayoutManager when disabled. When this is first set from attributes, the
     * recycler does not exist yet, so the setter only stores the flag and setupRecyclerView later
     * reads it.
     */
    var stickyEnabled: Boolean = false
        set(enabled) {
            field = enabled
            if (!this::recyclerView.isInitialized) {
                return
            }
            val isItemAdapter = recyclerView.adapter is ItemAdapter
            val isSticky = recyclerView.layoutManager is StickyLayoutManager
            if (stickyEnabled && !isSticky) {
                recyclerView.layoutManager = StickyLayoutManager(
                    context, headerTopMargin, elevateHeader, ItemsProvider(
                        this, 0
                    )
                ).apply {
                    // The elevation is set on both the manager and its header helper.
                    headerElevation = 5
                    stickyHeaderHelper?.headerElevation = 5
                }
            } else if (!stickyEnabled && isSticky) {
                post { (recyclerView.layoutManager as? StickyLayoutManager)?.stickyHeaderHelper?.clearSticky() }
                recyclerView.layoutManager = LinearLayoutManager(
                    context, RecyclerView.VERTICAL, reverseLayout
                )
            }
        }

    var endlessEnabled: Boolean = true

    /**
     * The setter writes into the view only when the default text view is in use. The stored field
     * is what setupEmptyView reads when it builds that view after the constructor sets this value.
     */
    var emptyViewText: String = ""
        set(text) {
            if (this::emptyView.isInitialized && (emptyView is TextView)) {
                (emptyView as TextView).text = text
            }
            field = text
        }

    /**
     * hasBottomMargin follows the height, not the showBottomMargin attribute. For example,
     * showBottomMargin=false with bottomMarginHeight=16px still gives hasBottomMargin=true, and a
     * height of 0 turns it off.
     */
    var bottomMarginHeight: Int = 0
        set(height) {
            hasBottomMargin = height > 0
            field = height
            applyRecyclerPadding()
        }

    /**
     * Updates the sticky helper and any header on screen. Reassigning layoutParams makes the
     * header lay itself out again with the new top margin. It does nothing when the layout manager
     * is not sticky.
     */
    var headerTopMargin: Int = 0
        set(topMargin) {
            field = topMargin

            (recyclerView.layoutManager as? StickyLayoutManager)?.stickyHeaderHelper?.let { helper ->
                helper.headerTopMargin = topMargin
                helper.currentHeader?.let { header ->
                    val params = header.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = topMargin
                    helper.currentHeader?.layoutParams = params
                }
            }
        }

    /**
     * The init block sets this before the recycler exists, so updateItemDecoration returns early
     * there. setupRecyclerView applies the value afterwards.
     */
    var showDivider: Boolean = true
        set(showDivider) {
            field = showDivider
            updateItemDecoration()
        }

    /**
     * One-shot flag: the next ContentState with a non-empty adapter scrolls to the top and clears
     * it. It survives recreation through SavedState.
     */
    var scrollAfterRefresh: Boolean = false

    lateinit var recyclerView: RecyclerView
        private set
    private lateinit var emptyView: View
    private lateinit var progressView: View
    private val errorView: View
    private var errorTextView: TextView? = null
    lateinit var customRecyclerViewListener: CustomRecyclerViewListener

    /**
     * The setter only reaches a plain ItemAdapter, which is used when endlessEnabled is false.
     * With the paging adapter wrapped in a ConcatAdapter, the safe cast yields null and the list
     * is not submitted.
     */
    var items: List<ListItem>?
        get() = itemsAdapter?.items as List<ListItem>?
        set(list) {
            (recyclerView.adapter as? ItemAdapter)?.submitList(list)
        }

    fun getItemAt(position: Int): Any? {
        // Returns null for positions whose item is not an ItemData.
        return (itemsAdapter?.getItem(position) as? ItemData)?.data
    }

    init {
        attrs?.let {
            val a = context.theme.obtainStyledAttributes(
                it, R.styleable.CustomRecyclerView, 0, 0
            )
            try {
                a.getBoolean(R.styleable.CustomRecyclerView_swipeEnabled, false)
                // These assignments run through the property setters before any child view exists.
                // That is why those setters guard on recyclerView being initialized.
                stickyEnabled = a.getBoolean(R.styleable.CustomRecyclerView_stickyEnabled, false)
                endlessEnabled = a.getBoolean(R.styleable.CustomRecyclerView_endlessEnabled, true)
                emptyViewText =
                    a.getString(R.styleable.CustomRecyclerView_emptyViewText) ?: ""
                hasBottomMargin =
                    a.getBoolean(R.styleable.CustomRecyclerView_showBottomMargin, false)
                // When only showBottomMargin is set, the default dimension is used as the fallback
                // height. Otherwise the fallback is 0.
                bottomMarginHeight = a.getDimensionPixelSize(
                    R.styleable.CustomRecyclerView_bottomMarginHeight, if (hasBottomMargin) {
                        context.resources.getDimensionPixelSize(R.dimen.default_bottom_margin_height)
                    } else 0
                )
                // Reverse layout is forced off when sticky headers are enabled.
                reverseLayout =
                    !stickyEnabled && a.getBoolean(R.styleable.CustomRecyclerView_reverseLayout, false)
                // An explicit shimmerLayout wins over shimmerLayoutType. A type outside 1 to 6
                // leaves no shimmer layout.
                shimmerLayoutRes = a.getResourceId(R.styleable.CustomRecyclerView_shimmerLayout, 0)
                if (shimmerLayoutRes == 0) {
                    shimmerLayoutRes = when (a.getInt(R.styleable.CustomRecyclerView_shimmerLayoutType, 0)) {
                        1 -> R.layout.shimer_layout_two_lines
                        2 -> R.layout.shimer_layout_two_lines_with_divider
                        3 -> R.layout.shimer_layout_three_lines
                        4 -> R.layout.shimer_layout_three_lines_with_divider
                        5 -> R.layout.shimer_layout_two_lines_canonical
                        6 -> R.layout.shimer_layout_three_lines_canonical
                        else -> 0
                    }
                }
                shimmerCount = a.getInt(R.styleable.CustomRecyclerView_shimmerCount, 0)
                // Fills in whichever of layout and count is missing. Type 3 with no count gives
                // three-line rows ×10. A count of 4 with no layout gives 4 two-line-with-divider
                // rows. Neither set keeps both at 0, and setupProgressView then uses a circular
                // indicator.
                if (shimmerLayoutRes != 0 && shimmerCount == 0) {
                    shimmerCount = 10
                } else if (shimmerLayoutRes == 0 && shimmerCount != 0) {
                    shimmerLayoutRes = R.layout.shimer_layout_two_lines_with_divider
                }
                emptyViewLayoutRes = a.getResourceId(R.styleable.CustomRecyclerView_emptyViewLayout, 0)
                emptyViewIconRes = a.getResourceId(R.styleable.CustomRecyclerView_emptyViewIcon, 0)
                errorViewLayoutRes = a.getResourceId(R.styleable.CustomRecyclerView_errorViewLayout, 0)
                a.getBoolean(R.styleable.CustomRecyclerView_showHeaderAndFooter, false)
                showDivider = a.getBoolean(R.styleable.CustomRecyclerView_showDivider, true)
                elevateHeader = a.getBoolean(R.styleable.CustomRecyclerView_elevateHeader, true)
            } finally {
                // Runs even if a lookup throws, so the TypedArray is always returned.
                a.recycle()
            }
        }

        // Order matters: each setup reads the fields filled above. Children added later sit above
        // earlier ones in the FrameLayout.
        setupRecyclerView(attrs)
        setupEmptyView(attrs)
        setupProgressView(attrs)

        // setup error view
        errorView = if (errorViewLayoutRes != 0) {
            inflate(context, errorViewLayoutRes, null)
        } else {
            val view = inflate(context, R.layout.default_error_layout, null)
            errorTextView = view.findViewById(R.id.custom_recycler_view_default_error_layout__text_view_error)
            val button = view.requireViewById<MaterialButton>(R.id.custom_recycler_view_default_error_layout__button_retry)
            button.setOnClickListener {
                // The handler reaches this view by going two parents up from the button. If the
                // default layout nests the button differently, the cast gives null and the tap
                // does nothing.
                val customRecyclerView = it.parent.parent as? CustomRecyclerView
                customRecyclerView?.customRecyclerViewListener?.onRetry()
            }
            view
        }.apply {
            id = R.id.custom_recycler_view__error_view
            isInvisible = true
            // A clickable overlay consumes touches, so taps on it do not reach the list
            // underneath.
            isClickable = true
        }
        addView(errorView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        })
    }

    /**
     * Registered only on non-ConcatAdapter adapters by the setAdapter override below.
     */
    private val adapterObserver = AdapterObserver(this)

    private fun setupEmptyView(attrs: AttributeSet?) {
        emptyView = if (emptyViewLayoutRes != 0) {
            inflate(context, emptyViewLayoutRes, null)
        } else {
            // The default empty view is a text view built with the same attrs as this view.
            MaterialTextView(context, attrs).apply {
                text = emptyViewText
                gravity = Gravity.CENTER
                var textColor: ColorStateList? = null
                val typedValue = TypedValue()
                context.theme.resolveAttribute(android.R.attr.textColorSecondary, typedValue, true)
                val attributes = context.obtainStyledAttributes(
                    typedValue.data,
                    intArrayOf(android.R.attr.textColorSecondary)
                )
                textColor = attributes.getColorStateList(0)
                attributes.recycle()

                // The text appearance comes first, because it carries its own colour. The
                // secondary colour set on the next line overrides it.
                setTextAppearance(com.google.android.material.R.style.TextAppearance_Material3_TitleMedium)
                setTextColor(textColor)

                if (emptyViewIconRes != 0) {
                    val size = resources.getDimensionPixelSize(R.dimen.custom_recycler_view__empty_view_icon_size)
                    val d = ContextCompat.getDrawable(context, emptyViewIconRes)
                    if (d != null) {
                        // setCompoundDrawables uses the drawable's bounds as given, so they are
                        // set explicitly to the square icon size.
                        d.bounds = Rect(0, 0, size, size)
                        compoundDrawablePadding =
                            resources.getDimensionPixelSize(R.dimen.custom_recycler_view__empty_view_icon_margin)
                        // Bottom padding equal to the icon gap balances the space the icon adds
                        // above the text.
                        setPadding(0, 0, 0, compoundDrawablePadding)
                        setCompoundDrawables(null, d, null, null)
                        // The icon is tinted with the same colour as the text. TextViewCompat is
                        // used from API 24, and the support tint property below that.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            TextViewCompat.setCompoundDrawableTintList(this, textColor)
                        } else {
                            supportCompoundDrawablesTintList = textColor
                        }
                    }
                }
            }
        }.apply {
            id = R.id.custom_recycler_view__empty_view
            isInvisible = true
            isClickable = true
        }

        addView(
            emptyView, LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            })
    }

    private fun setupProgressView(attrs: AttributeSet?) {
        // A shimmer layout means a ShimmerFrameLayout filled with shimmerCount placeholder rows.
        // Otherwise a centred indeterminate circular indicator is used.
        if (shimmerLayoutRes != 0) {
            progressView = (inflate(
                context,
                R.layout.default_progress_layout,
                null
            ) as ShimmerFrameLayout).apply {
                id = R.id.custom_recycler_view__progress_view
                val linearLayout = requireViewById<LinearLayout>(R.id.shimmer_progress_layout__container)
                val service: LayoutInflater =
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                repeat(shimmerCount) {
                    val view = service.inflate(shimmerLayoutRes, null)
                    // Rows get ids 0 to shimmerCount-1.
                    view.id = it
                    linearLayout.addView(view)
                }
                // In reverse layout the placeholder scroll view starts invisible. Two runnables
                // are posted, the second after 350 ms, to handle it once it has been laid out.
                if (reverseLayout) {
                    val scrollView =
                        requireViewById<ScrollView>(R.id.shimmer_progress_layout__scroll_view).apply {
                            this.visibility = INVISIBLE
                        }
                    scrollView.post(ScrollRunnable(scrollView, 0))
                    scrollView.postDelayed(ScrollRunnable(scrollView, 1), 350)
                }
            }
            addView(
                progressView, LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        } else {
            progressView = CircularProgressIndicator(context, attrs).apply {
                id = R.id.custom_recycler_view__progress_view
                isIndeterminate = true
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                }
            }
            addView(progressView)
        }
        progressView.isInvisible = true
    }

    private fun setupRecyclerView(attrs: AttributeSet?) {
        // The override manages the observer and sticky state on every adapter swap.
        recyclerView = object : RecyclerView(context, attrs) {
            override fun setAdapter(adapter: Adapter<*>?) {
                // A ConcatAdapter, as set up by the endless path, is attached without registering
                // adapterObserver. The sticky header is still cleared.
                if (adapter is ConcatAdapter) {
                    super.setAdapter(adapter)
                    ((layoutManager as? StickyLayoutManager))?.stickyHeaderHelper?.clearSticky()
                    return
                }

                // Unregister the observer from the current adapter
                this.adapter?.unregisterAdapterDataObserver(adapterObserver)

                super.setAdapter(adapter)

                // Register the observer on the new adapter
                adapter?.registerAdapterDataObserver(adapterObserver)
                ((layoutManager as? StickyLayoutManager))?.stickyHeaderHelper?.clearSticky()
            }
        }.apply {
            if (stickyEnabled) {
                layoutManager = StickyLayoutManager(
                    context, headerTopMargin, elevateHeader, ItemsProvider(
                        this@CustomRecyclerView, 1
                    )
                ).apply {
                    headerElevation = 5
                    stickyHeaderHelper?.headerElevation = 5
                }
            } else {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, reverseLayout)
            }
            id = R.id.custom_recycler_view__recycler_view

        }
        // Padding and divider can only be applied now that the recycler exists. Their setters ran
        // earlier and returned early.
        applyRecyclerPadding()
        updateItemDecoration()
        addView(recyclerView, RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun applyRecyclerPadding() {
        if (!this::recyclerView.isInitialized) {
            return
        }

        // With a bottom margin, clipping is turned off so rows scroll through the padded area. For
        // example, a height of 48px gives 48px of bottom padding, and the last row can rest above
        // it.
        recyclerView.clipToPadding = !hasBottomMargin
        recyclerView.setPadding(0, 0, 0, if (hasBottomMargin) bottomMarginHeight else 0)
    }

    private fun updateItemDecoration() {
        if (!this::recyclerView.isInitialized) {
            return
        }

        // Only the first DividerItemDecoration found is kept or removed. A divider is added only
        // when none is present, so repeated calls with true add at most one.
        val count = recyclerView.itemDecorationCount
        for (i in 0 until count) {
            val itemDecoration = recyclerView.getItemDecorationAt(i)
            if (itemDecoration is DividerItemDecoration) {
                if (showDivider) {
                    return
                } else {
                    recyclerView.removeItemDecorationAt(i)
                    return
                }
            }
        }

        if (showDivider) {
            recyclerView.addItemDecoration(
                DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
            )
        }
    }

    /**
     * Must be called before setState, collectItems or items, because they rely on the adapter and
     * listener set here.
     */
    fun setCustomRecyclerViewListener(
        customRecyclerViewListener: CustomRecyclerViewListener,
        itemCallback: DiffUtil.ItemCallback<ListItem>
    ) {
        this.customRecyclerViewListener = customRecyclerViewListener
        // The endless path wraps the paging adapter with a load-state footer whose retry calls the
        // paging adapter's retry. withLoadStateFooter returns a ConcatAdapter.
        if (endlessEnabled) {
            val adapter = CustomPagingDataAdapter(
            customRecyclerViewListener,itemCallback)

            val footerAdapter =
                FooterLoadStateAdapter { adapter.retry() }

            // Combine normal adapter and footer adapter
            recyclerView.adapter = adapter.withLoadStateFooter(
                footerAdapter
            )
        } else {
            val adapter = ItemAdapter(
               customRecyclerViewListener,itemCallback
            )
            recyclerView.adapter = adapter
        }

    }

    /**
     * The overlay fades out and the shimmer animation is hidden. The circular indicator is only
     * faded.
     */
    fun stopShimmer() {
        progressView.fadeOut()
        (progressView as? ShimmerFrameLayout)?.hideShimmer()
    }

    fun setState(state: ViewState, onCompleted: ((ViewState) -> Unit)? = null) {
        // Computed once, before any branch. For a ConcatAdapter this total includes footer rows.
        val isAdapterEmpty = (recyclerView.adapter?.itemCount ?: 0) == 0
        when (state) {
            is LoadingState -> {
                val refreshLayout = parent as? SwipeToRefreshCustomRecyclerView
                // During pull-to-refresh the list stays visible under the refresh indicator, and
                // only the callback runs. The early return keeps onCompleted from being invoked
                // twice.
                if (refreshLayout?.isRefreshing == true) {
                    onCompleted?.invoke(state)
                    return
                }
                post { (recyclerView.layoutManager as? StickyLayoutManager)?.stickyHeaderHelper?.clearSticky() }
                errorView.fadeOut()
                progressView.fadeIn()
                (progressView as? ShimmerFrameLayout)?.startShimmer()
                emptyView.fadeOut()
                recyclerView.isInvisible = true
            }

            is ContentState -> {
                stopShimmer()
                errorView.fadeOut()
                if (isAdapterEmpty) {
                    emptyView.fadeIn()
                    recyclerView.isInvisible = true
                } else {
                    emptyView.fadeOut()
                    // Scrolls once, then clears the flag, so later content updates keep the scroll
                    // position.
                    if (scrollAfterRefresh) {
                        recyclerView.scrollToPosition(0)
                        scrollAfterRefresh = false
                    }
                    recyclerView.isVisible = true
                }
                val refreshLayout = parent as? SwipeToRefreshCustomRecyclerView
                refreshLayout?.isRefreshing = false
                customRecyclerViewListener.onReset()
            }

            is ErrorState -> {
                stopShimmer()
                val refreshLayout = parent as? SwipeToRefreshCustomRecyclerView
                refreshLayout?.isRefreshing = false
                // With nothing listed, the full error overlay with its message is shown. With rows
                // present, the list stays and showError gets false, so the listener can report the
                // error in a lighter way.
                if (isAdapterEmpty) {
                    emptyView.fadeOut()
                    recyclerView.isInvisible = true
                    errorTextView?.text =
                        customRecyclerViewListener.getErrorMessage(state.exception)
                    errorView.fadeIn()
                    customRecyclerViewListener.showError(state.exception, true)
                } else {
                    recyclerView.isVisible = true
                    customRecyclerViewListener.showError(state.exception, false)
                }
            }
        }
        onCompleted?.invoke(state)

    }

    suspend fun collectItems(onCompleted: ((ViewState) -> Unit)?) {
        // Returns at once when there is no paging adapter. Otherwise it suspends, collecting load
        // states until the calling scope is cancelled.
        pagingAdapter?.let { adapter ->
            // watch for load-states in the adapter
            adapter.loadStateFlow.map { state ->
                val errorState =
                    state.source.prepend as? LoadState.Error ?: state.source.append as? LoadState.Error
                    ?: state.append as? LoadState.Error
                    ?: state.prepend as? LoadState.Error ?: state.source.refresh as? LoadState.Error
                // A source refresh that is loading wins over any error. For example, refresh
                // Loading with append Error gives LoadingState, while refresh NotLoading with
                // append Error gives ErrorState.
                when {
                    state.source.refresh is LoadState.Loading -> LoadingState
                    state.source.append is LoadState.Loading || state.source.prepend is LoadState.Loading ->
                        ContentState

                    // Errors are checked in order: source prepend, source append, then the overall
                    // append and prepend, and last a failed refresh (the error view with retry).
                    errorState != null -> ErrorState(errorState.error as? Exception ?: Exception(errorState.error))
                    else -> ContentState
                }
            }.distinctUntilChanged().collectLatest { viewState ->
                setState(viewState, onCompleted)
            }
        }
    }

    public override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            val savedState = state as SavedState?
            super.onRestoreInstanceState(savedState!!.superState)
            // The flag comes back as an integer, where nonzero means true.
            scrollAfterRefresh = savedState.scrollAfterRefresh != 0
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    public override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        // The parent state is saved along with the one-shot scroll flag.
        return SavedState(
            superState, scrollAfterRefresh
        )
    }

    /** Hands rows to the paging adapter; null submits an empty page set. */
    suspend fun submitPagingData(data: PagingData<ListItem>?) {
        // Does nothing when no paging adapter is attached.
        pagingAdapter?.pagingDelegate?.submitData(data ?: PagingData.empty())
    }

    /** A failed refresh shows the error view (with retry) when nothing is listed yet. */
    fun onRefreshStateChanged(refreshState: LoadState) {
        // Other refresh states are ignored. Loading and content still come through collectItems.
        if (refreshState is LoadState.Error) {
            setState(ErrorState(refreshState.error as? Exception ?: Exception(refreshState.error)))
        }
    }

    companion object {
        /** Placeholder constant the Java helpers read. */
        const val NONE = -1

        @JvmStatic
        fun scrollToBottom(scrollView: ScrollView) {
            scrollView.fullScroll(View.FOCUS_DOWN)
        }

        @JvmStatic
        fun showScrollView(scrollView: ScrollView) {
            scrollView.isInvisible = false
        }
    }

    /**
     * The view is hidden only when the fade finishes. A fadeIn started meanwhile replaces this
     * animation, and the replaced animation's end action does not run, so the view stays shown.
     */
    private fun View.fadeOut() = animate().alpha(0f).withEndAction { this.isInvisible = true }.start()

    /**
     * The view is made visible before alpha rises from its current value. This restores views that
     * an earlier fadeOut left at alpha 0.
     */
    private fun View.fadeIn() = animate().alpha(1f).withStartAction { this.isVisible = true }.start()
}
