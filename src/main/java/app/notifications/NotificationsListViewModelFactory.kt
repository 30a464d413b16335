package app.notifications

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.message.AuthInterceptor

/**
 * Builds the notification list's view model over the shared notifications repository (the
 * NotificationsViewModel case of NotificationsViewModelFactory).
 */
class NotificationsListViewModelFactory(
    private val activity: FragmentActivity,
    private val notificationsRepository: AuthInterceptor
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(NotificationsViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
        }
        return NotificationsViewModel(activity, notificationsRepository) as T
    }
}
