/*
 * Runs a list-detail ticket screen: the list pane is a data-bound card list over ticketsViewModel,
 * and the detail pane is a nested nav host for the ticket detail graph. When a ticket is selected,
 * the detail graph navigates to it and the sliding pane opens. The filter menu item shows the
 * filter either as a child dialog (wide or two-pane) or as a navigation destination, and its
 * result comes back through a fragment result listener that updates the filter icon and reloads
 * the view model. Flows are collected on the view lifecycle while at least STARTED, and the menu
 * is rebuilt on resume and whenever the pane opens or closes.
 */
package com.jaltetec.didgah.customerportal.ticket.list

import com.example.customrecyclerview.ItemAdapter as TicketAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import ticketdetail.TicketDetailNavigator
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.AbstractListDetailFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.RecyclerView
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import com.jaltetec.didgah.customerportal.R
import com.jaltetec.didgah.customerportal.ticket.filter.TicketFilterFragment
import com.google.android.material.card.MaterialCardView
import app.binding.CardListBaseBinding
import app.ticketfilter.TicketSortDialogFragment as TicketFilterDialogFragment
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import app.list.ListItemDiffCallback
import androidx.recyclerview.widget.DiffUtil
import com.example.customrecyclerview.ListItem
import app.ticket4.TicketsListListener as TicketsFragmentProvider
import app.main.SatisfactionViewModel
import app.ticket4.observeItems
import app.ticket4.observeLoadingState
import app.ticket2.TicketItemsRequest
import app.ticket4.ImageItemModel
import app.ticket4.TicketsFragmentArgs
import app.ticket4.TicketsFragmentObserver
import com.google.android.material.transition.MaterialFadeThrough as ScreenTransition
import com.jaltetec.didgah.customerportal.util.launchAndRepeatWithViewLifecycle as launchOnLifecycle
import com.jaltetec.didgah.customerportal.util.attachMenuProvider as setupMenuProvider
import app.ticket4.load
import app.ticket4.refresh
import app.ticket4.reloadEvent
import app.ticket4.ticketsData

/**
 * A fragment showing the list of tickets with a detail pane.
 */

class TicketsFragment : AbstractListDetailFragment(), MenuProvider {
    val sharedViewModel: TicketsFragmentArgs by navArgs()
    /**
     * Scoped to this fragment, so it is recreated with the fragment and not shared with other
     * screens.
     */
    val ticketsViewModel: ImageItemModel by viewModels()
    /**
     * Scoped to the activity, so other fragments of the same activity see the same instance.
     */
    val listViewModel: SatisfactionViewModel by activityViewModels()
    lateinit var binding: CardListBaseBinding
    private var ticketAdapter: TicketAdapter? = null
    private val customRecyclerViewListener: TicketsFragmentProvider = TicketsFragmentProvider(this)
    private val recyclerViewCallback = ListItemDiffCallback(4) as DiffUtil.ItemCallback<ListItem>
    /**
     * Null until onCreateMenu runs; kept so onFragmentResultRequest can change the icon without
     * rebuilding the menu.
     */
    @JvmField var filterMenuItem: MenuItem? = null
    /**
     * Holds the last request received from the filter result, which may be null.
     */
    @JvmField var ticketItemRequest: TicketItemsRequest? = null

