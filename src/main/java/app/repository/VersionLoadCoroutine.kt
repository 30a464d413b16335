package app.repository

import app.api.Result
import app.api.SchedulerFactory
import app.user.datasource.AvailableVersionsReader
import kotlinx.coroutines.withContext
import version.AvailableVersions

internal class VersionLoadCoroutine(private val repository: Repository) {
    suspend fun load(): Result<AvailableVersions> {
        val schedulers = repository.schedulers
        // The stored versions are used first; only when none are stored is the server asked.
        val result =
            withContext(schedulers.dispatcher) { AvailableVersionsReader.loadVersion(schedulers.dataStore) }
                ?.let { Result.Success(it) } ?: run {
                try {
                    // Any exception from the server fetch becomes Result.Error instead of
                    // propagating.
                    Result.Success(AvailableVersions(repository.dataSource.fetchAvailableVersions()))
                } catch (e: Exception) {
                    Result.Error(e)
                }
            }

        when (result) {
            is Result.Success -> {
                // Picks the highest available version, by natural ordering, that
                // Repository.versions also lists; empty when none match or the list is null.
                // Errors leave selectedVersion unchanged.
                SchedulerFactory.selectedVersion =
                    result.data.availableVersions?.sortedDescending()
                        ?.firstOrNull { Repository.versions.contains(it) } ?: ""
            }

            is Result.Error -> {}
        }
        return result
    }
}
