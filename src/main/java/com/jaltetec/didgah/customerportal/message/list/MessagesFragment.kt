/*
 * Shows the customer's messages as a list with a detail pane. The list pane holds a
 * swipe-to-refresh recycler fed by MessagesViewModel.uiState, and choosing a message navigates the
 * nested detail NavHostFragment and slides that pane open. listViewModel.mutableState holds the
 * current request for new or all messages: the toolbar toggle replaces it, and a collector of it
 * updates the menu through updateMenuItems. Flows from the shared activity view model, the list
 * view model and the application are collected only while the view is started, and each emission
 * either opens a message or refreshes the list. The panel listener keeps the options menu and up
 * button in step with whether the detail pane is open.
 */
package com.jaltetec.didgah.customerportal.message.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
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
import app.list.SurveyScrollListener as c0_2
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import com.jaltetec.didgah.customerportal.CustomerPortalApplication
import com.jaltetec.didgah.customerportal.R
import com.jaltetec.didgah.customerportal.databinding.FragmentMessagesBinding
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import app.main.SatisfactionViewModel as MainViewModel
import data.message.MessageItemsRequest
import app.list.MessagesFragmentArgs
import app.list.MessagesViewModel
import app.list.MessagesViewModelFactory
import app.list.MessagesListListener
import app.list.MessagesLifecycleObserver
import app.list.ListItemDiffCallback
import androidx.recyclerview.widget.DiffUtil
import com.example.customrecyclerview.ListItem
import app.list.MessageListBindings as CommonUtils
import com.jaltetec.didgah.customerportal.util.attachMenuProvider
import com.jaltetec.didgah.customerportal.util.launchAndRepeatWithViewLifecycle
import com.google.android.material.card.MaterialCardView

/**
 * A list-detail fragment that also acts as its own MenuProvider, so it builds the message-list
 * menu and handles the toggle itself.
 */
class MessagesFragment : AbstractListDetailFragment(), MenuProvider {

    val args: MessagesFragmentArgs by navArgs()

    /**
     * Fragment-scoped, but its factory reads sharedViewModel.preferences, so the first access here
     * also creates the activity-scoped sharedViewModel.
     */
    val listViewModel: MessagesViewModel by viewModels { MessagesViewModelFactory(sharedViewModel.preferences) }

    val sharedViewModel: MainViewModel by activityViewModels { MessagesViewModelFactory(requireActivity().application) }

    /**
     * Swipe-to-refresh and list callbacks end in listViewModel.refresh(); the view model is
     * resolved lazily when the callback runs, not when this field is built.
     */
    private val recyclerListener = MessagesListListener(this) { listViewModel.refresh() }
    private val scrollListener = ListItemDiffCallback(0) as DiffUtil.ItemCallback<ListItem>

    /**
     * Assigned in onCreateListPaneView; reading it earlier, for example through setItemChecked,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMessagesBinding

    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Set in onCreateMenu and cleared when the view is destroyed, so updateMenuItems does nothing
     * on the item while no menu exists (its calls are null-safe).
     */
    private var toggleMenuItem: MenuItem? = null

    var pendingState: MessageItemsRequest? = null

    /**
     * The toggle builds a new request with newMessages inverted, for example true becomes false.
     * The collector of mutableState then updates the menu and scrolls the list. Returning true
     * consumes the click; other items return false and are left to other handlers.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.itemToggleMessages) {
            val currentState = listViewModel.mutableState.value
            listViewModel.mutableState.value = MessageItemsRequest(1, !currentState.newMessages)
            return true
        }
        return false
    }

    override fun onPrepareMenu(menu: Menu) {}

    /**
     * The detail pane gets its own navigation graph, so openMessage navigates inside this host and
     * never touches the activity's back stack.
     */
    override fun onCreateDetailPaneNavHostFragment(): NavHostFragment {
        return NavHostFragment.create(R.navigation.navigation_message_details_fragment)
    }

