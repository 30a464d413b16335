/*
 * While the activity is STARTED, passes each satisfaction value to TicketSatisfactionSaveCoroutine
 * with the navigation controller and hasTicket. collectLatest cancels an unfinished save when a
 * newer value arrives.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.jaltetec.didgah.customerportal.MainActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeFormStartedCoroutine(
    activity: MainActivity,
    formRepository: NavController,
    hasTicket: Boolean,
) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.viewModel.satisfaction.collectLatest {
            suspendCoroutineUninterceptedOrReturn { c -> TicketSatisfactionSaveCoroutine(activity, formRepository, null, hasTicket).invoke(it, c) }
        }
    }
}
