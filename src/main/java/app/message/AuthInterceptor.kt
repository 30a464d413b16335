package app.message

import app.model.condition.CountState
import app.network.ApiService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Messages (kind 0) or notifications (kind 1) repository: holds the api and passes on each
 * count a page load reports, so the shared view model can update its badges.
 */
class AuthInterceptor(val apiService: ApiService, val kind: Int) {
    @JvmField val appConfig: ApiService = apiService
    @JvmField val b: CoroutineDispatcher = Dispatchers.IO
    private val counts = MutableSharedFlow<CountState>(replay = 1)
    val events: SharedFlow<CountState> = counts
    val countStore: AuthInterceptor get() = this
    val countDataSource: AuthInterceptor get() = this

    suspend fun update(count: CountState) = counts.emit(count)
    suspend fun saveCount(count: CountState) = counts.emit(count)
}
