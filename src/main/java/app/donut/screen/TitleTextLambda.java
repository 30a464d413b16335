/*
 * Holds the arguments of one IconCards.iconCard call so it can be repeated with the same mode,
 * title, modifier, color and defaults. Only the change flags are altered, by setting bit 1 before
 * r_2.X.
 */
package app.donut.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import s0.r_2;

public final class TitleTextLambda implements Function2 {
    public final int mode;
    public final String title;
    public final e1.o_2 modifier;
    public final long color;
    public final int changed;
    public final int defaults;

    public TitleTextLambda(int mode, String title, e1.o_2 modifier, long color, int changed, int defaults) {
        this.mode = mode;
        this.title = title;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s0.n_2 composer = (s0.n_2) composerArg;
        ((Integer) changedArg).getClass();
        String title = this.title;
        // A null stored title throws here, before iconCard runs.
        Intrinsics.checkNotNullParameter(title, "$title");
        int updatedChanged = r_2.X(this.changed | 1);
        long color = this.color;
        int defaults = this.defaults;
        IconCards.iconCard(this.mode, title, this.modifier, color, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
