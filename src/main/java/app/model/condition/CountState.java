/*
 * Immutable pair of counts, all and new, read from the API model at construction and compared
 * field by field.
 */
package app.model.condition;

import kotlin.jvm.internal.Intrinsics;

import com.jaltetec.didgah.customerportal.data.api.model.currentcondition.CountApiModel;

public final class CountState {

    public final int all;
    /**
     * Holds getNew(). Java does not allow new as a field name, but toString still labels the value
     * new.
     */
    public final int newCount;

    public CountState(CountApiModel apiModel) {
        Intrinsics.checkNotNullParameter(apiModel, "model");
        all = apiModel.getAll();
        newCount = apiModel.getNew();
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CountState)) return false;
        CountState that = (CountState) o;
        if (all != that.all) return false;
        if (newCount != that.newCount) return false;
        return true;
    }

    public int hashCode() {
        // Example: all = 3 and new = 1 give 3 * 31 + 1 = 94.
        int result = all;
        result = result * 31 + newCount;
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Count(");
        sb.append("all=");
        sb.append(all);
        sb.append(", new=");
        sb.append(newCount);
        sb.append(")");
        return sb.toString();
    }
}
