/*
 * Dispatches each value emitted by a flow on the integer selector q and applies it to the target
 * object r, whose expected type depends on that selector. Some selectors forward values into
 * channels or producer scopes. Others push load states, interaction events, float values or
 * folding features into state holders. Many render UI states into fragments, an activity or a
 * preference screen. Every branch casts r and the value without checking, so pairing a selector
 * with the wrong target type fails with a ClassCastException at the first emit.
 */
package androidx.paging.compose

import app.flow.CancelEvent
import app.flow.FocusEvent
import app.flow.HoverEnterEvent
import app.flow.HoverExitEvent
import app.flow.InteractionEvent
import app.flow.PressEvent
import app.flow.ReleaseEvent
import app.flow.UnfocusEvent
import ab.DualCollector
import android.os.Build
import android.view.View
import androidx.appcompat.widget.c0_2
import androidx.lifecycle.viewModelScope
import androidx.preference.Preference
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import bg.ValueRef
import c1.StateList
import com.jaltetec.didgah.customerportal.MainActivity
import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.TicketSatisfaction
import com.jaltetec.didgah.customerportal.message.detail.MessageDetailFragment
import com.jaltetec.didgah.customerportal.notification.list.NotificationsFragment
import com.jaltetec.didgah.customerportal.poll.PollFragment
import com.jaltetec.didgah.customerportal.preference.SettingsFragment
import com.jaltetec.didgah.customerportal.release.ChangesHistoryFragment
import com.jaltetec.didgah.customerportal.ticket.detail.TicketDetailFragment
import com.jaltetec.didgah.customerportal.ticket.filter.TicketFilterFragment
import com.jaltetec.didgah.customerportal.ticket.satisfactionsurvey.SatisfactionSurveyFragment
import com.example.customrecyclerview.ErrorState
import com.example.customrecyclerview.ItemData
import com.example.customrecyclerview.LoadingState
import com.example.customrecyclerview.SwipeToRefreshCustomRecyclerView
import d2.FloatStateOwner
import d2.LifecycleDisposalStrategy
import d4.BundleHelper
import dh.FragmentCallback
import eh.ErrorMessages
import g6.DelayedTransitions
import app.ui2.RoundType
import app.ui2.UiUtils
import app.support.StylusHandwritingApi34
import app.support.TextInputSession
import app.ticket2.TicketItemRequest
import app.ticket2.TicketStatus
import java.io.Serializable
import java.text.DecimalFormat
import java.text.NumberFormat
import k4.PathInterpolators
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.message.detail.MessageCommentContent
import app.message.detail.MessageDetailUiState
import app.messaging.ReferenceHolder
import app.notifications.NotificationItemUiState
import app.notifications.NotificationViewHolder
import o8.UserInfo
import app.state.PollUiState
import of.IndexedEntry
import og.SignalChannel
import app.flow2.ItemCollector
import qg.FlowAbortException
import app.binding2.Tracker
import app.binding2.TrackerReference
import r5.DestinationGraph
import app.main.MessageCountTask
import app.main.NoSatisfactionPrompt
import app.main.PollCountTask
import app.main.PollRefreshTask
import app.main.SatisfactionPrompt
import app.main.SurveyTimestampTask
import app.dispatch2.SettingsUiState
import app.release.ChangesHistoryUiState
import v4.CompletedLoad
import v4.LoadCoordinator
import app.sources.EventChannelOwner
import app.sources.LoadStatesSnapshot
import app.sources.PagingEvent
import ticket.satisfaction2.TicketDetailUiState
import app.forward.TicketFilter
import app.ticket.satisfactionsurvey.SatisfactionSurveyUiState

/**
 * Flow collector whose behaviour is selected by [q]; [r] is the object the collected values are applied to.
 */
