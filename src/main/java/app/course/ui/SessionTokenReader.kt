package app.course.ui

import android.content.Context
import app.ui2.FailureResult
import errors.ErrorMessages

/** The text a snackbar shows for a failure: the server's message, else the generic error. */
object SessionTokenReader {
    fun readSessionToken(context: Context, failure: FailureResult): String =
        (failure.result.returnValue as? String) ?: ErrorMessages.getErrorText(context, failure.exception)
}
