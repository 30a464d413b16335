package app.forward

import app.product2.ProductUiModel
import app.ticket2.TicketItemsRequest
import com.jaltetec.didgah.customerportal.ticket.filter.TicketFilterFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

/**
 * The filter form's product-list collector (the TicketFilterFragment case of the merged effect
 * lambdas): once the products have loaded, the request the list passed in "ticketItemRequest" is
 * shown in the form, its product as a position in the product list (0 is "no product"). It is
 * applied only once, so later list emissions keep what the user has since changed.
 */
class FilterRequestApplier(
    private val products: Flow<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val fragment: TicketFilterFragment,
) : suspend () -> Unit {
    private var applied = false

    override suspend fun invoke() {
        products.collect { value ->
            val list = value as List<*>? ?: return@collect
            val request = fragment.arguments?.getSerializable("ticketItemRequest") as? TicketItemsRequest
            if (applied || request == null) return@collect
            val productIndex = list.indexOfFirst { (it as ProductUiModel).productId == request.productId }
            fragment.getFilterViewModel().uiState.value = TicketFilterUiState(
                request.searchTitle?.trim() ?: "",
                if (productIndex == -1) 0 else productIndex + 1,
                request.searchStatus.ordinal,
                request.searchStatusReason.ordinal,
                request.searchTicketNumber?.trim() ?: "",
            )
            applied = true
        }
    }
}
