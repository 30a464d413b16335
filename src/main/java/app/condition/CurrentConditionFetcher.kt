/*
 * Fetches the current condition for an optional user with one call on the account repository's
 * client, then maps the response's five parts into a CurrentConditionState wrapped in a
 * SuccessResult. The request carries the scheduler factory's authorization and token, both read at
 * call time. Any exception from the call or from the mapping is returned as an ErrorResult instead
 * of being thrown.
 */
package app.condition

import app.api.ErrorResult
import app.api.Result
import app.api.SuccessResult
import app.model.condition.CurrentConditionState
import app.auth.AccountRepository
import app.scheduler.SchedulerFactory
import com.jaltetec.didgah.customerportal.data.api.model.currentcondition.CurrentConditionRequestApiModel
import com.jaltetec.didgah.customerportal.data.api.model.currentcondition.CountApiModelKt.get as toCountState
import com.jaltetec.didgah.customerportal.data.api.model.currentcondition.advertise.AdvertiseApiModelKt.get as toAdvertiseState
import com.jaltetec.didgah.customerportal.data.api.model.currentcondition.gamifaction.GamificationApiModelKt.get as toGamificationState
import com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey.TicketSatisfactionApiModelKt.get as toTicketSatisfaction

class CurrentConditionFetcher(
    private val repository: AccountRepository,
    private val userId: Long?,
) {
    suspend operator fun invoke(): Result =
        try {
            val token = SchedulerFactory.token
            val response = repository.client.getCurrentCondition(
                SchedulerFactory.authorization,
                CurrentConditionRequestApiModel(userId?.toString()).also {
                    it.token = token
                },
            )
            SuccessResult(
                CurrentConditionState(
                    toCountState(response.NotificationsCount),
                    toCountState(response.MessagesCount),
                    toGamificationState(response.Gamification),
                    toTicketSatisfaction(response.LastUnratedTicket),
                    toAdvertiseState(response.Advertise),
                ),
            )
        } catch (e: Exception) {
            // Because the mapping sits inside the try, a response that fails to map is reported
            // the same way as a failed call.
            ErrorResult(e)
        }
}
