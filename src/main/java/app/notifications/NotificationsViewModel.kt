/*
 * Exposes a paged notification list that the screen collects, and restarts it when asked. Each
 * value of the refresh counter builds a new Pager over a source from UiActionFunction kind 8.
 * flatMapLatest drops the previous pager's flow, and cachedIn keeps the latest pages in the view
 * model's scope, so a new collector gets them without loading again.
 */
package app.notifications

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.message.AuthInterceptor
import app.network.ApiServiceHolder
import app.notifications2.NotificationPagingSource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import notifications.NotificationsRequest

/**
 * The notification list: pages of 10 from the server, reloaded from page 1 on every [refresh].
 * [selection] is the selected row (position, target id), (-1, null) when none.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class NotificationsViewModel(
    @JvmField val activity: FragmentActivity,
    @JvmField val repository: AuthInterceptor
) : ViewModel() {
    @JvmField
    var selection: Pair<Int, String?> = Pair(-1, null)

    /**
     * The counter starts at 0, which builds the first pager. Each refresh stores a different
     * value, so the StateFlow emits again and a fresh pager starts.
     */
    private val refreshes = MutableStateFlow(0)

    @JvmField
    val state: Flow<PagingData<Any>> = refreshes.flatMapLatest {
        Pager(PagingConfig(10, 10, initialLoadSize = 10)) {
            app.ticket.UiActionFunction(8, repository, NotificationsRequest(1)).invoke() as NotificationPagingSource
        }.flow
    }.cachedIn(viewModelScope)

    fun refresh() {
        refreshes.value += 1
    }
}
