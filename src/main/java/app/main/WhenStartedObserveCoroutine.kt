/*
 * Collects the user flow through ObserveNavigationCoroutine only while the activity is STARTED,
 * restarting collection after each stop.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.jaltetec.didgah.customerportal.MainActivity

class WhenStartedObserveCoroutine(
    private val activity: MainActivity,
) {
    suspend operator fun invoke() {
        val state = Lifecycle.State.STARTED
        val block = ObserveNavigationCoroutine(activity)
        activity.repeatOnLifecycle(state) { block() }
    }
}
