package app.course.ui

import android.content.Context
import app.ui2.FailureResult

/** The text a snackbar shows for a failure: the server's message, else the exception's. */
object SessionTokenReader {
    fun readSessionToken(context: Context, failure: FailureResult): String =
        (failure.result.returnValue as? String)
            ?: failure.exception.localizedMessage
            ?: failure.exception.javaClass.simpleName
}
