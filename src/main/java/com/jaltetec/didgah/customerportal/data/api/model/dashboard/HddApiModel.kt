/*
 * Holds one Hdd dashboard entry as three nullable strings, each defaulting to null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.dashboard

data class HddApiModel(val Value: String? = null, val Label: String? = null, val ColorType: String? = null)
