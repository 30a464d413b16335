/*
 * Holds product-loading state for a screen: the view model starts a single repository fetch when
 * it is created and exposes the outcome through a state flow.
 */
package app.forward

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.Result
import app.product2.ProductUiModel
import app.products.ProductRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TicketFilterViewModel(
    repository: ProductRepository
) : ViewModel() {

    /**
     * Stays null until the fetch completes.
     */
    val productsState = MutableStateFlow<Result<List<ProductUiModel>>?>(null)

    init {
        // Loads the products once and publishes the result to the state.
        viewModelScope.launch {
            productsState.value = repository.fetchProducts()
        }
    }
}
