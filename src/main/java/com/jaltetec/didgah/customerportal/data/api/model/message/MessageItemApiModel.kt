/*
 * Holds one entry of a message list, with every field nullable.
 */
package com.jaltetec.didgah.customerportal.data.api.model.message

data class MessageItemApiModel(
        val Id: Int?,
        val Title: String?,
        val Summary: String?,
        val IsNew: Boolean?,
        val Date: String?
)
