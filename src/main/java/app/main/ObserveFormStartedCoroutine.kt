package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.form.FormRepository
import com.jaltetec.didgah.customerportal.MainActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeFormStartedCoroutine(
    activity: MainActivity,
    formRepository: FormRepository,
    hasTicket: Boolean,
) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // A newer satisfaction cancels a save still running, and null values reach the save too.
        activity.viewModel.satisfaction.collectLatest {
            ticketSatisfactionSaveCoroutine(activity, formRepository, hasTicket, it)
        }
    }
}
