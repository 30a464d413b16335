/*
 * Immutable view of an advertise block that copies status, image and link from the API model once,
 * at construction. equals and hashCode compare all three fields and treat null as a value of its
 * own.
 */
package app.model.condition;

import app.ui3.TextJoins;

import kotlin.jvm.internal.Intrinsics;

import com.jaltetec.didgah.customerportal.data.api.model.currentcondition.advertise.AdvertiseApiModel;

public final class AdvertiseState {

    public final Boolean status;
    public final String image;
    public final String link;

    /**
     * A null apiModel fails at once and is reported under the name model; the three fields can
     * still end up null if the model's getters return null.
     */
    public AdvertiseState(AdvertiseApiModel apiModel) {
        Intrinsics.checkNotNullParameter(apiModel, "model");
        status = apiModel.getStatus();
        image = apiModel.getImage();
        link = apiModel.getLink();
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AdvertiseState)) return false;
        AdvertiseState that = (AdvertiseState) o;
        if (!Intrinsics.areEqual(status, that.status)) return false;
        if (!Intrinsics.areEqual(image, that.image)) return false;
        if (!Intrinsics.areEqual(link, that.link)) return false;
        return true;
    }

    public int hashCode() {
        // Null fields contribute 0, so an instance whose three fields are all null hashes to 0.
        int result = status == null ? 0 : status.hashCode();
        result = result * 31 + (image == null ? 0 : image.hashCode());
        result = result * 31 + (link == null ? 0 : link.hashCode());
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Advertise(");
        sb.append("status=");
        sb.append(status);
        sb.append(", image=");
        sb.append(image);
        sb.append(", link=");
        return TextJoins.appendTwoStrings(sb, link, ")");
    }
}
