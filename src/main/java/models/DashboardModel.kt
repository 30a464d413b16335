/*
 * Holds the dashboard as the screen uses it, built from the server's API model by the secondary
 * constructor; each field stays null when its section is absent, so callers check every field.
 */
package models

import com.jaltetec.didgah.customerportal.data.api.model.dashboard.DashboardApiModel
import com.jaltetec.didgah.customerportal.data.api.model.dashboard.DidbanApiModelKt
import com.jaltetec.didgah.customerportal.data.api.model.dashboard.PaymentStatusOfContractApiModelKt
import com.jaltetec.didgah.customerportal.data.api.model.dashboard.TicketSatisfactionRatingAverageApiModelKt
import com.jaltetec.didgah.customerportal.data.api.model.dashboard.TicketStatusApiModelKt
import com.jaltetec.didgah.customerportal.data.model.dashboard.PaymentStatusOfContract
import com.jaltetec.didgah.customerportal.data.model.dashboard.TicketStatus
import dashboardmodel.DidbanModel
import dashboardmodel.TicketSatisfactionRatingAverageModel

/**
 * The dashboard in the order it is drawn: ticket statuses, server monitor, remaining days of
 * support, contract payment statuses, satisfaction average. A section the server left out is null.
 */
data class DashboardModel(
    @JvmField val firstItems: ArrayList<TicketStatus>?,
    @JvmField val didban: DidbanModel?,
    @JvmField val count: Int?,
    @JvmField val secondItems: ArrayList<PaymentStatusOfContract>?,
    @JvmField val ratingAverage: TicketSatisfactionRatingAverageModel?,
) {
    /**
     * Converts each API section with its Kt get converter. The two lists use mapNotNullTo, so an
     * entry whose converter returns null is dropped, and a missing list stays null rather than
     * empty; for example, three ticket statuses of which one converts to null give a list of two.
     */
    constructor(model: DashboardApiModel) : this(
        model.TicketStatus?.mapNotNullTo(ArrayList()) { TicketStatusApiModelKt.get(it) },
        DidbanApiModelKt.get(model.Didban),
        model.RemainingDaysOfSupportContract,
        model.PaymentStatusOfContracts?.mapNotNullTo(ArrayList()) { PaymentStatusOfContractApiModelKt.get(it) },
        TicketSatisfactionRatingAverageApiModelKt.get(model.TicketSatisfactionRatingAverage),
    )
}
