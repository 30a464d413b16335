package app.survey

import com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey.RatingApiModel
import com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey.SatisfactionDataApiModel
import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.SatisfactionOption
import java.io.Serializable

/** The survey definition the server sends: its version and the rating levels with their options. */
data class SatisfactionDataResult(val id: Int?, val ratings: List<Rating>?) : Serializable {
    constructor(model: SatisfactionDataApiModel) : this(model.Version, model.Ratings?.map { Rating(it) })

    /** One rating level: id is its point, title its number of choices, description its label. */
    data class Rating(val id: Int?, val title: Int?, val description: String?, val options: List<SatisfactionOption>?) : Serializable {
        constructor(model: RatingApiModel) : this(model.Point, model.NumberOfChoices, model.Label, model.Options?.map { SatisfactionOption(it) })
    }
}
