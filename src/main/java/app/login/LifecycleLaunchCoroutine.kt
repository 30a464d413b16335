/*
 * Collects update-check events while the login activity is at least started, passing each to a
 * ReleaseUpdateCheck built from the activity and navigation host.
 */
package app.login

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import app.release.UpdateChecker
import com.jaltetec.didgah.customerportal.user.account.LoginActivity
import kotlinx.coroutines.flow.collectLatest

internal class LifecycleLaunchCoroutine(
    private val activity: LoginActivity,
    private val fragment: NavHostFragment
) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collectLatest cancels a still-running handler when a newer event arrives.
            UpdateChecker.eventFlowReadOnly.collectLatest(ReleaseUpdateCheck(activity, fragment, null) as suspend (Any?) -> Unit)
        }
    }
}
