package dashboardmodel

import com.jaltetec.didgah.customerportal.data.api.model.dashboard.CpuApiModel
import enums.ColorType

/** One CPU gauge of the server monitor: its value, label and status colour. */
data class CpuModel(val value: Int?, val label: String?, val colorType: ColorType?) {
    constructor(model: CpuApiModel) : this(model.Value, model.Label, ColorType.of(model.ColorType))
}
