/*
 * Carries a server error's required reference code, plus optional GUID, type and return value.
 */
package com.jaltetec.didgah.customerportal.data.api.model

import androidx.annotation.Keep

@Keep data class ServerErrorApiModel(
    val referenceSoftwareGuid: String?,
    val referenceCode: Int,
    val type: Int?,
    val returnValue: Any?,
)
