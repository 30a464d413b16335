package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compat.LoadingScreenKt;

/**
 * Re-runs LoadingScreen with the captured $$changed plus bit 1. The value passed in is only unboxed.
 */
public final class ComposableIntLambda implements Function2 {
    public final int $$changed;


    public ComposableIntLambda(int $changed) {
        $$changed = $changed;
    }


    @Override
    public final Object invoke(Object composer, Object $changed) {
        ((Integer) $changed).intValue();
        LoadingScreenKt.LoadingScreen((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1 | $$changed));
        return Unit.INSTANCE;
    }
}
