/*
 * One entry of AppReleaseApiModel.Releases, with FA and EN change lists.
 */
package com.jaltetec.didgah.customerportal.data.api.model.apprelease

data class ReleaseApiModel(
    val VersionNumber: Int?,
    val ReleaseDate:   String?,
    val ChangeSetFA:   List<String>?,
    val ChangeSetEN:   List<String>?
)
