/*
 * One download source: a Url plus FA and EN provider labels.
 */
package com.jaltetec.didgah.customerportal.data.api.model.apprelease

data class DownloadApiModel(
    val Url:          String?,
    val ProviderFA:   String?,
    val ProviderEN:   String?
)
