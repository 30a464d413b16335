/*
 * Wraps a non-null list of version strings, though the list itself may be empty.
 */
package com.jaltetec.didgah.customerportal.data.api.model.version

data class AvailableVersionsApiModel(
    val availableVersions: List<String>
)
