/*
 * Maps a CountApiModel to a CountState by handing the whole model to the CountState constructor;
 * null input returns null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.currentcondition;

import app.model.condition.CountState;

public final class CountApiModelKt {

    public static final CountState get(CountApiModel countApiModel) {

        CountState countState;

        if (countApiModel == null) {
            countState = null;
        } else {
            CountState state = new CountState(countApiModel);
            countState = state;
        }
        return countState;

    }


}
