/*
 * Converts a satisfaction API model into the domain Satisfaction, and returns null instead of
 * building an object when the input is null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey;

import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.Satisfaction;

public final class SatisfactionApiModelKt {
    public static final Satisfaction get(SatisfactionApiModel satisfactionApiModel) {
        if (satisfactionApiModel == null) return null;

        return new Satisfaction(satisfactionApiModel);
    }
}
