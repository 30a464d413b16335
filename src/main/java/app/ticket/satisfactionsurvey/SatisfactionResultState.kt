package app.ticket.satisfactionsurvey

import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.Satisfaction

/** The rating a ticket already has, out of [levels] rating levels of the survey. */
class SatisfactionResultState(val title: String, val satisfaction: Satisfaction, val levels: Int) : SatisfactionFormUiState
