/*
 * Holds a poll field's validation rules, copied from the API model: whether an answer is required,
 * and optional min and max bounds. Equality and hashing cover all three values.
 */
package app.poll.model;

import com.jaltetec.didgah.customerportal.data.api.model.poll.ValidationsApiModel;

import java.util.Objects;

public final class Validations {

    public final boolean required;
    public final Integer min;
    public final Integer max;

    public Validations(final ValidationsApiModel model) {
        Boolean apiModelRequired = model.getRequired();
        // A missing required flag counts as not required; only an explicit true sets it.
        required = apiModelRequired != null && apiModelRequired;

        // Min and max are copied as they are and stay null when the API gives no bound.
        min = model.getMin();
        max = model.getMax();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Validations)) {
            return false;
        }
        final Validations other = (Validations) o;
        return required == other.required
                && Objects.equals(min, other.min)
                && Objects.equals(max, other.max);
    }

    @Override
    public final int hashCode() {
        final int requiredHash = (required ? 1231 : 1237) * 31;
        // Null bounds add 0 to the running 31-based hash.
        final int minHash = (requiredHash + (min == null ? 0 : min.hashCode())) * 31;
        return minHash + (max != null ? max.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Validations(required=" + required + ", min=" + min + ", max=" + max + ")";
    }
}
