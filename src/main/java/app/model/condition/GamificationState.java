/*
 * Immutable point and rate values read from the API model at construction; two instances are equal
 * exactly when both numbers match.
 */
package app.model.condition;

import kotlin.jvm.internal.Intrinsics;

import com.jaltetec.didgah.customerportal.data.api.model.currentcondition.gamifaction.GamificationApiModel;

public final class GamificationState {

    public final int point;
    public final int rate;

    public GamificationState(GamificationApiModel apiModel) {
        // A null apiModel fails here, before any getter is called.
        Intrinsics.checkNotNullParameter(apiModel, "model");
        point = apiModel.getPoint();
        rate = apiModel.getRate();
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GamificationState)) return false;
        GamificationState that = (GamificationState) o;
        if (point != that.point) return false;
        if (rate != that.rate) return false;
        return true;
    }

    public int hashCode() {
        // Example: point = 10 and rate = 2 hash to 10 * 31 + 2 = 312; swapping the values gives 2
        // * 31 + 10 = 72, so the order of the fields matters.
        int result = point;
        result = result * 31 + rate;
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Gamification(");
        sb.append("point=");
        sb.append(point);
        sb.append(", rate=");
        sb.append(rate);
        sb.append(")");
        return sb.toString();
    }
}
