/*
 * List-item body that draws one of two titled sections over the same items list, chosen by kind.
 * Kind 0 uses one title string and a ListContentLambda of kind 0; any other kind uses another
 * title string and ListContentLambda of kind 1. Each calls composer.N() instead of drawing when
 * (flags & 81) is 16 and z() is true.
 */
package app.donut.screen;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import s0.q_2;

public final class ItemSectionLambda implements Function3 {
    public final int kind;
    public final ArrayList items;

    public ItemSectionLambda(int kind, ArrayList items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // Only 0 is matched explicitly. Every other kind value takes the second section.
        switch (kind) {
            case 0:
                c0.c_2 itemScope = (c0.c_2) receiver;
                s0.n_2 composer = (s0.n_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((flags & 81) != 16 || !((q_2) composer).z()) {
                    // 384 = 256|128 fills showTitle's content bits, so it does not compare the
                    // content. The title bits stay 0, so the title is compared.
                    DonutScreens.showTitle(com.bumptech.glide.e_2.O(composer, 2132017307), null, a1.d_2.b(-1523902172, new ListContentLambda(0, items), composer), composer, 384);
                } else {
                    ((q_2) composer).N();
                }
                return Unit.INSTANCE;
            default:
                c0.c_2 otherItemScope = (c0.c_2) receiver;
                s0.n_2 otherComposer = (s0.n_2) composerArg;
                int otherFlags = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(otherItemScope, "$this$item");
                if ((otherFlags & 81) != 16 || !((q_2) otherComposer).z()) {
                    DonutScreens.showTitle(com.bumptech.glide.e_2.O(otherComposer, 2132017302), null, a1.d_2.b(2145528093, new ListContentLambda(1, items), otherComposer), otherComposer, 384);
                } else {
                    ((q_2) otherComposer).N();
                }
                return Unit.INSTANCE;
        }
    }
}
