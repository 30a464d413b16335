/*
 * Has the same shape as HddApiModel: three nullable strings, each defaulting to null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.dashboard

data class RamApiModel(val Value: String? = null, val Label: String? = null, val ColorType: String? = null)
