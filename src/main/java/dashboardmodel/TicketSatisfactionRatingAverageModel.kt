package dashboardmodel

import com.jaltetec.didgah.customerportal.data.api.model.dashboard.TicketSatisfactionRatingAverageApiModel

/** The average satisfaction rating (as the server formats it) and how many ratings it covers. */
data class TicketSatisfactionRatingAverageModel(val average: String, val count: Int) {
    constructor(model: TicketSatisfactionRatingAverageApiModel) :
        this(model.SatisfactionRatingAverage, model.SatisfactionCount)
}
