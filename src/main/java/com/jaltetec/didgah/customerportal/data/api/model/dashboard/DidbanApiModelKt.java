/*
 * Builds a DidbanModel from a DidbanApiModel by passing the whole model to its constructor, and
 * returns null when the input is null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.dashboard;

import dashboardmodel.DidbanModel;

public final class DidbanApiModelKt {

    public static final DidbanModel get(DidbanApiModel didbanApiModel) {

        DidbanModel didbanModel;

        if (didbanApiModel == null) {
            didbanModel = null;
        } else {
            DidbanModel model = new DidbanModel(didbanApiModel);
            didbanModel = model;
        }
        return didbanModel;

    }


}
