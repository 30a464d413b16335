package app.support

import androidx.datastore.preferences.core.edit
import app.auth.AccountRepository
import app.user.datasource.UserLocalDataSource
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * The app's logout clean-up, taken out of the merged TaggedHolder (deleteTokenAndClearData):
 * the messaging token is dropped, the preference store is cleared, and the account is signed out
 * on the server (its session is cleared whether or not that call succeeds), each on its own
 * dispatcher.
 */
class LogoutCleaner(
    private val repository: AccountRepository,
    private val preferenceStore: UserLocalDataSource = repository.api,
) {

    suspend fun deleteTokenAndClearData() {
        // Failing to delete the messaging token does not stop the clean-up
        try {
            FirebaseMessaging.getInstance().deleteToken().await()
        } catch (e: Exception) {
        }

        withContext(preferenceStore.dispatcher) {
            preferenceStore.dataStore.edit { it.clear() }
        }

        withContext(repository.dispatcher) {
            repository.logout()
        }
    }
}
