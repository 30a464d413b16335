package app.ticket.reply

/** Send state of a reply row; a sent row has none. */
enum class SendStatus {
    SENDING,
    SENDING_FAILED,
}
