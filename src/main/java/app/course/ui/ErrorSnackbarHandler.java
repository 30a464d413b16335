package app.course.ui;

import android.content.Context;

import app.ui2.FailureResult;

import mg.b0_2;

import p0.a2_2;

import rg.e_2;

/**
 * Callback for a FailureResult that reports it in a coroutine on the given scope. Mode 0 uses
 * SessionTokenLoader and every other mode uses LongSessionTokenLoader.
 */
public final class ErrorSnackbarHandler implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int mode;
    public final e_2 scope;
    public final a2_2 snackbarHostState;
    public final Context context;

    public ErrorSnackbarHandler(e_2 scope, a2_2 snackbarHostState, Context context, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        FailureResult failureResult = (FailureResult) obj;
        switch (i) {
            case 0:
                bg.l_2.g(this.snackbarHostState, "$snackbarHostState");
                bg.l_2.g(this.context, "$context");
                bg.l_2.g(failureResult, "error");
                // The host state and context are captured as passed. Both branches launch on the
                // same scope and differ only in the loader.
                b0_2.v(this.scope, null, null, new SessionTokenLoader(this.snackbarHostState, this.context, failureResult, null), 3);
                break;
            default:
                bg.l_2.g(this.snackbarHostState, "$snackbarHostState");
                bg.l_2.g(this.context, "$context");
                bg.l_2.g(failureResult, "error");
                b0_2.v(this.scope, null, null, new LongSessionTokenLoader(this.snackbarHostState, this.context, failureResult, null), 3);
                break;
        }
        return nf.q_2.a;
    }
}
