/*
 * Returns satisfaction data, preferring whatever repository.api already holds. Only when that
 * lookup yields null does it fetch from repository.client, save the wrapped response and return
 * it. Any exception thrown while fetching or saving becomes an ErrorResult.
 */
package app.ticket5

import app.api.ErrorResult
import app.api.Result
import app.api.SuccessResult
import app.auth.AccountRepository
import app.network.ApiService
import app.survey.SatisfactionDataResult

class SatisfactionDataLoader(private val repository: AccountRepository) {
    // Stored data wins; otherwise it is fetched and stored first.
    suspend fun load(): Result {
        return repository.api.getSatisfactionData()?.let { SuccessResult(it) } ?: loadAndStore()
    }

    private suspend fun loadAndStore(): Result {
        try {
            val response = repository.client.fetchSatisfactionData(
                user = ApiService.user,
                details = ApiService.details
            )
            val data = SatisfactionDataResult(response)
            // Saving happens before returning, so a failed save yields ErrorResult even though the
            // fetch succeeded.
            repository.api.saveSatisfactionData(data)
            return SuccessResult(SatisfactionDataResult(response))
        } catch (exception: Exception) {
            return ErrorResult(exception)
        }
    }
}
