package app.release

import android.content.Context
import app.api.ErrorResult
import app.api.Result
import app.api.SuccessResult
import app.ticket.FormRepository
import com.jaltetec.didgah.customerportal.data.model.apprelease.AppRelease
import kotlinx.coroutines.withContext

/**
 * Asks the server for the releases of [releaseSource] newer than [currentVersionCode]; any failure
 * becomes ErrorResult.
 */
suspend fun FormRepository.getAppRelease(
    context: Context,
    currentVersionCode: Int,
    releaseSource: ReleaseSource,
    token: String,
): Result = withContext(ioDispatcher) {
    try {
        SuccessResult(AppRelease(apiService.getAppRelease(token, currentVersionCode, releaseSource.name)))
    } catch (e: Exception) {
        ErrorResult(e)
    }
}
