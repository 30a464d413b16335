package dashboardmodel

import com.jaltetec.didgah.customerportal.data.api.model.dashboard.HddApiModel
import enums.ColorType

/** One HDD gauge of the server monitor: its value, label and status colour. */
data class HddModel(val value: String?, val label: String?, val colorType: ColorType?) {
    constructor(model: HddApiModel) : this(model.Value, model.Label, ColorType.of(model.ColorType))
}
