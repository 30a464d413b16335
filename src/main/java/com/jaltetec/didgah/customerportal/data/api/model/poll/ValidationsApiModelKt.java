/*
 * Maps a ValidationsApiModel to a Validations object by passing the whole model to its
 * constructor; a null model gives null, not empty validations.
 */
package com.jaltetec.didgah.customerportal.data.api.model.poll;

import app.poll.model.Validations;

public final class ValidationsApiModelKt {

    public static final Validations get(ValidationsApiModel validationsApiModel) {

        Validations validations;

        if (validationsApiModel == null) {
            validations = null;
        } else {
            Validations validations2 = new Validations(validationsApiModel);
            validations = validations2;
        }
        return validations;

    }


}
