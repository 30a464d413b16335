package app.window.core

import android.util.Log
import app.calendar.ApiException

internal class ValueCheckFailure(
    val value: Any,
    val message: String,
    logger: CheckLogger,
    val mode: FailureMode
) : ValueCheck() {

    /**
     * Built once in init, so report() in STRICT mode throws the same instance each time.
     */
    val error: ApiException

    init {
        val text = ValueCheck.buildMessage(value, message)

        val apiException = ApiException(text)
        // Leave out the first two stack frames.
        apiException.stackTrace = apiException.stackTrace.drop(2).toTypedArray()

        this.error = apiException
    }

    /**
     * Returns itself unchanged: after a failure, further context checks are skipped and body is
     * never invoked.
     */
    override fun withContext(
        context: String,
        body: (Any) -> Boolean
    ): ValueCheck {
        return this
    }

    override fun report(): Any? {
        when (mode) {
            FailureMode.STRICT -> throw error
            FailureMode.LOG -> Log.d("p", ValueCheck.buildMessage(value, message))
            FailureMode.QUIET -> {}
        }
        // Returns null in each mode that does not throw.
        return null
    }
}
