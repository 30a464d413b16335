/*
 * View state for a failed load, holding the exception that caused it. The exception cannot be
 * null.
 */
package com.example.customrecyclerview;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends ViewState {
     public final Exception exception;

    public ErrorState(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.exception= exception;
    }
}
