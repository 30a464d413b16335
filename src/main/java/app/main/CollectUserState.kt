package app.main

import app.product.SuspendingFlowWrapper
import com.jaltetec.didgah.customerportal.MainActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend inline fun CollectUserState(activity: MainActivity) {
    // Updates the navigation rail for each ticket detail, and a newer value cancels an unfinished
    // update.
    SuspendingFlowWrapper(activity.viewModel.ticketDetail, 2).distinctUntilChanged().collectLatest {
        suspendCoroutineUninterceptedOrReturn { c -> NavigationRailUpdater(activity, null).invoke(it, c) }
    }
}
