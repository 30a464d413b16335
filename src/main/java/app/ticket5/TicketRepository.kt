package app.ticket5

import app.network.ApiService
import app.ticket2.TicketItemsRequest
import app.user.datasource.UserLocalDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class TicketRepository(
    private val dataSource: UserLocalDataSource,
    val apiService: ApiService,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Restores the sort settings that sendStatusChange stores.
     */
    suspend fun loadItems(): TicketItemsRequest {
        val ticketItemsRequest = TicketItemsRequest()
        ticketItemsRequest.sortField = dataSource.getOptionTypes()
        ticketItemsRequest.sortType = dataSource.getSecondOptionTypes()
        return ticketItemsRequest
    }

    suspend fun sendStatusChange(request: TicketItemsRequest) {
        // sortField is stored by ordinal, so reordering its enum constants changes the meaning of
        // saved values.
        dataSource.saveValue(UserLocalDataSource.firstEnumKey, request.sortField.ordinal)
        dataSource.saveValue(UserLocalDataSource.secondEnumKey, request.sortType.value)
    }
}
