/*
 * Carries a file's id, name, size and link from the API.
 */
package com.jaltetec.didgah.customerportal.data.api.model

import androidx.annotation.Keep

@Keep data class FileApiModel(
    val Id: String?,
    val Name: String?,
    val Size: Long?,
    val Link: String?
)
