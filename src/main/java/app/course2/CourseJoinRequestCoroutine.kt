package app.course2

import app.api.ErrorResult
import app.api.Result
import app.api.SuccessResult
import app.course.CourseJoinRequest
import app.network.ApiService
import app.ticket.FormRepository

/**
 * Any exception, including a failed request, becomes an ErrorResult; the response body is
 * discarded.
 */
suspend fun CourseJoinRequestCoroutine(dataSource: FormRepository, requestFactory: CourseJoinRequest): Result<Unit> =
        try {
            dataSource.apiService.execute(ApiService.endpoint, requestFactory.toApiModel())
            SuccessResult(Unit)
        } catch (e: Exception) {
            ErrorResult(e)
        }