class b_2(
    @JvmField val q: Int,
    @JvmField val r: Any?
) : FlowCollector<Any?> {

    /**
     * Fixes the selector at 16, so emit forwards every value into this channel with a suspending
     * send, and the upstream flow waits whenever the channel cannot accept more.
     */
    constructor(channel: SendChannel<Any?>) : this(16, channel)

    /**
     * Used by selector 15: r must be a DualCollector whose first part is an ItemCollector and
     * whose second part is a c0_2. The entry reaches the first part before the second, so an
     * exception from the first part keeps it from the second.
     */
    suspend fun a(item: IndexedEntry) {
        ((r as DualCollector).first as ItemCollector).collectItem(item)
        ((r as DualCollector).second as c0_2).f(item)
    }

    /**
     * Used by selector 17. Unlike selectors 13 and 16, a closed channel does not end the
     * collection, so events emitted after the receiver closes are lost while collection goes on.
     */
    suspend fun b(event: PagingEvent) {
        try {
            (r as EventChannelOwner).channel.send(event)
        } catch (e: ClosedSendChannelException) {
            // The receiving side is closed; the event is dropped.
        }
    }

    /**
     * Each emission runs one branch chosen by q. Any selector outside 0 to 20 falls through to the
     * satisfaction-survey branch, so an unknown q expects a SatisfactionSurveyFragment as r.
     */
    override suspend fun emit(value: Any?) {
        when (q) {
            // Overwrites the holder with the latest snapshot, so only the most recent load states
            // are kept.
            0 -> {
                (r as e_2).d.value = value as LoadStatesSnapshot
            }
            1 -> {
                val foldingFeature = value as androidx.window.layout.g_2
                // When the callback reference is null, the new folding feature is dropped rather
                // than stored for later.
                val callback = (r as androidx.slidingpanelayout.widget.d_2).d
                if (callback != null) {
                    val layout = callback.owner as SlidingPaneLayout
                    layout.L = foldingFeature
                    // The bounds change is animated over 300 ms, and the transition is begun
                    // before requestLayout so that the following layout pass runs under it.
                    val transition: Transition = ChangeBounds()
                    transition.setDuration(300L)
                    transition.setInterpolator(PathInterpolators.create(0.2f, 0.0f, 0.0f, 1.0f))
                    DelayedTransitions.begin(layout, transition)
                    layout.requestLayout()
                }
            }
            2 -> {
                // Any Number is accepted and narrowed to Float, so a Double or Long loses
                // precision beyond Float range.
                val floatValue = (value as Number).toFloat()
                (r as FloatStateOwner).state.setFloat(floatValue)
            }
            3 -> {
                val session = r as TextInputSession
                // The emitted value is never read here, only the arrival of an emission. Below API
                // 34 the branch does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    StylusHandwritingApi34.prepareDelegation(session.inputMethodManager(), session.view as View)
                }
            }
            4 -> {
                val state = value as MessageDetailUiState
                val fragment = r as MessageDetailFragment
                // A non-null new-message count is stored on the shared view model, and a follow-up
                // task is launched in the view model scope with the message id from the fragment
                // arguments.
                val newCount = state.newMessageCount
                if (newCount != null) {
                    val viewModel = fragment.sharedViewModel
                    val args = fragment.args
                    viewModel.setNewCount(newCount)
                    viewModel.viewModelScope.launch(block = MessageCountTask(viewModel, args.messageId, null))
                }
                // The comment content is set only when an edited comment exists. On a submit error
                // the bottom sheet behaviour first receives J(0) and then K(4), and a null
                // behaviour skips both calls.
                if (state.editedComment != null) {
                    if (state.submitError) {
                        fragment.bottomSheetBehavior?.J(0)
                        fragment.bottomSheetBehavior?.K(4)
                    }
                    val composeView = fragment.binding.composeView
                    // The composition strategy is set before setContent, so the composition
                    // created by that call follows it.
                    composeView.setViewCompositionStrategy(LifecycleDisposalStrategy)
                    composeView.setContent { MessageCommentContent(state, fragment) }
                }
                // The message bar changes only while the fragment has an activity. An error shows
                // a new bar with a retry action; otherwise the old bar is dismissed and the field
                // set to null, so at most one bar is tracked.
                val activity = fragment.activity
                if (activity != null) {
                    val error = state.error
                    val messageBar = if (error != null) {
                        UiUtils.showMessage(fragment, ErrorMessages.describe(activity, error), 2132017245, error.onRetry)
                    } else {
                        fragment.messageBar?.dismiss(3)
                        null
                    }
                    fragment.messageBar = messageBar
                }
            }
            5 -> {
                // The value is a notification id, and the matching row is marked read in place
                // rather than by resubmitting the list.
                val notificationId = (value as Number).toInt()
                val fragment = r as NotificationsFragment
                val items = (fragment.binding.notificationList as SwipeToRefreshCustomRecyclerView).getItems()
                if (items != null) {
                    // Rows that are not ItemData, or whose data is another type, never match. For
                    // example, ids 4, 7 and 9 with value 7 give index 1.
                    val index = items.indexOfFirst { item ->
                        val data = (item as? ItemData)?.data
                        data is NotificationItemUiState && data.id == notificationId
                    }
                    if (index != -1) {
                        val notification = (fragment.binding.notificationList as SwipeToRefreshCustomRecyclerView)
                            .getItemAt(index) as NotificationItemUiState?
                        if (notification != null) {
                            notification.isUnread = false
                            // Only a view holder that the recycler view returns for that position
                            // is rebound; if none is returned, the as? cast yields null and only
                            // the item's flag changes.
                            val holder = (fragment.binding.notificationList as SwipeToRefreshCustomRecyclerView)
                                .getCustomRecyclerView()
                                .getRecyclerView()
                                .I(index) as? NotificationViewHolder
                            holder?.bind(notification)
                        }
                    }
                }
            }
            6 -> {
                val state = value as PollUiState
                val fragment = r as PollFragment
                // The counters flow is changed through update, and a null counters value stays
                // null because copy is applied only to a non-null value.
                val newCount = state.newCount
                if (newCount != null) {
                    val viewModel = fragment.sharedViewModel
                    val pollId = fragment.args.pollId
                    viewModel.counters.update { it?.copy(newCount = newCount) }
                    viewModel.viewModelScope.launch(block = PollCountTask(viewModel, pollId, null))
                }
                // A completed poll also launches a refresh task for the same poll id, so one
                // emission can launch both tasks.
                if (state.pollCompleted) {
                    val viewModel = fragment.sharedViewModel
                    val pollId = fragment.args.pollId
                    viewModel.viewModelScope.launch(block = PollRefreshTask(viewModel, pollId, null))
                }
            }
            7 -> {
                val interaction = value as InteractionEvent
                val interactions = r as StateList
                // Start events add themselves and end events remove the start event they carry, so
                // the list follows interactions that have begun and not yet ended. Any other
                // InteractionEvent subtype is ignored.
                when (interaction) {
                    is HoverEnterEvent -> interactions.add(interaction)
                    is HoverExitEvent -> interactions.remove(interaction.start)
                    is FocusEvent -> interactions.add(interaction)
                    is UnfocusEvent -> interactions.remove(interaction.start)
                    is PressEvent -> interactions.add(interaction)
                    is ReleaseEvent -> interactions.remove(interaction.start)
                    is CancelEvent -> interactions.remove(interaction.start)
                }
            }
            8 -> {
                // Keep the first value and stop the collection.
                (r as ValueRef).value = value
                // Throwing ends the collection after the first value, and the exception carries
                // this collector.
                throw FlowAbortException(this)
            }
            9 -> {
                // The emitted value is not read here; each emission only triggers work on the
                // tracker that the holder's reference yields.
                val holder = r as ReferenceHolder
                val reference = holder.reference as TrackerReference
                val tracker = reference.get() as Tracker?
                if (tracker == null) {
                    reference.clear()
                }
                // A tracker that is closed, or whose refresh with the reference's id, 0 and flow
                // returns false, is not notified.
                if (tracker != null) {
                    // The holder's reference is read again rather than reusing the earlier local.
                    val currentReference = holder.reference as TrackerReference
                    val id = currentReference.id
                    val flow = currentReference.flow
                    if (!tracker.closed && tracker.refresh(id, 0, flow)) {
                        tracker.notifyChanged()
                    }
                }
            }
            10 -> {
                // A null user info is ignored, so the drawer keeps the previous user.
                val userInfo = value as UserInfo?
                if (userInfo != null) {
                    val activity = r as MainActivity
                    val binding = activity.navigationDrawerBinding
                    binding.mUserInfo = userInfo
                    // Bit 1 of the dirty flags is set under the binding's lock. The binding then
                    // notifies property id 13 and requests a rebind.
                    synchronized(binding) {
                        binding.mDirtyFlags = binding.mDirtyFlags or 1L
                    }
                    binding.notifyPropertyChanged(13)
                    binding.requestRebind()
                    // A null header binding leaves only the drawer updated.
                    activity.headerBinding?.setUserInfo(userInfo)
                }
            }
            11 -> {
                val state = value as SettingsUiState
                val fragment = r as SettingsFragment.MainPreferenceFragment
                // Preferences are looked up by keys taken from string resources, and any
                // preference that is not found is skipped.
                fragment.findPreference<Preference>(fragment.getString(2132017559))?.summary = state.displayName
                fragment.findPreference<Preference>(fragment.getString(2132017561))?.summary = state.userName
                val amountPreference = fragment.findPreference<Preference>(fragment.getString(2132017564))
                if (amountPreference != null) {
                    // Null counters or a null credit show as 0.
                    val amount = state.counters?.credit?.amount ?: 0
                    val number: Double = amount.toDouble()
                    val roundType = RoundType.NONE
                    val locale = UiUtils.getLocale()
                    // The pattern groups digits and keeps up to ten fraction digits with no
                    // trailing zeros. For example, with an English locale 1234.5 gives 1,234.5,
                    // and -1234.5 gives - 1,234.5, or 1,234.5 - when the language is fa, before
                    // the digits are localized.
                    val format = NumberFormat.getNumberInstance(locale) as DecimalFormat
                    // Negative numbers put the sign after the digits for Persian.
                    format.applyPattern(
                        "#,###.##########;" + (if (locale.language == "fa") "#,###.########## -" else "- #,###.##########")
                    )
                    // With NONE the value is formatted without rounding. For 3.4, FLOOR, ROUND and
                    // CEIL would format 3, 3 and 4.
                    val summary = when (roundType) {
                        RoundType.FLOOR -> UiUtils.localizeDigits(format.format(floor(number)))
                        RoundType.ROUND -> UiUtils.localizeDigits(format.format(number.roundToInt().toDouble()))
                        RoundType.CEIL -> UiUtils.localizeDigits(format.format(ceil(number)))
                        else -> UiUtils.localizeDigits(format.format(number))
                    }
                    amountPreference.summary = summary
                }
                val countPreference = fragment.findPreference<Preference>(fragment.getString(2132017563))
                if (countPreference != null) {
                    val count = state.counters?.credit?.count ?: 0
                    countPreference.summary = UiUtils.formatNumber(count)
                }
                // Only a true flag changes the layout and icon; a false flag leaves whatever the
                // preference already has.
                if (state.updateAvailable) {
                    val preference = fragment.findPreference<Preference>(fragment.getString(2132017558))
                    if (preference != null) {
                        preference.layoutResource = 2131558560
                        preference.setIcon(2131230900)
                    }
                }
                val activity = fragment.activity
                if (activity != null) {
                    val error = state.error
                    val messageBar = if (error != null) {
                        UiUtils.showMessage(fragment, ErrorMessages.describe(activity, error), null, null)
                    } else {
                        fragment.messageBar?.dismiss(3)
                        null
                    }
                    fragment.messageBar = messageBar
                }
                // Counters replace the shared view model's whole value, after the preference
                // summaries have been written.
                val counters = state.counters
                if (counters != null) {
                    val viewModel = fragment.sharedViewModel
                    viewModel.counters.update { counters }
                }
            }
            12 -> {
                val state = value as ChangesHistoryUiState
                val fragment = r as ChangesHistoryFragment
                // Loading takes precedence over error, and error over items. The menu item's
                // visibility changes only when the items are shown.
                if (state.isLoading) {
                    fragment.binding.changesList.setState(LoadingState)
                } else {
                    val error = state.error
                    if (error != null) {
                        fragment.binding.changesList.setState(ErrorState(error))
                    } else {
                        fragment.binding.changesList.setItems(state.items)
                        fragment.menuItem?.setVisible(state.showMenuItem.value)
                    }
                }
            }
            // A closed channel throws out of emit and ends the collection, unlike selector 17.
            13 -> {
                (r as ProducerScope<Any?>).channel.send(value)
            }
            14 -> {
                val coordinator = r as LoadCoordinator
                // The value is ignored. Each emission launches a refresh until the coordinator's
                // state is a CompletedLoad, and after that emissions do nothing.
                if (coordinator.state.current() !is CompletedLoad) {
                    LoadCoordinator.launchRefresh(coordinator, true)
                }
            }
            15 -> a(value as IndexedEntry)
            16 -> {
                (r as SendChannel<Any?>).send(value)
            }
            17 -> b(value as PagingEvent)
            // The value must be Unit; any other type fails the cast.
            18 -> {
                (r as SignalChannel).signal(value as Unit)
            }
            19 -> {
                val state = value as TicketDetailUiState
                val fragment = r as TicketDetailFragment
                val items = state.items
                // Counts are pushed when either part is present, so the other part may be null.
                if (state.newCount != null || items != null) {
                    fragment.sharedViewModel.updateCounts(state.newCount, items)
                }
                // A solved ticket gets a prompt built from the ticket id in the arguments and the
                // state's number and subject. Any other status sets the no-prompt object, so
                // leaving the solved state withdraws the prompt.
                if (state.status == TicketStatus.SOLVED) {
                    val satisfaction = TicketSatisfaction(fragment.args.ticketId, state.number, state.subject)
                    fragment.sharedViewModel.setSatisfactionPrompt(
                        SatisfactionPrompt(satisfaction, FragmentCallback(fragment, satisfaction, 1))
                    )
                } else {
                    fragment.sharedViewModel.setSatisfactionPrompt(NoSatisfactionPrompt)
                }
            }
            20 -> {
                // A null list is ignored, and the list's contents are never read.
                if ((value as List<*>?) != null) {
                    val fragment = r as TicketFilterFragment
                    val viewModel = fragment.viewModel
                    val arguments = fragment.arguments
                    val request: TicketItemRequest? = if (arguments != null) {
                        // From API 34 the typed getter is used. Below that, isInstance turns a
                        // stored value of another type into null instead of failing the cast.
                        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 34) {
                            BundleHelper.getSerializable(arguments, "ticketItemRequest", TicketItemRequest::class.java)
                        } else {
                            val type = TicketItemRequest::class.java
                            val stored = arguments.getSerializable("ticketItemRequest")
                            if (type.isInstance(stored)) stored else null
                        }
                        serializable as TicketItemRequest?
                    } else {
                        null
                    }
                    // The filter is seeded from the request only once, and the initialized flag
                    // keeps later list emissions from overwriting the filter state.
                    if (!viewModel.initialized && request != null) {
                        val categories = viewModel.categories.value ?: emptyList()
                        val subject = request.subject?.trim() ?: ""
                        // For example, categories with ids 5 and 8 and a request category of 8
                        // give index 1 and selection 2, while an id not in the list gives 0.
                        val categoryIndex = categories.indexOfFirst { it.id == request.categoryId }
                        // Position 0 stands for "no category selected".
                        val selectedCategory = if (categoryIndex == -1) 0 else categoryIndex + 1
                        // Enum ordinals are used as positions, so reordering the status or
                        // priority constants changes which entries are selected.
                        val statusIndex = request.status.ordinal
                        val priorityIndex = request.priority.ordinal
                        // A null code or subject becomes an empty string, and surrounding
                        // whitespace is trimmed.
                        val code = request.code?.trim() ?: ""
                        val filter = TicketFilter(subject, selectedCategory, statusIndex, priorityIndex, code)
                        viewModel.filterState.value = filter
                        viewModel.initialized = true
                    }
                }
            }
            else -> {
                val state = value as SatisfactionSurveyUiState
                val fragment = r as SatisfactionSurveyFragment
                val countUpdate = state.countUpdate
                if (countUpdate != null) {
                    fragment.sharedViewModel.updateCounts(countUpdate.newCount, countUpdate.items)
                }
                val satisfaction = state.satisfaction
                if (satisfaction != null) {
                    // Hand the result to the previous non-graph back stack entry.
                    val iterator = android.support.v4.media.session.g_2.t(fragment).backStackEntries.reversed().iterator()
                    if (iterator.hasNext()) {
                        iterator.next()
                    }
                    val previousEntry = iterator.asSequence().firstOrNull { it.destination !is DestinationGraph }
                    if (previousEntry != null) {
                        previousEntry.savedState?.c(satisfaction, "satisfaction_ticket_info")
                    }
                    // The result is stored before the pop. After the pop, a task in the view model
                    // scope records the current time.
                    android.support.v4.media.session.g_2.t(fragment).popBackStack()
                    val viewModel = fragment.sharedViewModel
                    val currentTimeMillis = System.currentTimeMillis()
                    viewModel.viewModelScope.launch(block = SurveyTimestampTask(viewModel, currentTimeMillis, null))
                }
                // Same message bar handling as the message detail branch: an error shows a bar
                // with a retry action, otherwise the old bar is dismissed and the field cleared.
                val activity = fragment.activity
                if (activity != null) {
                    val error = state.error
                    val messageBar = if (error != null) {
                        UiUtils.showMessage(fragment, ErrorMessages.describe(activity, error), 2132017245, error.onRetry)
                    } else {
                        fragment.messageBar?.dismiss(3)
                        null
                    }
                    fragment.messageBar = messageBar
                }
            }
        }
    }
}
