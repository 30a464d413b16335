package app.donut.screen;

import b0.p1_2;
import b0.r1_2;
import b0.s1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import l1.s_2;

import p0.e0_2;
import p0.z2_2;

import s0.f1_2;
import s0.q_2;
import s0.r_2;
import s0.t2_2;

/**
 * Stateless text-button label: an icon tinted with the first color entry, an 8-unit spacer, then a
 * string resource, all in one row. A single shared instance serves every call.
 */
public final class ButtonLabelContent implements Function3 {
    public static final ButtonLabelContent INSTANCE = new ButtonLabelContent();

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        s1_2 rowScope = (s1_2) receiver;
        s0.n_2 composer = (s0.n_2) composerArg;
        int flags = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        // Skips only when the flags masked by 81 equal 16 and the composer allows skipping.
        if ((flags & 81) == 16 && ((q_2) composer).z()) {
            ((q_2) composer).N();
        } else {
            e1.l_2 companion = e1.l_2.a;
            r1_2 rowPolicy = p1_2.b(b0.k_2.a, e1.b_2.z, composer, 0);
            q_2 composerImpl = (q_2) composer;
            int compositeKeyHash = composerImpl.P;
            f1_2 localMap = composerImpl.m();
            e1.o_2 materialized = e1.a_2.d(companion, composer);
            c2.k_2.a_3.getClass();
            c2.i_2 constructor = c2.j.b;
            // Same node sequence as in DonutScreens: start, create or reuse, set policy, locals,
            // key hash and modifier, then q(true).
            composerImpl.X();
            if (composerImpl.O) {
                composerImpl.l(constructor);
            } else {
                composerImpl.g0();
            }
            r_2.T(c2.j.f, rowPolicy, composer);
            r_2.T(c2.j.e, localMap, composer);
            c2.h setKeyHash = c2.j.g;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.I(), Integer.valueOf(compositeKeyHash))) {
                s_2.G(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash);
            }
            r_2.T(c2.j.d, materialized, composer);
            p1.b_2 painter = com.bumptech.glide.c_2.U(composer, 2131230985);
            t2_2 localColors = p0.o_2.a;
            e0_2.a(painter, "", null, ((p0.l_2) ((q_2) composer).k(localColors)).a, composer, 56, 4);
            b0.e_2.b(androidx.compose.foundation.layout.c_2.j(8), composer);
            z2_2.b(com.bumptech.glide.e_2.O(composer, 2132017573), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            composerImpl.q(true);
        }
        return Unit.INSTANCE;
    }
}
