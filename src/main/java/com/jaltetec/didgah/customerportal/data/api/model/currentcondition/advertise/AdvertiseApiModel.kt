/*
 * Holds three nullable fields: a Status flag and the Image and Link strings.
 */
package com.jaltetec.didgah.customerportal.data.api.model.currentcondition.advertise

data class AdvertiseApiModel(
    val Status: Boolean?,
    val Image: String?,
    val Link: String?
)
