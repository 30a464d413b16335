/*
 * Gets message text for the given failure from SessionTokenReader and shows it in the snackbar
 * host for a long duration, suspending until the snackbar is dismissed.
 */
package app.course.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import app.ui2.FailureResult

class LongSessionTokenLoader(
    private val repository: SnackbarHostState,
    private val context: Context,
    private val request: FailureResult,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val token = SessionTokenReader.readSessionToken(context, request)
        repository.showSnackbar(token, duration = SnackbarDuration.Long)
    }
}
