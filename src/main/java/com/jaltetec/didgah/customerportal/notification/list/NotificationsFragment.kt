/*
 * Shows notifications as a list with a detail pane, on the same list-detail layout as the message
 * list but without a menu of its own. The list pane binds NotificationsViewModel.state into a
 * swipe-to-refresh recycler. openNotification picks a detail destination from the notification
 * type and slides the pane open. While the view is started, several flows of the shared activity
 * view model and the application's shared events trigger refreshes, and three collectors react to
 * reads, surveys and polls that come back from the detail pane. The list is also reloaded on every
 * resume of the view lifecycle.
 */
package com.jaltetec.didgah.customerportal.notification.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.AbstractListDetailFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.notifications.NotificationsScrollListener as c0_2
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import com.jaltetec.didgah.customerportal.CustomerPortalApplication
import com.jaltetec.didgah.customerportal.R
import com.jaltetec.didgah.customerportal.databinding.FragmentNotificationsBinding
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import app.main.SatisfactionViewModel as MainViewModel
import com.jaltetec.didgah.customerportal.notification.NotificationDirections
import notifications.NotificationType
import app.notifications.NotificationsFragmentArgs
import app.notifications.NotificationsViewModel
import app.notifications.NotificationsLifecycleObserver
import app.notifications.NotificationListBindings as CommonUtils
import app.notifications.NotificationsListListener
import app.list.ListItemDiffCallback
import androidx.recyclerview.widget.DiffUtil
import com.example.customrecyclerview.ListItem
import app.notifications.NotificationsFragmentFactory
import app.notifications.NotificationsCollector
import com.jaltetec.didgah.customerportal.util.launchAndRepeatWithViewLifecycle
import com.google.android.material.card.MaterialCardView

class NotificationsFragment : AbstractListDetailFragment() {

    val args: NotificationsFragmentArgs by navArgs()

    /**
     * Both view models get their factories from NotificationsFragmentFactory, each with its own
     * selector, and the result is cast to ViewModelProvider.Factory.
     */
    val listViewModel: NotificationsViewModel by viewModels { NotificationsFragmentFactory(this, 0).invoke() as ViewModelFactory }

    val sharedViewModel: MainViewModel by activityViewModels { NotificationsFragmentFactory(this, 1).invoke() as ViewModelFactory }

    /**
     * Swipe-to-refresh and list callbacks end in listViewModel.refresh(), resolved lazily when the
     * callback runs.
     */
    private val recyclerListener = NotificationsListListener(this) { listViewModel.refresh() }
    private val scrollListener = ListItemDiffCallback(1) as DiffUtil.ItemCallback<ListItem>

    /**
     * Assigned in onCreateListPaneView; setItemChecked and the bindings need it.
     */
    lateinit var binding: FragmentNotificationsBinding

    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreateDetailPaneNavHostFragment(): NavHostFragment {
        // The detail graph starts with messageResourceId, a string resource id, as the argument of
        // its start destination.
        return NavHostFragment.create(
            R.navigation.navigation_notification_details_fragment,
            bundleOf("messageResourceId" to R.string.notification_list_select_notification)
        )
    }