    override fun onCreateListPaneView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because AbstractListDetailFragment places the returned root in
        // its SlidingPaneLayout itself.
        binding =
            FragmentMessagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onListPaneViewCreated(view: View, savedInstanceState: Bundle?) {
        // The user can't swipe the detail pane open; it is opened only from code, through
        // openMessage.
        slidingPaneLayout.lockMode = SlidingPaneLayout.LOCK_MODE_LOCKED_CLOSED // == 2
        attachMenuProvider(this)

        // Child 1 of the SlidingPaneLayout is the detail pane. Its fixed width decides whether
        // list and detail fit side by side or slide over each other.
        slidingPaneLayout.getChildAt(1)?.let {
            it.updateLayoutParams<ViewGroup.LayoutParams> {
                width = it.resources.getDimensionPixelSize(R.dimen.details_view_width)
            }
        }
        // Both calls run on the view's message queue after the current layout pass, so the pane
        // ends closed. Anything posted later, such as the resume observer below, runs after this
        // pair.
        slidingPaneLayout.post {
            slidingPaneLayout.openPane()
            slidingPaneLayout.closePane()
        }
        slidingPaneLayout.addPanelSlideListener(SlidingPanelListener())

        // Called once each time the list view is created.
        sharedViewModel.showSurvey()
        binding.swipeToRefreshCustomRecyclerView.setCustomRecyclerViewListener(
            recyclerListener,
            scrollListener
        )
        binding.swipeToRefreshCustomRecyclerView.customRecyclerView.recyclerView.addOnScrollListener(c0_2(1, this))
        // Both bindings use the view lifecycle scope, so they are cancelled when the list view is
        // destroyed.
        CommonUtils.launchBindings(binding.swipeToRefreshCustomRecyclerView, viewLifecycleOwner.lifecycleScope)
        CommonUtils.bindDataFlow(
            binding.swipeToRefreshCustomRecyclerView,
            viewLifecycleOwner.lifecycleScope,
            listViewModel.uiState
        )

        // Null events are skipped here, which keeps the non-null assertion in openMessage from
        // failing on this path.
        val openMessageEvent = listViewModel.openMessageEvent
        launchAndRepeatWithViewLifecycle(Lifecycle.State.STARTED) {
            openMessageEvent.collect { messageId ->
                if (messageId != null) {
                    openMessage(messageId)
                }
            }
        }
        // Only the fact that a value arrived matters; the value itself is ignored and the list is
        // reloaded.
        val messageUpdates = sharedViewModel.intFlow
        launchAndRepeatWithViewLifecycle(Lifecycle.State.STARTED) {
            messageUpdates.collect { listViewModel.refresh() }
        }
        // The list's mode (new or all messages) sets the toggle's icon and title, and a switch scrolls the list to its top.
        launchAndRepeatWithViewLifecycle(Lifecycle.State.STARTED) { listViewModel.mutableState.collect(app.list.MessagesCollector(this@MessagesFragment, 0)) }

        // Each time the detail pane resumes, the menu is rebuilt, which calls onCreateMenu again.
        detailPaneNavHostFragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                requireActivity().invalidateOptionsMenu()
            }
        })
        // Drops the menu item reference with the view, so the fragment holds no menu from a
        // destroyed view.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                toggleMenuItem = null
            }
        })
        // On resume the message the screen was opened for (its arguments) is opened in the detail
        // pane, posted after the pane's open and close above so that the pane stays open on it;
        // while started, the application knows the list is on screen.
        viewLifecycleOwner.lifecycle.let { slidingPaneLayout.post { it.addObserver(MessagesLifecycleObserver(this, 0)) } }
        viewLifecycleOwner.lifecycle.addObserver(MessagesLifecycleObserver(this, 1))

        (activity?.application as? CustomerPortalApplication)?.let { application ->
            val notificationEvents = application.sharedEvents
            launchAndRepeatWithViewLifecycle(Lifecycle.State.STARTED) {
                notificationEvents.collect { listViewModel.refresh() }
            }
        }
    }

    /**
     * Clearing first keeps items from piling up when the menu is invalidated many times; the
     * toggle then takes the icon and title of the current mode.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menu.clear()
        menuInflater.inflate(R.menu.menu_message_list, menu)
        toggleMenuItem = menu.findItem(R.id.itemToggleMessages)
        updateMenuItems(listViewModel.mutableState.value.newMessages)
    }

    override fun onMenuClosed(menu: Menu) {}

    /**
     * messageId must not be null; a null value throws NullPointerException at the assertion. The
     * id is passed to messageFragment under the key messageId.
     */
    fun openMessage(messageId: Int?) {
        val navController = detailPaneNavHostFragment.navController
        val id = messageId!!
        // Animate only when a detail is already shown
        val navOptions = NavOptions.Builder().apply {
            if (slidingPaneLayout.isOpen) {
                setEnterAnim(R.animator.nav_default_enter_anim)
                setExitAnim(R.animator.nav_default_exit_anim)
            }
        }.build()
        val bundle = Bundle()
        bundle.putInt("messageId", id)
        navController.navigate(R.id.messageFragment, bundle, navOptions)

        // When the panes slide, this brings the detail over the list and fires onPanelOpened; when
        // they sit side by side, the pane is already visible.
        slidingPaneLayout.open()
    }

    /**
     * Only view holders that are currently bound are found. For a position that is off screen or
     * out of range, the lookup returns null and nothing changes.
     */
    fun setItemChecked(position: Int, isChecked: Boolean) {
        (binding.swipeToRefreshCustomRecyclerView.customRecyclerView.recyclerView.findViewHolderForAdapterPosition(position)
                ?.itemView as? MaterialCardView)?.apply {
            this.isChecked = isChecked
        }
    }

    /**
     * The item and the action bar take opposite strings. For true: icon ic_check_solid, item title
     * message_list_show_new_toggle, action bar title message_list_show_all_toggle; for false, each
     * one swaps.
     */
    fun updateMenuItems(isCollectionMode: Boolean) {
        toggleMenuItem?.setIcon(if (isCollectionMode) R.drawable.ic_check_solid else R.drawable.ic_envelopes)
        toggleMenuItem?.setTitle(if (isCollectionMode) R.string.message_list_show_new_toggle else R.string.message_list_show_all_toggle)

        val title = getString(if (!isCollectionMode) R.string.message_list_show_new_toggle else R.string.message_list_show_all_toggle)
        (activity as? AppCompatActivity)?.supportActionBar?.title = title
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
