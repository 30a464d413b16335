/*
 * Represents a contract payment status as a numeric value, a label and a color type. It is built
 * either directly or from its API model. The API constructor turns the raw color string into a
 * ColorType by scanning the enum constants. writeToParcel stores the value and the color behind
 * 0/1 presence flags, with the label written plainly between them.
 */
package com.jaltetec.didgah.customerportal.data.model.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.common.ValueProvider;

import enums.ColorType;

import com.jaltetec.didgah.customerportal.data.api.model.dashboard.PaymentStatusOfContractApiModel;

import java.util.Objects;

import parcel.DashboardParcelCreators;

public final class PaymentStatusOfContract implements Parcelable {

    public PaymentStatusOfContract(final Integer value, final String label,
                                final ColorType colorType) {
        this.value = value;
        this.label = label;
        this.colorType = colorType;
    }

    /**
     * Value and label are copied unchanged. Only the color string is converted, so a color string
     * the enum does not recognise is lost at this point.
     */
    public PaymentStatusOfContract(@NonNull final PaymentStatusOfContractApiModel paymentStatusOfContractApiModel) {
        super();
        this.value = paymentStatusOfContractApiModel.getValue();
        this.label = paymentStatusOfContractApiModel.getLabel();

        final String colorTypeStr = paymentStatusOfContractApiModel.getColorType();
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
        // Unknown or null color strings leave this null, which writeToParcel records as a single 0
        // flag.
        this.colorType = matchedColorType;
    }

    // Shared creator; index 11 builds a PaymentStatusOfContract
    public final static Creator<PaymentStatusOfContract> CREATOR =
            new DashboardParcelCreators(11);

    public final Integer value;
    public final String label;
    public final ColorType colorType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The layout is a flag and value, the label, then a flag and color name. For example,
        // value 3, label Paid and no color write 1, 3, Paid, 0, while a null value writes just 0
        // before the label.
        if (this.value == null) dest.writeInt(0);
        else {
            dest.writeInt(1);
            dest.writeInt(this.value);
        }

        dest.writeString(this.label);

        if (this.colorType == null) dest.writeInt(0);
        else {
            dest.writeInt(1);
            // The color is written by its enum name rather than by its API value, so whatever
            // reads it back must resolve the name, not the raw API string.
            dest.writeString(this.colorType.name());
        }
    }
}
