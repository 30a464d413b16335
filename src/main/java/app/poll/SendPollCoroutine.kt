/*
 * Waits half a second, builds the request from the provider and submits it, wrapping the reply in
 * SendPollResponse inside SuccessResult, or any Exception in ErrorResult.
 */
package app.poll

import app.api.ErrorResult
import app.api.SuccessResult
import app.poll.model.SendPollRequest
import app.poll.model.SendPollResponse
import app.service.SchedulerFactory
import app.ticket.FormRepository
import com.jaltetec.didgah.customerportal.data.api.model.poll.SendPollRequestApiModel
import kotlinx.coroutines.delay

suspend fun sendPollCoroutine(isNew: Boolean, api: FormRepository, requestProvider: SendPollRequest): app.api.Result {
    delay(500)
    return try {
        // A provider returning another type throws ClassCastException here, which ends up as
        // ErrorResult.
        val request = requestProvider.createRequest() as SendPollRequestApiModel
        // true calls sendPoll, false calls updatePoll, with the same request and base URL.
        val result = if (isNew)
            api.apiService.sendPoll(SchedulerFactory.baseUrl, request)
        else
            api.apiService.updatePoll(SchedulerFactory.baseUrl, request)
        SuccessResult(SendPollResponse(result))
    } catch (exp: Exception) {
        ErrorResult(exp)
    }
}
