/*
 * One lambda class serves two composable bodies, picked by kind. Kind 0 draws a titled section
 * through DonutScreens.showTitle, with content built from the model. Any other kind lays out a
 * card grid inside BoxWithConstraints and picks the column count from the constraints. Each branch
 * calls composer.N() instead of drawing when its flag test matches and composer.z() is true.
 */
package app.donut.screen;

import android.content.Context;

import app.actions.CardContentLambda;
import app.actions.ContentLambda;
import app.didban.DidbanModel;

import b0.o0_2;
import b0.v_2;

import d2.v0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import s0.q_2;

public final class DonutItemLambda implements Function3 {
    public final int kind;
    public final DidbanModel model;

    public DonutItemLambda(DidbanModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // Only 0 is matched. Every other kind value, not just 1, takes the grid branch.
        switch (kind) {
            case 0:
                c0.c_2 itemScope = (c0.c_2) receiver;
                s0.n_2 composer = (s0.n_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // Drawing is bypassed only when (flags & 81) equals 16 and z() is true. For
                // example, flags 0 always draws.
                if ((flags & 81) != 16 || !((q_2) composer).z()) {
                    DonutScreens.showTitle(com.bumptech.glide.e_2.O(composer, 2132017311), null, a1.d_2.b(1447143469, new ContentLambda(4, model), composer), composer, 384);
                } else {
                    ((q_2) composer).N();
                }
                return Unit.INSTANCE;
            default:
                v_2 boxScope = (v_2) receiver;
                s0.n_2 boxComposer = (s0.n_2) composerArg;
                int boxFlags = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
                // If bits 1–3 (mask 14) are empty, 4 is added when f(boxScope) is true, otherwise
                // 2. The result masked with 91 must equal 18 to bypass drawing. For example,
                // boxFlags 16 with f false gives 18, and 18 & 91 = 18.
                if ((((boxFlags & 14) == 0 ? (((q_2) boxComposer).f(boxScope) ? 4 : 2) | boxFlags : boxFlags) & 91) != 18 || !((q_2) boxComposer).z()) {
                    q_2 composerImpl = (q_2) boxComposer;
                    Context context = (Context) composerImpl.k(v0_2.b);
                    long constraints = boxScope.b;
                    // Three columns below a maximum width of 656, five otherwise
                    int columns = Float.compare(c3.a_2.d(constraints) ? boxScope.a.b0(c3.a_2.h(constraints)) : Float.POSITIVE_INFINITY, 656) < 0 ? 3 : 5;
                    b0.f_2 spacing = b0.k_2.c;
                    // The same spacing value is used for both gaps. Each card's content receives
                    // the model and the Context read from the composer.
                    o0_2.a(null, spacing, spacing, columns, 0, null, a1.d_2.b(314336739, new CardContentLambda(3, model, context), composerImpl), composerImpl, 1573296);
                } else {
                    ((q_2) boxComposer).N();
                }
                return Unit.INSTANCE;
        }
    }
}
