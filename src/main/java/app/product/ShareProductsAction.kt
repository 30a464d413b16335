package app.product

import androidx.fragment.app.FragmentActivity
import app.api.SuccessResult
import app.product2.ProductUiModel
import com.jaltetec.didgah.customerportal.R

class ShareProductsAction(
    private val viewModel: TicketSubmitViewModel,
    private val activity: FragmentActivity
) {
    suspend operator fun invoke() {
        // Repository call to fetch products
        val products = ((viewModel.repository.fetchProducts() as? SuccessResult)?.data as? List<*>).orEmpty()
        
        // Update state with the fetched products
        viewModel.products = products
        
        // Create the list of product names for the UI
        val productNames = ArrayList<String>()
        // The prompt entry takes index 0, so each product sits one position later;
        // SubmitReviewAction subtracts 1 to map back.
        productNames.add(activity.getString(R.string.product_select))
        productNames.addAll(viewModel.products.map { (it as ProductUiModel).productName })
        
        viewModel.mutableItems.value = productNames
    }
}
