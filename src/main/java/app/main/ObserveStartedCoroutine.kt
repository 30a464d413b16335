package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.jaltetec.didgah.customerportal.MainActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeStartedCoroutine(activity: MainActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Only ids emitted while STARTED arrive here, and a new id cancels an unfinished
        // showMessageCoroutine.
        activity.viewModel.longFlow.collectLatest { ticketId ->
            showMessageCoroutine(activity, ticketId)
        }
    }
}
