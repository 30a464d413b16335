package app.main

import app.main.UserHeaderCollector
import com.jaltetec.didgah.customerportal.MainActivity

class ObserveNavigationCoroutine (
    private val activity: MainActivity,
) {
    /**
     * Returns Nothing because collecting user never completes; it ends only by cancellation.
     */
    suspend operator fun invoke(): Nothing {
        val viewModel = activity.viewModel
        val collector = UserHeaderCollector(activity)
        viewModel.user.collect(collector)
    }
}
