/*
 * Runs CollectUserState while the activity is at least STARTED. It is cancelled on stop and
 * restarted on the next start.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.jaltetec.didgah.customerportal.MainActivity

suspend inline fun StartedLifecycleCollector(activity: MainActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        CollectUserState(activity)
    }
}
