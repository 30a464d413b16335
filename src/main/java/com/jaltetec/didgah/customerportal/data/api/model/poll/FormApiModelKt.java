/*
 * Maps a FormApiModel to a FormModel by passing the whole model to its constructor; null input
 * yields null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.poll;

import app.poll.model.FormModel;

public final class FormApiModelKt {

    public static final FormModel get(FormApiModel formApiModel) {

        FormModel formModel;

        if (formApiModel == null) {
            formModel = null;
        } else {
            FormModel model = new FormModel(formApiModel);
            formModel = model;
        }
        return formModel;

    }


}
