/*
 * Card body that emits one column node, filled by the c_2.c element and aligned by e1.b_2.D. The
 * column shows an image loaded from iconRes at size 48, then the title text in textColor with 8 as
 * top padding. Node setup follows the same step order as in DonutScreens. It calls composer.N()
 * instead of drawing when (flags & 81) is 16 and z() is true.
 */
package app.donut.screen;

import androidx.compose.foundation.layout.FillElement;

import app.timestamp.TimestampViews;

import b0.w_2;
import b0.y_2;
import b0.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import l1.s_2;

import p0.e3;
import p0.g3_2;
import p0.z2_2;

import s0.f1_2;
import s0.q_2;
import s0.r_2;

public final class TitledCardLambda implements Function3 {
    public final int iconRes;
    public final String title;
    public final long textColor;

    /**
     * The constructor takes title before iconRes, unlike the field order.
     */
    public TitledCardLambda(String title, int iconRes, long textColor) {
        this.iconRes = iconRes;
        this.title = title;
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        z_2 columnScope = (z_2) receiver;
        s0.n_2 composer = (s0.n_2) composerArg;
        int flags = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
        if ((flags & 81) != 16 || !((q_2) composer).z()) {
            e1.l_2 companion = e1.l_2.a;
            FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
            e1.e_2 centerAlignment = e1.b_2.D;
            y_2 columnPolicy = w_2.a(b0.k_2.c, centerAlignment, composer, 54);
            q_2 composerImpl = (q_2) composer;
            int compositeKeyHash = composerImpl.P;
            f1_2 localMap = composerImpl.m();
            e1.o_2 materialized = e1.a_2.d(fillElement, composer);
            c2.k_2.a_3.getClass();
            c2.i_2 constructor = c2.j.b;
            composerImpl.X();
            if (composerImpl.O) {
                composerImpl.l(constructor);
            } else {
                composerImpl.g0();
            }
            r_2.T(c2.j.f, columnPolicy, composer);
            r_2.T(c2.j.e, localMap, composer);
            c2.h setKeyHash = c2.j.g;
            // The hash is written only when inserting (O) or when composer.I() differs, so an
            // unchanged hash is skipped.
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.I(), Integer.valueOf(compositeKeyHash))) {
                s_2.G(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash);
            }
            r_2.T(c2.j.d, materialized, composer);
            // The painter comes from iconRes through com.bumptech.glide.c_2.U, and its size is
            // built from 48.
            TimestampViews.image(com.bumptech.glide.c_2.U(composer, this.iconRes), null, androidx.compose.foundation.layout.c_2.g(companion, 48), null, null, 0.0f, null, composer, 440);
            // The padding call puts 8 in its second position only. The style is field m of the
            // typography read through g3_2.a, and textColor overrides the color.
            z2_2.b(this.title, androidx.compose.foundation.layout.a_2.i(companion, 0.0f, 8, 0.0f, 0.0f, 13), this.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((e3) ((q_2) composer).k(g3_2.a)).m, composer, 48, 0, 65528);
            // q(true) closes the node opened by X(), after both the image and the text.
            composerImpl.q(true);
        } else {
            ((q_2) composer).N();
        }
        return Unit.INSTANCE;
    }
}
