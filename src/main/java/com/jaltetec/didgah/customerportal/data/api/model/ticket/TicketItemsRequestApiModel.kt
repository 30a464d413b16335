/*
 * Carries the optional filters, sort settings and page number for a ticket list request. Every
 * filter and sort value defaults to null, and the class extends BasePostRequestApiModel.
 */
package com.jaltetec.didgah.customerportal.data.api.model.ticket

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel

data class TicketItemsRequestApiModel(
    val SearchTitle: String? = null,
    val ProductId: String? = null,
    val SearchStatus: String? = null,
    val SearchStatusReason: String? = null,
    val SearchTicketNumber: String? = null,
    val SortField: Int? = null,
    val SortType: Int? = null,
    val CurrentPageNumber: Int = 1
) : BasePostRequestApiModel()
