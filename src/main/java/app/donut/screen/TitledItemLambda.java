/*
 * List-item body that draws a titled section through DonutScreens.showTitle, with a
 * MediaControlLambda carrying the stored index as its content. It calls composer.N() instead when
 * (flags & 81) is 16 and z() is true. Otherwise showTitle gets flags 384, so only its title is
 * compared.
 */
package app.donut.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import s0.q_2;

public final class TitledItemLambda implements Function3 {
    public final int index;

    public TitledItemLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        c0.c_2 itemScope = (c0.c_2) receiver;
        s0.n_2 composer = (s0.n_2) composerArg;
        int flags = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        if ((flags & 81) != 16 || !((q_2) composer).z()) {
            // The title string and the lambda key are fixed. Only the index varies between
            // instances.
            DonutScreens.showTitle(com.bumptech.glide.e_2.O(composer, 2132017305), null, a1.d_2.b(118988433, new MediaControlLambda(this.index), composer), composer, 384);
        } else {
            ((q_2) composer).N();
        }
        return Unit.INSTANCE;
    }
}
