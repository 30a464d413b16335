/*
 * Maps a CpuApiModel to a CpuModel by passing the whole model to its constructor; null input
 * yields null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.dashboard;

import dashboardmodel.CpuModel;

public final class CpuApiModelKt {

    public static final CpuModel get(CpuApiModel cpuApiModel) {

        CpuModel cpuModel;

        if (cpuApiModel == null) {
            cpuModel = null;
        } else {
            CpuModel model = new CpuModel(cpuApiModel);
            cpuModel = model;
        }
        return cpuModel;

    }


}
