/*
 * Maps a RamApiModel to a RamModel by passing the whole model to its constructor; null input
 * yields null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.dashboard;

import dashboardmodel.RamModel;

public final class RamApiModelKt {

    public static final RamModel get(RamApiModel ramApiModel) {

        RamModel ramModel;

        if (ramApiModel == null) {
            ramModel = null;
        } else {
            RamModel model = new RamModel(ramApiModel);
            ramModel = model;
        }
        return ramModel;

    }


}
