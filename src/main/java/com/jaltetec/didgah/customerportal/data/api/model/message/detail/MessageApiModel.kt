/*
 * Holds one message's detail, reusing count and poll form models; every field defaults to null, so
 * any subset can be given when constructing it.
 */
package com.jaltetec.didgah.customerportal.data.api.model.message.detail

import com.jaltetec.didgah.customerportal.data.api.model.currentcondition.CountApiModel
import com.jaltetec.didgah.customerportal.data.api.model.poll.FormApiModel

data class MessageApiModel(
        val Id: Int? = null,
        val Title: String? = null,
        val Type: Int? = null,
        val Summary: String? = null,
        val Description: String? = null,
        val TodoLink: String? = null,
        val Count: CountApiModel? = null,
        val Form: FormApiModel? = null
)
