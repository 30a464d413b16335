package dashboardmodel

import com.jaltetec.didgah.customerportal.data.api.model.dashboard.RamApiModel
import enums.ColorType

/** One RAM gauge of the server monitor: its value, label and status colour. */
data class RamModel(val value: String?, val label: String?, val colorType: ColorType?) {
    constructor(model: RamApiModel) : this(model.Value, model.Label, ColorType.of(model.ColorType))
}
