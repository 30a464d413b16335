/*
 * Suspending body that collects flow for a fragment, with index choosing the handler. Index 0
 * passes only values that differ from the previous one to a NotificationReadRowCollector. Indexes
 * 1 and 2, and any other value, use collectLatest, so a new value cancels the handler still
 * running for the previous one.
 */
package app.notifications

import com.jaltetec.didgah.customerportal.notification.list.NotificationsFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Collects [flow] for [fragment]; [index] picks the handler that receives the values.
 */
internal class NotificationsCollector(
    val flow: kotlinx.coroutines.flow.Flow<Any?>,
    val fragment: NotificationsFragment,
    val index: Int
) : suspend () -> Unit {

    override suspend fun invoke() {
        when (index) {
            0 -> {
                flow.distinctUntilChanged().collect(
                    NotificationReadRowCollector(fragment)
                )
            }
            1 -> {
                flow.collectLatest(
                    RefreshNotificationsContinuation(null, fragment) as suspend (Any?) -> Unit
                )
            }
            2 -> {
                flow.collectLatest(
                    NotificationsNavigationContinuation(null, fragment) as suspend (Any?) -> Unit
                )
            }
            else -> {
                // Every index other than 0, 1 and 2 lands here.
                flow.collectLatest(
                    NotificationsRefreshCompletion(null, fragment) as suspend (Any?) -> Unit
                )
            }
        }
    }
}
