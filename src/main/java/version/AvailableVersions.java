/*
 * A value object holding the version list taken from an AvailableVersionsApiModel, with equality,
 * hash code and string form all based solely on that list.
 */
package version;

import com.jaltetec.didgah.customerportal.data.api.model.version.AvailableVersionsApiModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AvailableVersions {
    public final List<String> availableVersions;


    /**
     * Both the model and the list it returns must be non-null, or the Kotlin checks throw. The
     * list reference is stored without a copy, so later changes to that list object show through.
     */
    public AvailableVersions(AvailableVersionsApiModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        List<String> availableVersions = model.getAvailableVersions();
        Intrinsics.checkNotNullParameter(availableVersions, "availableVersions");
        this.availableVersions = availableVersions;
    }


    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AvailableVersions)) {
            return false;
        }
        AvailableVersions other = (AvailableVersions) o;
        // Lists are compared with equals, element by element in order, so two lists with the same
        // versions in a different order are not equal.
        if (!Intrinsics.areEqual(availableVersions, other.availableVersions)) {
            return false;
        }
        return true;
    }


    @Override
    public final int hashCode() {
        return availableVersions.hashCode();
    }


    @Override
    public final String toString() {
        return "AvailableVersions(availableVersions=" + availableVersions + ")";
    }
}
