package app.ticket.satisfactionsurvey

import app.api.Result
import app.api.SuccessResult
import app.auth.AccountRepository
import app.satisfaction.SatisfactionRequestProvider
import app.survey.SatisfactionDataResult
import app.ticket5.SatisfactionDataLoader
import app.ticket5.TicketSatisfactionLoader
import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.TicketSatisfaction
import ticket.satisfaction.TicketSatisfactionData

/**
 * Loads what the survey screen shows: the ticket's satisfaction (the one passed in, else fetched)
 * and the survey data (stored, else fetched), as a TicketSatisfactionData. The first failure is
 * returned as it is.
 */
class TicketSatisfactionUseCase(private val repository: AccountRepository) {
    @Suppress("UNUSED_PARAMETER")
    suspend fun load(ticketSatisfaction: TicketSatisfaction?, ticketId: String, isRetry: Boolean): Result {
        val satisfaction = ticketSatisfaction?.let { SuccessResult(it) }
            ?: TicketSatisfactionLoader(repository, SatisfactionRequestProvider(ticketId)).load()
        if (satisfaction !is SuccessResult) return satisfaction
        val data = SatisfactionDataLoader(repository).load()
        if (data !is SuccessResult) return data
        return SuccessResult(TicketSatisfactionData(satisfaction.data as TicketSatisfaction, data.data as SatisfactionDataResult, null))
    }
}
