/*
 * Holds a ticket status entry with a nullable Int Value and nullable strings, each defaulting to
 * null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.dashboard

data class TicketStatusApiModel(val Value: Int? = null, val Label: String? = null, val ColorType: String? = null)
