/*
 * Runs CollectNavigationEvents while the activity is STARTED, cancelling it on stop and restarting
 * it on the next start.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.jaltetec.didgah.customerportal.MainActivity

internal suspend fun observeActivityStartedCoroutine(activity: MainActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        CollectNavigationEvents(activity)
    }
}
