/*
 * Sends a mark-as-read call by converting the request to its API model, posting it to the
 * service's endpoint and wrapping the response in a SuccessResult. Any Exception, including a
 * failed cast, is returned as an ErrorResult rather than thrown.
 */
package app.notifications2

import app.api.ErrorResult
import app.api.Result
import app.api.SuccessResult
import app.message.AuthInterceptor
import app.network.ApiService
import com.jaltetec.didgah.customerportal.data.api.model.notification.MarkAsReadRequestApiModel
import notifications.MarkAsReadRequest
import notifications.MarkAsReadResult

suspend fun markAsRead(
    notificationsRepository: AuthInterceptor,
    markAsReadRequest: MarkAsReadRequest
): Result {
    try {
        val markAsReadRequestModel = markAsReadRequest.createRequest() as MarkAsReadRequestApiModel
        val response =
            notificationsRepository.apiService.markAsRead(ApiService.endpoint, markAsReadRequestModel)

        return SuccessResult(MarkAsReadResult(response))
    } catch (e: Exception) {
        return ErrorResult(e)
    }
}
