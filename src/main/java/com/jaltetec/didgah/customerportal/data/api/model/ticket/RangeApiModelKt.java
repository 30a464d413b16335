/*
 * Returns a new SerializableMarker for any non-null RangeApiModel and null for null input.
 */
package com.jaltetec.didgah.customerportal.data.api.model.ticket;

import app.ticket2.SerializableMarker;

public final class RangeApiModelKt {

    public static final SerializableMarker get(RangeApiModel rangeApiModel) {

        SerializableMarker marker;

        if (rangeApiModel == null) {
            marker = null;
        } else {


            rangeApiModel.getStart();
            rangeApiModel.getEnd();

            // The marker is built without arguments, so it holds nothing taken from the model.
            SerializableMarker serializableMarker = new SerializableMarker();


            marker = serializableMarker;
        }
        return marker;

    }


}
