/*
 * Holds a survey answer that can be serialized, built from a SatisfactionApiModel by copying Point
 * and Description and turning each option into a SatisfactionOption.
 */
package com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey

import androidx.annotation.Keep
import com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey.SatisfactionApiModel
import java.io.Serializable

@Keep
data class Satisfaction(
    val point: Int?,
    val description: String? = null,
    val options: List<SatisfactionOption>? = null
) : Serializable {

    /**
     * A null Options stays null rather than becoming an empty list, so callers can tell absent
     * options apart from none.
     */
    constructor(model: SatisfactionApiModel) :
            this(
                model.Point,
                model.Description,
                model.Options?.map { SatisfactionOption(it) }
            )
}
