/*
 * Top-level release record that nests ReleaseApiModel entries and DownloadApiModel sources beside
 * FA and EN text.
 */
package com.jaltetec.didgah.customerportal.data.api.model.apprelease

/**
 * Every field is nullable, so callers must null-check each one.
 */
data class AppReleaseApiModel(
    val TitleFA:                 String?,
    val TitleEN:                 String?,
    val DescriptionFA:           String?,
    val DescriptionEN:           String?,
    val MinForceUpdateVersion:   Int?,
    val Releases:                List<ReleaseApiModel>?,
    val Downloads:               List<DownloadApiModel>?
)
