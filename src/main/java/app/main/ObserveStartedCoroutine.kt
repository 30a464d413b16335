package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.jaltetec.didgah.customerportal.MainActivity
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun observeStartedCoroutine(activity: MainActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Only ids emitted while STARTED arrive here, and a new id cancels an unfinished
        // ShowMessageCoroutine.
        activity.viewModel.longFlow.collectLatest { ticketId ->
            suspendCoroutineUninterceptedOrReturn { c -> ShowMessageCoroutine(activity, null).invoke(ticketId, c) }
        }
    }
}
