/*
 * Success case of Result wrapping any payload, including null; equality and hash follow the
 * payload, so two instances holding equal data behave as the same map key.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult extends Result {
    public final Object data;

    public SuccessResult(Object data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessResult)) {
            return false;
        }
        SuccessResult successResult = (SuccessResult) other;
        return Intrinsics.areEqual(data, successResult.data);
    }

    @Override
    public int hashCode() {
        int hashCode;

        // A null payload hashes to 0, matching equals, which treats two null payloads as equal.
        if (data == null) {
            hashCode = 0;
            return hashCode;
        }

        hashCode = data.hashCode();
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Success(data=");
        sb.append(data);
        sb.append(")");

        String stringBuilder = sb.toString();
        return stringBuilder;
    }
}
