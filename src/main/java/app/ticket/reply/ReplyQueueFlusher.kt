package app.ticket.reply

// Signals the queue flow.
internal suspend fun replyQueueFlusher(fragment: ListViewModel) {
    // Unit carries no data, so collectors of the queue treat each emission as a bare signal.
    fragment.queue.emit(Unit)
}
