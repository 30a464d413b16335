/*
 * Holds a ticket's survey entry that can be serialized: the guid and title are copied from a
 * TicketSatisfactionApiModel, and the nested satisfaction is converted through the imported get().
 */
package com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey

import androidx.annotation.Keep
import com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey.TicketSatisfactionApiModel
import com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey.SatisfactionApiModelKt.get
import java.io.Serializable

/**
 * Serializing an instance also needs its nested Satisfaction to be serializable, so a change to
 * that class affects this one.
 */
@Keep
data class TicketSatisfaction(
    val guid: String?, val title: String?, val satisfaction: Satisfaction?
) : Serializable {

    /**
     * Satisfaction comes through the imported static get(), not the Satisfaction constructor.
     */
    constructor(model: TicketSatisfactionApiModel) : this(
        model.Guid,
        model.Title,
        get(model.Satisfaction)
    )
}
