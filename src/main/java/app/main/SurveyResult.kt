package app.main

/** State of the ticket-detail toolbar's satisfaction item; NONE hides it. */
enum class SurveyResult {
    NONE,
}
