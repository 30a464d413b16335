package app.repository

import app.api.ErrorResult
import app.api.Result
import app.api.SchedulerFactory
import app.api.SuccessResult
import kotlinx.coroutines.withContext
import version.AvailableVersions

internal class VersionLoadCoroutine(private val repository: Repository) {
    suspend fun load(): Result {
        val schedulers = repository
        // The stored versions are used first; only when none are stored is the server asked.
        val result =
            withContext(schedulers.ioDispatcher) { schedulers.store.getAvailableVersions() as AvailableVersions? }
                ?.let { SuccessResult(it) } ?: run {
                try {
                    // Any exception from the server fetch becomes ErrorResult instead of
                    // propagating.
                    SuccessResult(AvailableVersions(repository.settings.fetchAvailableVersions()))
                } catch (e: Exception) {
                    ErrorResult(e)
                }
            }

        when (result) {
            is SuccessResult -> {
                // Picks the highest available version, by natural ordering, that
                // Repository.versions also lists; empty when none match or the list is null.
                // Errors leave selectedVersion unchanged.
                SchedulerFactory.selectedVersion =
                    (result.data as AvailableVersions).availableVersions?.sortedDescending()
                        ?.firstOrNull { Repository.versions.contains(it) } ?: ""
            }

            is ErrorResult -> {}
        }
        return result
    }
}
