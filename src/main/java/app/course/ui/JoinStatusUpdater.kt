/*
 * Sends a join request for the state's course through the view model's repository and writes the
 * outcome into the state's join status. On an error, the status falls back to not joined and the
 * failure is passed to the error snackbar handler.
 */
package app.course.ui

import app.api.ErrorResult
import app.api.SuccessResult
import app.course.CourseJoinRequest
import app.course2.CourseJoinRequestCoroutine
import app.ui2.FailureResult

class JoinStatusUpdater(
    private val joinUseCase: CoursesViewModel,
    private val state: CourseUiState,
    private val errorChannel: ErrorSnackbarHandler,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        when (val result = CourseJoinRequestCoroutine(joinUseCase.repository, CourseJoinRequest(state.courseId))) {
            is SuccessResult -> state.joinStatus.value = JoinStatus.JOINED
            is ErrorResult -> {
                state.joinStatus.value = JoinStatus.NOT_JOINED
                errorChannel.invoke(FailureResult(result.exception, null, 4))
            }
        }
    }
}
