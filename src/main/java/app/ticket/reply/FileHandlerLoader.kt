package app.ticket.reply

// Collects the files picked through the add-file handler.
internal suspend fun fileHandlerLoader(
    fragment: TicketReplyFragment
) {
    // Index 4 makes the collector act on the first picked file only.
    fragment.addFileHandler.urisFlow.collect(ReplyStateCollector(fragment, 4))
}
