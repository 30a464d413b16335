/*
 * Waits half a second, then requests the poll by id using the shared token and base URL. It wraps
 * the reply as a Poll in SuccessResult, and turns any thrown Exception into ErrorResult.
 */
package app.poll

import app.api.ErrorResult
import app.api.SuccessResult
import app.poll.model.Poll
import app.service.SchedulerFactory
import app.ticket.FormRepository
import com.jaltetec.didgah.customerportal.data.api.model.poll.PollRequestApiModel
import kotlinx.coroutines.delay

suspend fun fetchPollCoroutine(api: FormRepository, pollId: String): app.api.Result {
    delay(500)
    return try {
        val pollRequest = PollRequestApiModel(pollId)
        pollRequest.setToken(SchedulerFactory.token)
        SuccessResult(Poll(api.apiService.getPoll(SchedulerFactory.baseUrl, pollRequest)))
    } catch (exp: Exception) {
        ErrorResult(exp)
    }
}
