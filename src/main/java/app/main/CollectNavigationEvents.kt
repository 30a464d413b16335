package app.main

import com.jaltetec.didgah.customerportal.MainActivity
import kotlinx.coroutines.flow.collectLatest

suspend inline fun CollectNavigationEvents(activity: MainActivity) {
    // Each survey result sets up the ticket menu, and a newer result cancels an unfinished setup.
    activity.viewModel.surveyResult.collectLatest {
        TicketMenuSetupCoroutine(activity, it)
    }
}
