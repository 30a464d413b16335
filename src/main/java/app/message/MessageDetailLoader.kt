/*
 * Fetches one message's detail from the API after a half-second pause and wraps the outcome in a
 * Result. A request built from the message id and the shared ApiService token is sent to
 * ApiService.url, and the response becomes a MessageDetailModel inside a SuccessResult. Any
 * Exception is returned as an ErrorResult instead of being thrown.
 */
package app.message

import app.api.ErrorResult
import app.api.Result
import app.api.SuccessResult
import app.detail.MessageDetailModel
import app.network.ApiService
import com.jaltetec.didgah.customerportal.data.api.model.message.detail.MessageApiModel
import com.jaltetec.didgah.customerportal.data.api.model.message.detail.MessageDetailRequestApiModel
import kotlinx.coroutines.delay

/**
 * بارگذاری جزئیات یک پیام
 * @property messagesRepository مخزن پیام‌ها
 * @property messageId شناسه پیام مورد نظر
 */
class MessageDetailLoader(
    private val messagesRepository: AuthInterceptor,
    private val messageId: Int
) {
    /**
     * بارگذاری جزئیات پیام
     * @return نتیجه درخواست شامل جزئیات پیام
     */
    suspend operator fun invoke(): Result {
        delay(500)

        return try {

            val messageDetailApiRequest = MessageDetailRequestApiModel(
                MessageId = messageId
            )
            // The token is read from ApiService on each call, not when the loader is created.
            messageDetailApiRequest.token = ApiService.token
            val messageDetailApiResult : MessageApiModel =
                messagesRepository.apiService.getMessageDetail(
                    ApiService.url, messageDetailApiRequest
                )

            SuccessResult(MessageDetailModel(messageDetailApiResult))
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }
}
