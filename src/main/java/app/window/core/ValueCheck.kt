package app.window.core

/**
 * A check made on a value: withContext narrows it with a further condition, report settles the
 * outcome.
 */
internal abstract class ValueCheck {
    abstract fun withContext(context: String, body: (Any) -> Boolean): ValueCheck

    abstract fun report(): Any?

    companion object {
        /** The text a failed check reports: the message, then the value it was made on. */
        fun buildMessage(value: Any, message: String): String = "$message value: $value"
    }
}
