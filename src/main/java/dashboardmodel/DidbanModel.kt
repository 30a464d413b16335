/*
 * Converts the server's monitor model into the app's model field by field, turning the HDD, RAM
 * and CPU API models into gauge models through the get helpers beside those API models.
 */
package dashboardmodel

import com.jaltetec.didgah.customerportal.data.api.model.dashboard.CpuApiModelKt
import com.jaltetec.didgah.customerportal.data.api.model.dashboard.DidbanApiModel
import com.jaltetec.didgah.customerportal.data.api.model.dashboard.HddApiModelKt
import com.jaltetec.didgah.customerportal.data.api.model.dashboard.RamApiModelKt

/** The server monitor ("Didban") section: last heartbeat, preventive tickets and the three gauges. */
data class DidbanModel(
    val lastHeartbeat: String?,
    val preventiveTicketCount: Int?,
    val hdd: HddModel?,
    val ram: RamModel?,
    val cpu: CpuModel?,
) {
    /**
     * LastHeartbeat and PreventiveTicketCount are copied as given, nulls included.
     */
    constructor(model: DidbanApiModel) : this(
        model.LastHeartbeat,
        model.PreventiveTicketCount,
        HddApiModelKt.get(model.HDD),
        RamApiModelKt.get(model.RAM),
        CpuApiModelKt.get(model.CPU),
    )
}
