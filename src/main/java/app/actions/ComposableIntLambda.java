package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import loading.LoadingKt;

import s0.r_2;

/**
 * Re-runs Loading with the captured $$changed plus bit 1. The value passed in is only unboxed.
 */
public final class ComposableIntLambda implements Function2 {
    public final int $$changed;


    public ComposableIntLambda(int $changed) {
        $$changed = $changed;
    }


    @Override
    public final Object invoke(Object composer, Object $changed) {
        ((Integer) $changed).intValue();
        LoadingKt.Loading((s0.n_2) composer, r_2.X(1 | $$changed));
        return Unit.INSTANCE;
    }
}
