/*
 * At startup, asks for the latest release relative to the installed version through a
 * FormRepository over the shared API service. On success it emits the release on UpdateChecker's
 * event flow and sets UpdateChecker.checked to false; on an error it sets checked to true.
 */
package app.release

import android.content.ContextWrapper
import app.api.ErrorResult
import app.api.SuccessResult
import app.scheduler.SchedulerFactory
import app.ticket.FormRepository
import com.jaltetec.didgah.customerportal.data.model.apprelease.AppRelease

class AppStartupChecker(private val wrapper: ContextWrapper) {
    suspend operator fun invoke() {
        val eventFlow = UpdateChecker.eventFlow

        // Shared API service, created once under a lock
        val apiService = SchedulerFactory.instance ?: synchronized(SchedulerFactory) {
            // Reading instance again inside the lock stops two callers that both saw null from
            // creating two services.
            SchedulerFactory.instance
                ?: SchedulerFactory.createApiService().also { SchedulerFactory.instance = it }
        }

        when (
            val response = FormRepository(apiService).getAppRelease(
                context = wrapper,
                currentVersionCode = currentVersion(wrapper),
                releaseSource = ReleaseSource.CUSTOMER_PORTAL_V2,
                token = SchedulerFactory.releaseToken
            )
        ) {
            is SuccessResult -> {
                eventFlow.emit( response.data as AppRelease)
                UpdateChecker.checked = false
            }

            is ErrorResult -> UpdateChecker.checked = true
        }
    }
}
