/*
 * Turns a GamificationApiModel into a GamificationState by passing the whole model to the state's
 * constructor; a null model gives null rather than an empty state.
 */
package com.jaltetec.didgah.customerportal.data.api.model.currentcondition.gamifaction;

import app.model.condition.GamificationState;

public final class GamificationApiModelKt {

    public static final GamificationState get(GamificationApiModel gamificationApiModel) {

        GamificationState gamificationState;

        if (gamificationApiModel == null) {
            gamificationState = null;
        } else {
            GamificationState state = new GamificationState(gamificationApiModel);
            gamificationState = state;
        }
        return gamificationState;
    }


}
