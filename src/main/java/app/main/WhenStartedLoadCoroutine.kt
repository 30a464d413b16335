/*
 * Runs LoadAppDataCoroutine whenever the activity is at least STARTED; repeatOnLifecycle cancels
 * it on stop, restarts it on start and returns once destroyed.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import com.jaltetec.didgah.customerportal.MainActivity

class WhenStartedLoadCoroutine(
    private val activity: MainActivity,
    private val navController: NavController,
) {
    suspend operator fun invoke() {
        val state = Lifecycle.State.STARTED
        val block = LoadAppDataCoroutine(activity, navController)
        activity.repeatOnLifecycle(state) { block() }
    }
}