    override fun onCreateListPaneView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onListPaneViewCreated(view: View, savedInstanceState: Bundle?) {
        // The user can't swipe the detail pane open; openNotification opens it from code.
        slidingPaneLayout.lockMode = SlidingPaneLayout.LOCK_MODE_LOCKED_CLOSED // == 2

        // Child 1 of the SlidingPaneLayout is the detail pane. Its fixed width decides whether
        // both panes fit side by side.
        slidingPaneLayout.getChildAt(1)?.let {
            it.updateLayoutParams<ViewGroup.LayoutParams> {
                width = it.resources.getDimensionPixelSize(R.dimen.details_view_width)
            }
        }
        // Runs after the current layout pass and leaves the pane closed; the resume observer
        // posted later runs after this pair.
        slidingPaneLayout.post {
            slidingPaneLayout.openPane()
            slidingPaneLayout.closePane()
        }
        slidingPaneLayout.addPanelSlideListener(SlidingPanelListener())

        sharedViewModel.showSurvey()
        binding.swipeToRefreshCustomRecyclerView.setCustomRecyclerViewListener(
            recyclerListener, scrollListener
        )
        binding.swipeToRefreshCustomRecyclerView.customRecyclerView.recyclerView.addOnScrollListener(c0_2(2, this))
        // Both bindings use the view lifecycle scope and stop when the list view is destroyed.
        CommonUtils.launchBindings(binding.swipeToRefreshCustomRecyclerView, viewLifecycleOwner.lifecycleScope)
        CommonUtils.bindDataFlow(
            binding.swipeToRefreshCustomRecyclerView,
            viewLifecycleOwner.lifecycleScope,
            listViewModel.state
        )

        // Each of these flows only triggers a reload, and the emitted value is ignored. longFlow
        // and stringFlow are also collected again below by separate collectors; each collection
        // runs on its own.
        val notificationUpdates = sharedViewModel.ticketIdFlow
        launchAndRepeatWithViewLifecycle(Lifecycle.State.STARTED) {
            notificationUpdates.collect { listViewModel.refresh() }
        }
        val pollUpdates = sharedViewModel.stringFlow
        launchAndRepeatWithViewLifecycle(Lifecycle.State.STARTED) {
            pollUpdates.collect { listViewModel.refresh() }
        }
        val ticketUpdates = sharedViewModel.longFlow
        launchAndRepeatWithViewLifecycle(Lifecycle.State.STARTED) {
            ticketUpdates.collect { listViewModel.refresh() }
        }
        // Notifications marked read elsewhere (their ids on the shared view model) show read in their rows.
        launchAndRepeatWithViewLifecycle(Lifecycle.State.STARTED) { NotificationsCollector(sharedViewModel.intFlow, this@NotificationsFragment, 0)() }
        // A survey sent from the detail pane (its time on the shared view model) closes the pane onto the list.
        launchAndRepeatWithViewLifecycle(Lifecycle.State.STARTED) { NotificationsCollector(sharedViewModel.longFlow, this@NotificationsFragment, 2)() }
        // A poll sent from the detail pane (its id on the shared view model) is confirmed and closes the pane onto the list.
        launchAndRepeatWithViewLifecycle(Lifecycle.State.STARTED) { NotificationsCollector(sharedViewModel.stringFlow, this@NotificationsFragment, 1)() }

        // When the detail pane resumes, the activity's options menu is invalidated so it can be
        // rebuilt for the current pane.
        detailPaneNavHostFragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                requireActivity().invalidateOptionsMenu()
            }
        })
        // The list reloads on every resume, including the first one, in addition to the refreshes
        // driven by events.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                listViewModel.refresh()
            }
        })
        // On resume the notification the screen was opened for (its arguments) is opened in the
        // detail pane, posted after the pane's open and close above so that the pane stays open on
        // it; while started, the application knows the list is on screen.
        viewLifecycleOwner.lifecycle.let { slidingPaneLayout.post { it.addObserver(NotificationsLifecycleObserver(this, 0)) } }
        viewLifecycleOwner.lifecycle.addObserver(NotificationsLifecycleObserver(this, 1))

        (activity?.application as? CustomerPortalApplication)?.let { application ->
            val notificationEvents = application.sharedEvents
            launchAndRepeatWithViewLifecycle(Lifecycle.State.STARTED) {
                notificationEvents.collect { listViewModel.refresh() }
            }
        }
    }

    /**
     * Routing works like this: POLL goes to pollFragment, TICKET_SOLVED and SUB_TICKED_SOLVED go to the
     * survey, and every other type, null included, goes to dashboardTicketFragment. id may be null
     * and is passed on as is.
     */
    fun openNotification(
        type: NotificationType?,
        id: String?
    ) {
        // The three branches build the same NavOptions: enter and exit animations are set only
        // when the pane is already open, so the first opening appears without them.
        when (type) {
            NotificationType.POLL -> {
                val navController = detailPaneNavHostFragment.navController
                // Animate only when a detail is already shown
                val navOptions = NavOptions.Builder().apply {
                    if (slidingPaneLayout.isOpen) {
                        setEnterAnim(R.animator.nav_default_enter_anim)
                        setExitAnim(R.animator.nav_default_exit_anim)
                    }
                }.build()
                val bundle = Bundle()
                // A null id is stored as a null string under pollId.
                bundle.putString("pollId", id)
                navController.navigate(R.id.pollFragment, bundle, navOptions)
            }
            NotificationType.TICKET_SOLVED, NotificationType.SUB_TICKED_SOLVED -> {
                val navController = detailPaneNavHostFragment.navController
                // The same id is passed as ticketId for both solved types.
                val directions = NotificationDirections.actionGlobalSurvey(ticketId = id)
                val navOptions = NavOptions.Builder().apply {
                    if (slidingPaneLayout.isOpen) {
                        setEnterAnim(R.animator.nav_default_enter_anim)
                        setExitAnim(R.animator.nav_default_exit_anim)
                    }
                }.build()
                navController.navigate(directions, navOptions)
            }
            else -> {
                val navController = detailPaneNavHostFragment.navController
                // The reply tab is requested only for NEW_COMMENT and
                // CREATE_NEW_TICKET_BY_SUBCATEGORY; any other type that reaches this branch, null
                // included, passes false.
                val showReplyTab = type == NotificationType.NEW_COMMENT ||
                        type == NotificationType.CREATE_NEW_TICKET_BY_SUBCATEGORY
                val navOptions = NavOptions.Builder().apply {
                    if (slidingPaneLayout.isOpen) {
                        setEnterAnim(R.animator.nav_default_enter_anim)
                        setExitAnim(R.animator.nav_default_exit_anim)
                    }
                }.build()
                val bundle = Bundle()
                bundle.putString("ticketId", id)
                bundle.putBoolean("showReplyTab", showReplyTab)
                navController.navigate(R.id.dashboardTicketFragment, bundle, navOptions)
            }
        }

        // Runs after every branch. In the sliding layout it brings the detail over the list and
        // fires onPanelOpened.
        slidingPaneLayout.open()
    }

    /**
     * Only bound view holders are found. For an off-screen or invalid position the lookup returns
     * null and the call does nothing.
     */
    fun setItemChecked(
        position: Int,
        isChecked: Boolean
    ) {
        (binding.swipeToRefreshCustomRecyclerView.customRecyclerView.recyclerView.findViewHolderForAdapterPosition(position)
            ?.itemView as? MaterialCardView)?.apply {
            this.isChecked = isChecked
        }
    }

    /**
     * While the detail pane is open the up button shows, and closing the pane hides it. Both cases
     * rebuild the options menu.
     */
    inner class SlidingPanelListener : SlidingPaneLayout.PanelSlideListener {

        override fun onPanelSlide(panel: View, slideOffset: Float) {}

        override fun onPanelOpened(panel: View) {
            requireActivity().invalidateOptionsMenu()
            (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        override fun onPanelClosed(panel: View) {
            requireActivity().invalidateOptionsMenu()
            (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }
}
