/*
 * Represents a ticket status on the dashboard as a numeric value, a label and a ColorType, created
 * directly or from a TicketStatusApiModel. The API constructor copies the value and label and
 * resolves the raw color string by scanning ColorType constants. writeToParcel writes the nullable
 * value and color behind 0/1 flags, with the color written as its enum name.
 */
package com.jaltetec.didgah.customerportal.data.model.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.common.ValueProvider;

import enums.ColorType;

import com.jaltetec.didgah.customerportal.data.api.model.dashboard.TicketStatusApiModel;

import java.util.Objects;

import parcel.DashboardParcelCreators;

public final class TicketStatus implements Parcelable {

    public TicketStatus(final Integer value, final String label,
                        final ColorType colorType) {
        this.value = value;
        this.label = label;
        this.colorType = colorType;
    }

    public TicketStatus(@NonNull final TicketStatusApiModel ticketStatusApiModel) {
        super();
        // Value and label are copied unchanged. A null value is allowed and is later parcelled as
        // a bare 0 flag.
        this.value = ticketStatusApiModel.getValue();
        this.label = ticketStatusApiModel.getLabel();

        final String colorTypeStr = ticketStatusApiModel.getColorType();
        ColorType matchedColorType = null;
        if (colorTypeStr != null) {
            // First color type whose value matches the raw string
            for (final ColorType candidate : ColorType.values()) {
                if (candidate instanceof ValueProvider && Objects.equals(candidate.getValue(), colorTypeStr)) {
                    matchedColorType = candidate;
                    break;
                }
            }
        }
        // Left null when the API string is null or matches no constant's value, so a color string
        // the enum does not recognise is dropped here rather than rejected.
        this.colorType = matchedColorType;
    }

    // Shared creator; index 12 builds a TicketStatus
    public final static Creator<TicketStatus> CREATOR =
            new DashboardParcelCreators(12);

    public final Integer value;
    public final String label;
    public final ColorType colorType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The order is value flag and value, label, then color flag and name. For example, value
        // 2, label Open and one color write 1, 2, Open, 1, and the color's name. The reader must
        // use the same order.
        if (this.value == null) dest.writeInt(0);
        else {
            dest.writeInt(1);
            dest.writeInt(this.value);
        }

        dest.writeString(this.label);

        if (this.colorType == null) dest.writeInt(0);
        else {
            dest.writeInt(1);
            // Writes name() rather than the API value, so reading back must resolve the enum by
            // name.
            dest.writeString(this.colorType.name());
        }

    }
}
