/*
 * Collects the view model's updateRelease flow, handing each value and the raw continuation to one
 * AppUpdateCheck; collectLatest cancels a check still suspended when a newer value arrives.
 */
package app.main

import androidx.navigation.NavController
import app.release.UpdateChecker
import com.jaltetec.didgah.customerportal.MainActivity
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class LoadAppDataCoroutine (
    private val activity: MainActivity,
    private val navController: NavController,
) {
    suspend operator fun invoke() {
        val flow = activity.viewModel.updateRelease
        val block = AppUpdateCheck(activity, navController, null)
        flow.collectLatest { suspendCoroutineUninterceptedOrReturn { c -> block.invoke(it, c) } }
    }
}
