package app.ticket.satisfactionsurvey

import app.api.Result
import app.api.SuccessResult
import app.auth.AccountRepository
import app.satisfaction.SatisfactionRequestProvider
import app.survey.SatisfactionDataResult
import app.ticket5.SatisfactionDataLoader
import app.ticket5.TicketSatisfactionLoader
import app.user.datasource.UserLocalDataSource
import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.TicketSatisfaction
import ticket.satisfaction.TicketSatisfactionData

/**
 * Loads what the survey screen shows: the ticket's satisfaction (the one passed in, else fetched)
 * and the survey data (stored, else fetched), as a TicketSatisfactionData. The first failure is
 * returned as it is. A survey the app prompted by itself (shouldUpdateSatisfactionTime) keeps the
 * time it was shown, which the next current-condition call sends as LastTimeOfTicketSatisfaction.
 */
class TicketSatisfactionUseCase(private val repository: AccountRepository) {
    suspend fun load(ticketSatisfaction: TicketSatisfaction?, ticketId: String, shouldUpdateSatisfactionTime: Boolean): Result {
        val satisfaction = ticketSatisfaction?.let { SuccessResult(it) }
            ?: TicketSatisfactionLoader(repository, SatisfactionRequestProvider(ticketId)).load()
        if (satisfaction !is SuccessResult) return satisfaction
        val data = SatisfactionDataLoader(repository).load()
        if (data !is SuccessResult) return data
        if (shouldUpdateSatisfactionTime) repository.api.savePreference(UserLocalDataSource.satisfactionOptionsKey, System.currentTimeMillis().toString())
        return SuccessResult(TicketSatisfactionData(satisfaction.data as TicketSatisfaction, data.data as SatisfactionDataResult, null))
    }
}
