/*
 * Wraps a zero-argument function so that wrappers compare and hash by the wrapped function.
 */
package app.main;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;

public final class FunctionDelegate implements FunctionAdapter {
    public final Lambda function;

    public FunctionDelegate(Function0 function0) {
        // The argument must be a Lambda, or the cast throws ClassCastException.
        this.function = (Lambda) function0;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another FunctionDelegate whose wrapped function equals this one, which
        // keeps it consistent with hashCode below.
        return obj instanceof FunctionDelegate && obj instanceof FunctionAdapter ? this.function.equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
