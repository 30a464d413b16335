/*
 * Builds an OptionModel from an OptionApiModel by passing the whole model to its constructor, and
 * returns null when the input is null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.poll;

import app.poll.model.OptionModel;

public final class OptionApiModelKt {

    public static final OptionModel get(OptionApiModel optionApiModel) {

        OptionModel optionModel;

        if (optionApiModel == null) {
            optionModel = null;
        } else {
            OptionModel model = new OptionModel(optionApiModel);
            optionModel = model;
        }
        return optionModel;

    }


}
