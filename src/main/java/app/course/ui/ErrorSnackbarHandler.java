/*
 * Callback that reports a FailureResult by launching a coroutine in the captured scope. mode picks
 * the work: 0 launches SessionTokenLoader and any other value launches LongSessionTokenLoader,
 * each handed the snackbar host state, the context and the failure.
 */
package app.course.ui;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import app.ui2.FailureResult;

import androidx.compose.material3.SnackbarHostState;

import app.ui.ComposeJava;

import kotlinx.coroutines.CoroutineScope;

public final class ErrorSnackbarHandler implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int mode;
    public final CoroutineScope scope;
    public final SnackbarHostState snackbarHostState;
    public final Context context;

    public ErrorSnackbarHandler(CoroutineScope scope, SnackbarHostState snackbarHostState, Context context, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // mode is fixed at construction: CoursesContent passes 0 for screen errors and
        // CourseLoadHandler passes 1 for join failures.
        int i = this.mode;
        FailureResult failureResult = (FailureResult) obj;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.snackbarHostState, "$snackbarHostState");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.context, "$context");
                // A null failure is rejected here, before anything is launched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(failureResult, "error");
                ComposeJava.launch(this.scope, new SessionTokenLoader(this.snackbarHostState, this.context, failureResult));
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.snackbarHostState, "$snackbarHostState");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.context, "$context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(failureResult, "error");
                // Both branches return Unit once the launch call returns; the launched loader
                // decides what is shown.
                ComposeJava.launch(this.scope, new LongSessionTokenLoader(this.snackbarHostState, this.context, failureResult));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
