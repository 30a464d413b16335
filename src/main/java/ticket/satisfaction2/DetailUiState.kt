/*
 * Holds one immutable snapshot of the ticket detail screen. The view model replaces it through
 * copy, setting isLoading and clearing the failure before each load, and both tabs read the same
 * instance.
 */
package ticket.satisfaction2

import app.model.condition.CountState
import app.ticket2.TicketStatus2
import app.ui2.FailureResult
import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.Satisfaction

/** The ticket detail screen: loading, a failure with its retry, or the ticket's main information. */
data class DetailUiState(
    val isLoading: Boolean = false,
    val failureResult: FailureResult? = null,
    val notificationsCountResult: CountState? = null,
    val readNotifications: List<Int>? = null,
    val customerName: String? = null,
    val createdOn: String? = null,
    val modifiedOn: String? = null,
    @JvmField val satisfaction: Satisfaction? = null,
    @JvmField val title: String? = null,
    val product: String? = null,
    @JvmField val status: String? = null,
    val ticketNumber: String? = null,
    val statusReason: String? = null,
    @JvmField val description: String? = null,
    val statusCode: TicketStatus2? = null,
) {
    // The names the main-information binding (SatisfactionSurveyBinding) reads, one per text view.
    @JvmField val loading: Boolean = isLoading
    /**
     * Each alias is computed at construction from its source property, so copy keeps them in step:
     * copy(product = x) also gives category x.
     */
    @JvmField val error: FailureResult? = failureResult
    @JvmField val ticketStatus: TicketStatus2? = statusCode
    @JvmField val subtitle: String? = ticketNumber
    @JvmField val date: String? = createdOn
    /**
     * detail shows the modified date, not the description.
     */
    @JvmField val detail: String? = modifiedOn
    @JvmField val category: String? = product
    @JvmField val owner: String? = customerName
    @JvmField val reason: String? = statusReason
}
