/*
 * Loads the product list cache-first on the IO dispatcher. fetchProducts returns the list stored
 * in the local user data source when there is one. Otherwise it requests the list from the API
 * with the stored token, caches the mapped list and returns it. Failures come back as an error
 * result instead of being thrown.
 */
package app.products

import app.network.ApiService
import app.api.ErrorResult
import app.api.Result
import app.api.SuccessResult
import app.product2.ProductUiModel
import app.user.datasource.UserLocalDataSource
import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel
import com.jaltetec.didgah.customerportal.data.api.model.product.ProductsResponseApiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository for the product information.
 */
class ProductRepository(
    private val apiService: ApiService,
    private val localDataSource: UserLocalDataSource
) {
    /** The ticket submit factory passes the two the other way round. */
    constructor(localDataSource: UserLocalDataSource, apiService: ApiService) : this(apiService, localDataSource)


    suspend fun fetchProducts(): Result = withContext(Dispatchers.IO) {
        val productsValue = localDataSource.getValue<List<ProductUiModel>>(
            UserLocalDataSource.productsKey
        )
        // A cached list skips the network call entirely, and nothing is revalidated.
        if (productsValue != null) {
            return@withContext SuccessResult(productsValue)
        }

        // Any failure from here on, remote or while caching, is reported as an error result.
        try {
            val token = ApiService.token
            val parameters = BasePostRequestApiModel().apply { setToken(token) }

            val response: ProductsResponseApiModel =
                apiService.getProducts(ApiService.productsPath, parameters)

            // A response without a Products field yields an empty list, which is still cached and
            // returned as success.
            val products = response.Products?.map { ProductUiModel(it) } ?: listOf()
            localDataSource.saveValue(UserLocalDataSource.productsKey, products)
            SuccessResult(products)
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }
}
