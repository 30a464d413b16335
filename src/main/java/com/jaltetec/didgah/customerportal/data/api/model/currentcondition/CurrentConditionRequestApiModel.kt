/*
 * Extends BasePostRequestApiModel with one nullable field, LastTimeOfTicketSatisfaction, which is
 * kept as a string and not a parsed time.
 */
package com.jaltetec.didgah.customerportal.data.api.model.currentcondition

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel

data class CurrentConditionRequestApiModel(
    val LastTimeOfTicketSatisfaction: String?
) : BasePostRequestApiModel()
