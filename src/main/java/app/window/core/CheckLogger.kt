package app.window.core

/** Receives the text of failed checks (handed to ValueCheckFailure, which logs under its own tag). */
internal interface CheckLogger
