package app.forward

import android.content.Context
import app.product2.ProductUiModel
import com.jaltetec.didgah.customerportal.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The filter form's product dropdown items: "all products" first (position 0, no product filter),
 * then the loaded products' names in list order; nothing while the products are not loaded.
 */
class ProductNamesFlow(
    private val products: Flow<*>,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        products.collect { value ->
            val list = value as List<*>? ?: return@collect
            collector.emit(listOf(context.getString(R.string.all_products)) + list.map { (it as ProductUiModel).productName })
        }
    }
}
