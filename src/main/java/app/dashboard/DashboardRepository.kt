package app.dashboard

import app.api.ErrorResult
import app.api.Result
import app.api.SuccessResult
import app.network.ApiService
import app.ticket.FormRepository
import com.jaltetec.didgah.customerportal.data.api.model.dashboard.DashboardRequestApiModel
import kotlinx.coroutines.CoroutineDispatcher
import models.DashboardModel

/** The dispatcher the dashboard fetch runs on: the repository's IO dispatcher. */
val FormRepository.dispatcher: CoroutineDispatcher get() = ioDispatcher

/** Fetches the signed-in user's dashboard; any failure becomes an ErrorResult. */
suspend fun FormRepository.notifications(): Result =
    try {
        val request = DashboardRequestApiModel()
        request.setToken(ApiService.user)
        SuccessResult(DashboardModel(apiService.getDashboard(ApiService.user, request)))
    } catch (e: Exception) {
        ErrorResult(e)
    }
