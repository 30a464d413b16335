package app.notifications

import com.jaltetec.didgah.customerportal.notification.list.NotificationsFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects [flow] for [fragment]; [index] picks the handler that receives the values.
 */
internal class NotificationsCollector(
    val flow: pg.p0_2,
    val fragment: NotificationsFragment,
    val index: Int
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Any index outside 0..2 falls through to the refresh-completion handler.
        when (index) {
            0 -> {
                // Only this branch uses collect, so each value is handled to completion; the
                // others use collectLatest, which cancels a handler still running when a newer
                // value arrives.
                pg.u0_2.j(flow).collect(
                    androidx.paging.compose.b_2(5, fragment)
                )
            }
            1 -> {
                flow.collectLatest(
                    RefreshNotificationsContinuation(null, fragment)
                )
            }
            2 -> {
                flow.collectLatest(
                    NotificationsNavigationContinuation(null, fragment)
                )
            }
            else -> {
                flow.collectLatest(
                    NotificationsRefreshCompletion(null, fragment)
                )
            }
        }
    }
}
