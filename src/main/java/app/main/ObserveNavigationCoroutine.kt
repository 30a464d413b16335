package app.main

import androidx.paging.compose.b_2
import com.jaltetec.didgah.customerportal.MainActivity

class ObserveNavigationCoroutine (
    private val activity: MainActivity,
) {
    /**
     * Returns Nothing because collecting user never completes; it ends only by cancellation.
     */
    suspend operator fun invoke(): Nothing {
        val viewModel = activity.viewModel
        val collector = b_2(10, activity)
        viewModel.user.collect(collector)
    }
}