    /*Define a MenuProvider*/
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Cleared before inflating, so every rebuild triggered by invalidateMenu starts from an
        // empty menu.
        menu.clear()
        menuInflater.inflate(R.menu.menu_ticket_list, menu)
        // The icon is "on" only when a request exists and hasSearchFilter() returns true; a null
        // request shows "off".
        filterMenuItem = menu.findItem(R.id.tag_filter_ticket).setIcon(
            if (ticketsViewModel.ticketItemsRequest()
                    ?.hasSearchFilter() == true
            ) R.drawable.ic_filter_on else R.drawable.ic_filter_off
        )
    }

    override fun onPrepareMenu(menu: Menu) {}
    override fun onMenuClosed(menu: Menu) {}
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.tag_filter_ticket -> {
                // This branch must match the fragment manager chosen in onCreate: a dialog shown
                // in childFragmentManager reports to the child listener, and a navigated
                // destination reports to the parent one.
                if (resources.getBoolean(R.bool.isWideScreen) || resources.getBoolean(R.bool.isTwoPane)) {
                    val request = ticketsViewModel.ticketItemsRequest()
                    TicketFilterFragment().apply {
                        arguments = bundleOf(
                            "ticketItemRequest" to request
                        )
                    }.show(
                        childFragmentManager,
                        "tag_dialog_filter"
                    )
                } else {
                    // Navigates to the destination whose id equals the menu item id and passes the
                    // current request under "ticketItemRequest".
                    findNavController().navigate(
                        R.id.tag_filter_ticket,
                        bundleOf("ticketItemRequest" to ticketsViewModel.ticketItemsRequest()),
                        null
                    )
                }
                return true
            }
            // The sort dialog sends no result to this fragment's listener, so nothing is reloaded
            // here.
            R.id.sortNutton -> {
                TicketFilterDialogFragment().show(
                    childFragmentManager,
                    "tag_dialog_sort"
                )
                return true
            }
        }

        // Other items are passed to NavigationUI, which navigates to the destination with the same
        // id as the item, or returns false if there is none.
        return NavigationUI.onNavDestinationSelected(
            menuItem,
            findNavController()
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = ScreenTransition()
        exitTransition = ScreenTransition()
        // After the three transitions, the filter result listener is registered with this as its
        // lifecycle owner. It goes on childFragmentManager in wide or two-pane layouts and on
        // parentFragmentManager otherwise, so the result is delivered wherever onMenuItemSelected
        // showed the filter.
        reenterTransition = ScreenTransition()

        (if ((resources.getBoolean(R.bool.isWideScreen) || resources.getBoolean(R.bool.isTwoPane))) childFragmentManager else parentFragmentManager).setFragmentResultListener(
            "request_key_ticket_filter_fragment",
            this,
            ::onFragmentResultRequest
        )
    }

    /**
     * Called by AbstractListDetailFragment to build the detail pane; every ticket opened later
     * navigates inside this host.
     */
    override fun onCreateDetailPaneNavHostFragment(): NavHostFragment {
        return NavHostFragment.create(R.navigation.navigation_ticket_detail)
    }

    override fun onCreateListPaneView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Rebuilding the menu on each resume recomputes the filter icon from the view model's
        // current request.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                requireActivity().invalidateMenu()
            }
        })
        // A push that opened the list is followed on resume, once per notification.
        viewLifecycleOwner.lifecycle.addObserver(app.message.detail.MessageDetailLifecycleObserver(2, this))
        // Not attached to the container, because the list-detail base class places the returned
        // view itself; the view lifecycle owner lets bound LiveData update only while the view
        // exists.
        val c = CardListBaseBinding.inflate(
            inflater,
            container,
            false
        )
            .also { it.lifecycleOwner = viewLifecycleOwner }
        c.viewModel = ticketsViewModel
        binding = c
        return c.root

    }

    override fun onListPaneViewCreated(view: View, savedInstanceState: Bundle?) {

        setupMenuProvider(this)
        // The user cannot swipe the pane open or closed; only the code below opens and closes it.
        slidingPaneLayout.lockMode = SlidingPaneLayout.LOCK_MODE_LOCKED_CLOSED
        //set the sliding panel width
        slidingPaneLayout.getChildAt(1)?.also {
            // Child 1 of the sliding pane layout is the detail pane; if it is absent, the width is
            // not changed.
            val slider = it.layoutParams
            slider.width = it.resources.getDimensionPixelSize(R.dimen.SlidingPanelWidth)
            it.layoutParams = slider
        }
        // Posted so that isSlideable is read after layout; on narrow screens the screen starts
        // with the list showing and the detail pane closed.
        slidingPaneLayout.post {
            if (slidingPaneLayout.isSlideable) {
                slidingPaneLayout.close()
            }
        }
        slidingPaneLayout.addPanelSlideListener(
            object : SlidingPaneLayout.PanelSlideListener {
                override fun onPanelSlide(panel: View, slideOffset: Float) {}

                override fun onPanelOpened(panel: View) {
                    // Opening or closing the pane rebuilds the menu, so its items follow the
                    // visible pane.
                    requireActivity().invalidateMenu()
                }

                override fun onPanelClosed(panel: View) {
                    requireActivity().invalidateMenu()
                }
            }
        )
        //set the recyclerview listener
        binding.recyclerView.setCustomRecyclerViewListener(
            customRecyclerViewListener,
            recyclerViewCallback
        )
        binding.recyclerView.customRecyclerView.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Starting to drag the list while the detail pane overlaps it and is open
                    // closes the pane and shows the list again.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING && slidingPaneLayout.isSlideable && slidingPaneLayout.isOpen) {
                        slidingPaneLayout.close()
                    }
                }
            }
        )

        /**
         * binding the list state to the recycler view
         */
        binding.recyclerView.observeLoadingState(
            viewLifecycleOwner.lifecycleScope
        )
        binding.recyclerView.observeItems(
            viewLifecycleOwner.lifecycleScope,
            ticketsViewModel.tickets
        )
        listViewModel.load()

        /**
         * subscribing flows to this fragment with viewLifecycle
         */
        launchOnLifecycle(
            Lifecycle.State.STARTED
        ) {
            // A null selection is ignored; a ticket is opened in the detail nav controller first,
            // and then the pane slides open to show it.
            ticketsViewModel.selectedTicket.collect {
                // Open the ticket detail pane
                if (it != null) {
                    TicketDetailNavigator.open(detailPaneNavHostFragment.navController, it)
                    slidingPaneLayout.open()
                }
            }
        }

        launchOnLifecycle(Lifecycle.State.STARTED) {
            listViewModel.ticketsData.filterNotNull().collect {
                ticketAdapter?.submitList(it)
            }
        }

        // Reload tickets
        launchOnLifecycle(
            Lifecycle.State.STARTED
        ) {
            listViewModel.reloadEvent
                .filter { it }
                .collect {
                    ticketAdapter?.refresh()
                }
        }
        // The observer's cases: each ticket request (filter icon, sticky date lines, scroll to top),
        // the current condition's advertisement (its wrapper kind 4, the card above the list) and
        // the shell's pending refresh (a submitted ticket's number).
        launchOnLifecycle(Lifecycle.State.STARTED) { ticketsViewModel.requestFlow.collect(TicketsFragmentObserver(this@TicketsFragment, 0)) }
        launchOnLifecycle(Lifecycle.State.STARTED) { app.product.SuspendingFlowWrapper(listViewModel.ticketDetail, 4).collect(TicketsFragmentObserver(this@TicketsFragment, 1)) }
        launchOnLifecycle(Lifecycle.State.STARTED) { listViewModel.refreshLiveData.asFlow().filterNotNull().collect(TicketsFragmentObserver(this@TicketsFragment, 2)) }
    }

    /**
     * Registered in onCreate; the key check ignores results sent under any other key.
     */
    private fun onFragmentResultRequest(
        requestKey: String,
        result: Bundle
    ) {
        if (requestKey != "request_key_ticket_filter_fragment") return

        // A missing or null value gives a null request, so in the example the icon turns "off" and
        // load(null) runs.
        ticketItemRequest = result.get("ticketItemRequest") as TicketItemsRequest?

        filterMenuItem
            ?.setIcon(
                if (ticketItemRequest?.hasSearchFilter() == true)
                    R.drawable.ic_filter_on
                else
                    R.drawable.ic_filter_off
            )
        // Runs after the icon change, so the icon already shows the new filter state when loading
        // starts.
        ticketsViewModel.load(ticketItemRequest)
    }

    // Set card view state to show user taps a card in runtime
    fun setCardChecked(
        itemPosition: Int,
        isChecked: Boolean
    ) {
        (binding.recyclerView
            .customRecyclerView.recyclerView
            .findViewHolderForAdapterPosition(itemPosition)?.itemView
                as? MaterialCardView)?.isChecked = isChecked

    }
}
