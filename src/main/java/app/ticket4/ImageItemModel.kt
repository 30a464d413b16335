package app.ticket4

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.di.AppModule
import app.dispatch2.DataStoreProvider
import app.model.condition.AdvertiseState
import app.network.ApiService
import app.ticket2.TicketItemsRequest
import app.ticket5.TicketItemsPager
import app.user.datasource.UserLocalDataSource
import com.example.customrecyclerview.ItemData
import com.example.customrecyclerview.ListItem
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The ticket list's view model: the current search request (its sort restored from the stored
 * settings), the paged ticket rows for that request, the ticket picked in the list and the
 * server-driven advertisement card above the list.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ImageItemModel(application: Application) : AndroidViewModel(application) {

    private val dataSource = UserLocalDataSource(DataStoreProvider.getDataStore(application) as DataStore<Preferences>)

    @JvmField val apiService: ApiService = AppModule.provideApiService()

    @JvmField val uiStateFlow = MutableStateFlow(TicketsUiState(null, null, false))

    /** Set once the user closed the advertisement card; a closed card stays closed. */
    @JvmField var loaded = false

    /** The notification key of the last push the list followed, so each push opens its screen once. */
    @JvmField var pendingNotice: String? = null

    private val request = MutableStateFlow<TicketItemsRequest?>(null)

    val requestFlow: StateFlow<TicketItemsRequest?> = request

    private val mutableSelectedTicket = MutableStateFlow<String?>(null)

    /** The id of the ticket picked in the list, null while none is. */
    val selectedTicket: StateFlow<String?> = mutableSelectedTicket

    /** A new Pager of 20-ticket pages for each request; rows are TicketItemUiState items under date lines. */
    val tickets: Flow<PagingData<ListItem>> = request.filterNotNull().flatMapLatest { ticketItemsRequest ->
        Pager(PagingConfig(20, 20, initialLoadSize = 20)) { TicketItemsPager(apiService, ticketItemsRequest) }.flow
            .map { page -> TicketSeparators.insert(page.map { item -> ItemData(TicketRowMapper.map(application, item)) as ListItem }) }
    }.cachedIn(viewModelScope)

    init {
        viewModelScope.launch {
            val restored = TicketItemsRequest(null, null, null, null, null, 31)
            restored.sortField = dataSource.getSortField()
            restored.sortType = dataSource.getSortOrder()
            request.value = restored
        }
    }

    fun ticketItemsRequest(): TicketItemsRequest? = request.value

    fun getTicketItemsRequest(): TicketItemsRequest? = request.value

    /** Lists the tickets of [newRequest]; its sort is stored for the next start. */
    suspend fun updateRequest(newRequest: TicketItemsRequest) {
        dataSource.savePreference(UserLocalDataSource.firstOptionsSort, newRequest.sortField.ordinal)
        dataSource.savePreference(UserLocalDataSource.secondOptionsSort, newRequest.sortType.ordinal)
        request.value = newRequest
    }

    /**
     * Lists the tickets the filter form asked for. The form's request carries the default sort, so
     * the list keeps its current sort; a null request (no filter) lists all tickets.
     */
    fun load(filter: TicketItemsRequest?) {
        val current = request.value
        val next = filter ?: TicketItemsRequest(null, null, null, null, null, 31)
        if (current != null) {
            next.sortField = current.sortField
            next.sortType = current.sortType
        }
        request.value = next
    }

    fun selectTicket(ticketId: String?) {
        mutableSelectedTicket.value = ticketId
    }

    /** A null image hides the card. */
    fun setImageSource(imageUrl: String?) {
        uiStateFlow.value = TicketsUiState(imageUrl, uiStateFlow.value.linkUrl, imageUrl != null && !loaded)
    }

    /** The card shows the server's advertisement while it is on and the user has not closed it. */
    fun setAdvertiseState(state: AdvertiseState?) {
        val show = state?.status == true && !state.image.isNullOrEmpty() && !loaded
        uiStateFlow.value = TicketsUiState(state?.image, state?.link, show)
    }
}
