/*
 * Wraps an AdvertiseApiModel in a new AdvertiseState, passing the whole model to its constructor,
 * and returns null when the model is null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.currentcondition.advertise;

import app.model.condition.AdvertiseState;

public final class AdvertiseApiModelKt {

    public static final AdvertiseState get(AdvertiseApiModel advertiseApiModel) {

        AdvertiseState advertiseState;

        if (advertiseApiModel == null) {
            advertiseState = null;
        } else {
            AdvertiseState state = new AdvertiseState(advertiseApiModel);
            advertiseState = state;
        }
        return advertiseState;
    }


}
