/*
 * Hands each surveyResult value to TicketMenuSetupCoroutine; collectLatest cancels an unfinished
 * handler as soon as a newer value arrives.
 */
package app.main

import com.jaltetec.didgah.customerportal.MainActivity
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend inline fun CollectNavigationEvents(activity: MainActivity) {
    activity.viewModel.surveyResult.collectLatest {
        suspendCoroutineUninterceptedOrReturn { c -> TicketMenuSetupCoroutine(activity, null).invoke(it, c) }
    }
}
