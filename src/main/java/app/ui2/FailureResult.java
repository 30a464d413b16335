/*
 * Bundles a failure for the UI: the exception, the ServerError that ErrorMapper derives from it,
 * and an optional retry function.
 */
package app.ui2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.ServerError;
import app.error.ErrorMapper;

public final class FailureResult {

    @NonNull
    public final Exception exception;

    @NonNull
    public final ServerError result;

    @Nullable
    public final kotlin.jvm.functions.Function0 retry;

    public FailureResult(@NonNull final Exception exception, @Nullable final kotlin.jvm.functions.Function0 retry, final int defaultsMask) {
        this.exception = exception;
        this.result = ErrorMapper.map(exception);
        // Bit 4 of the mask means no retry action was given.
        this.retry = (defaultsMask & 4) != 0 ? null : retry;
    }
}
