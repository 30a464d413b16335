/*
 * Failure case of Result carrying the exception; two instances are equal when their exceptions
 * are, and toString prints Error(exception=...).
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult extends Result {
    public final Exception exception;

    public ErrorResult(Exception exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorResult)) {
            return false;
        }
        ErrorResult errorResult = (ErrorResult) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses the exception's own
        // equals, which Throwable leaves as identity unless a subclass overrides it.
        return Intrinsics.areEqual(exception, errorResult.exception);
    }

    @Override
    public int hashCode() {
        int result = exception.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Error(exception=");
        sb.append(exception);
        sb.append(")");
        String result = sb.toString();
        return result;
    }
}
