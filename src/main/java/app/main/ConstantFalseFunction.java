/*
 * Zero-argument function that returns Boolean.FALSE whatever its kind; the two shared instances
 * differ only in the kind field, which changes nothing in invoke.
 */
package app.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantFalseFunction extends Lambda implements Function0 {
    public static final ConstantFalseFunction FALSE_FUNCTION = new ConstantFalseFunction(0, 0);
    public static final ConstantFalseFunction FALSE_FUNCTION_ALT = new ConstantFalseFunction(0, 1);
    public final int kind;

    /**
     * The first argument is the arity handed to Lambda.
     */
    public ConstantFalseFunction(int i, int p1) {
        super(i);
        this.kind = p1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.FALSE;
            default:
                return Boolean.FALSE;
        }
    }
}
