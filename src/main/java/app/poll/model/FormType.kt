package app.poll.model

/** Whether a form fills the screen or sits in a card. */
enum class FormType { FULL_SCREEN, CARD }
