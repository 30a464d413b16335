/*
 * Holds the API service and dispatcher used by ticket loaders, and keeps the ticket list's sort
 * choice in UserLocalDataSource.
 */
package app.ticket5

import app.network.ApiService
import app.ticket2.TicketItemsRequest
import app.user.datasource.UserLocalDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class TicketRepository(
    private val dataSource: UserLocalDataSource,
    val apiService: ApiService,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend fun loadItems(): TicketItemsRequest {
        // Starts a request with only the last argument set, then fills the sort field and sort
        // order from the data source.
        val ticketItemsRequest = TicketItemsRequest(null, null, null, null, null, 31)
        ticketItemsRequest.sortField = dataSource.getSortField()
        ticketItemsRequest.sortType = dataSource.getSortOrder()
        return ticketItemsRequest
    }

    suspend fun sendStatusChange(request: TicketItemsRequest) {
        // Stores each enum's ordinal under its own key, field first, then order.
        dataSource.savePreference(UserLocalDataSource.firstOptionsSort, request.sortField.ordinal)
        dataSource.savePreference(UserLocalDataSource.secondOptionsSort, request.sortType.ordinal)
    }
}
