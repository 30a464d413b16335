/*
 * Fetches a login response through the AccountRepository in holder.first; with none it returns
 * false at once, otherwise it saves the token in SchedulerFactory and runs VersionLoadCoroutine on
 * the Repository's I/O dispatcher before returning true.
 */
package app.main

import app.auth.AccountRepository
import app.messaging.ParamsHolder
import app.repository.Repository
import app.repository.VersionLoadCoroutine
import app.scheduler.SchedulerFactory
import kotlinx.coroutines.withContext

class StoreTokenCoroutine(
    private val holder: ParamsHolder,
) {
    suspend operator fun invoke(): Boolean {
        val repository = holder.first as AccountRepository
        val tokenResponse = repository.api.getLoginResponse() ?: return false
        SchedulerFactory.token = tokenResponse.token
        val store = holder.second as Repository
        withContext(store.ioDispatcher) {
            VersionLoadCoroutine(store).load()
        }
        return true
    }
}
