/*
 * Holds the arguments of one DonutScreens.showColorDot call. Its invoke calls showColorDot again
 * with the same color, modifier and flags, and showColorDot stores an instance on the scope that
 * composer.s() returns.
 */
package app.donut.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s0.r_2;

public final class BadgeUpdateLambda implements Function2 {
    public final long color;
    public final e1.o_2 modifier;
    public final int changed;

    public BadgeUpdateLambda(long color, e1.o_2 modifier, int changed) {
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s0.n_2 composer = (s0.n_2) composerArg;
        ((Integer) changedArg).getClass();
        int updatedChanged = r_2.X(this.changed | 1);
        e1.o_2 modifier = this.modifier;
        DonutScreens.showColorDot(this.color, modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
