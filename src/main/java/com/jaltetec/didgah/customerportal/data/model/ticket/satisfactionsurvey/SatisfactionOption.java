/*
 * Holds one immutable, serializable survey answer: a display title paired with an integer value.
 * It is built either directly or from its API model, with null API fields replaced by defaults.
 */
package com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey;

import androidx.annotation.Keep;

import com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey.SatisfactionOptionApiModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class SatisfactionOption implements Serializable {
    private final String title;
    private final int value;

    public SatisfactionOption(SatisfactionOptionApiModel apiModel) {
        // A missing API value becomes 0 and a missing title becomes "", so an API model with both
        // fields null yields value 0 and title "".
        this(
                apiModel.getValue() != null ? apiModel.getValue() : 0,
                apiModel.getTitle() == null ? "" : apiModel.getTitle()
        );
    }

    public SatisfactionOption(int value, String title) {
        // A null title fails here with an exception before any field is set.
        Intrinsics.checkNotNullParameter(title, "title");
        this.value = value;
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getValue() {
        return this.value;
    }
}
