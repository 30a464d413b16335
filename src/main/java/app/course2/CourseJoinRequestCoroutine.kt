/*
 * Sends the course join request built by the factory through the repository's api service and
 * returns a Result: a completed call gives a success carrying Unit, and any thrown exception
 * becomes an ErrorResult.
 */
package app.course2

import app.api.ErrorResult
import app.api.Result
import app.api.SuccessResult
import app.course.CourseJoinRequest
import app.network.ApiService
import app.ticket.FormRepository
import com.jaltetec.didgah.customerportal.data.api.model.course.CourseJoinRequestApiModel

suspend fun CourseJoinRequestCoroutine(dataSource: FormRepository, requestFactory: CourseJoinRequest): Result =
        try {
            dataSource.apiService.execute(ApiService.endpoint, requestFactory.createRequest() as CourseJoinRequestApiModel)
            SuccessResult(Unit)
        } catch (e: Exception) {
            ErrorResult(e)
        }
