/*
 * Reduces ticketDetail to its notification and message counts and refreshes the navigation rail
 * only when that pair changes.
 */
package app.main

import kotlinx.coroutines.flow.map
import com.jaltetec.didgah.customerportal.MainActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend inline fun CollectUserState(activity: MainActivity) {
    // A null ticketDetail maps to null, which is also passed on; distinctUntilChanged drops
    // repeats, so (3, 1) followed by (3, 1) triggers one update.
    activity.viewModel.ticketDetail.map { it?.let { state -> Pair(state.notifications_count, state.messages_count) } }.distinctUntilChanged().collectLatest {
        suspendCoroutineUninterceptedOrReturn { c -> NavigationRailUpdater(activity, null).invoke(it, c) }
    }
}
