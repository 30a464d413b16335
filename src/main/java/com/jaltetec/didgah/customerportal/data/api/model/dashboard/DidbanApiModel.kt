/*
 * Holds a heartbeat string, a preventive ticket count and the HDD, RAM and CPU sub-models. All are
 * nullable with null defaults.
 */
package com.jaltetec.didgah.customerportal.data.api.model.dashboard

data class DidbanApiModel(
    val LastHeartbeat: String? = null,
    val PreventiveTicketCount: Int? = null,
    val HDD: HddApiModel? = null,
    val RAM: RamApiModel? = null,
    val CPU: CpuApiModel? = null,
)
