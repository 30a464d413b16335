package app.main

import app.product.SuspendingFlowWrapper
import com.jaltetec.didgah.customerportal.MainActivity
import kotlinx.coroutines.flow.collectLatest

suspend inline fun CollectUserState(activity: MainActivity) {
    // Updates the navigation rail for each ticket detail, and a newer value cancels an unfinished
    // update.
    pg.u0_2.j(SuspendingFlowWrapper(activity.viewModel.ticketDetail, 2)).collectLatest {
        NavigationRailUpdater(activity, it)
    }
}
