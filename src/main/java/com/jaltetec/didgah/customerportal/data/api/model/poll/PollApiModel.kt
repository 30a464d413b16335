/*
 * Holds one poll as the API returns it. Every property is nullable and defaults to null, so any of
 * them may be absent.
 */
package com.jaltetec.didgah.customerportal.data.api.model.poll

import com.jaltetec.didgah.customerportal.data.api.model.currentcondition.CountApiModel

data class PollApiModel(
    val Id: Int? = null,
    val Title: String? = null,
    val Type: Int? = null,
    val Summary: String? = null,
    val Description: String? = null,
    val TodoLink: String? = null,
    val Count: CountApiModel? = null,
    val Form: FormApiModel? = null,
)
