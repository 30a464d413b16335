/*
 * Maps an HddApiModel to an HddModel by passing the whole model to its constructor; null input
 * yields null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.dashboard;

import dashboardmodel.HddModel;

public final class HddApiModelKt {

    public static final HddModel get(HddApiModel hddApiModel) {

        HddModel hddModel;

        if (hddApiModel == null) {
            hddModel = null;
        } else {
            HddModel model = new HddModel(hddApiModel);
            hddModel = model;
        }
        return hddModel;

    }


}
