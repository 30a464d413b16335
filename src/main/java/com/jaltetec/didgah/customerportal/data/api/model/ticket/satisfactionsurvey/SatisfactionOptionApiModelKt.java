/*
 * Maps a satisfaction option API model to a SatisfactionOption through that class's constructor. A
 * null input yields null rather than an empty option.
 */
package com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey;

import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.SatisfactionOption;

public final class SatisfactionOptionApiModelKt {
    public static final SatisfactionOption get(SatisfactionOptionApiModel satisfactionOptionApiModel) {
        if (satisfactionOptionApiModel == null) return null;

        return new SatisfactionOption(satisfactionOptionApiModel);
    }
}
