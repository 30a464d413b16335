package app.window.core

/** What a failed check does when reported: throw, log, or nothing. */
internal enum class FailureMode { STRICT, LOG, QUIET }
