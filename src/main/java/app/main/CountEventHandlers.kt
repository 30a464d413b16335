package app.main

import app.model.condition.CountState

/** A notifications count from the tracker repository updates the notifications badge. */
fun HandleTrackerEvent(viewModel: SatisfactionViewModel, counts: CountState) =
    viewModel.setTicketContent(counts)

/** A messages count from the preferences repository updates the messages badge. */
fun HandlePreferencesEvent(viewModel: SatisfactionViewModel, counts: CountState) =
    viewModel.setTicketAttachment(counts)
