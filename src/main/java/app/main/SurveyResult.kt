package app.main

/**
 * State of the ticket-detail toolbar menu: NONE shows no item, a TicketDetailMenu shows the
 * satisfaction item for its ticket.
 */
abstract class SurveyResult {
    companion object {
        @JvmField
        val NONE: SurveyResult = object : SurveyResult() {}
    }
}
