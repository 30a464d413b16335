/*
 * Supplies two-argument composable content lambdas, where `$r8$classId` chooses which body runs
 * and `composable` carries that body's single captured value. Every case first applies the same
 * skip test and then draws one thing: plain text, a slot-based call, an icon-and-text column, or a
 * call to another composable. The shared `unit` value is returned on every path.
 */
package app.actions;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.FillElement;

import b0.w_2;
import b0.y_2;

import java.util.ArrayList;

import l1.s_2;
import l1.v0_2;

import nf.q_2;

import p0.e0_2;
import p0.z2_2;

import q1.a0_2;
import q1.h0_2;
import q1.t_2;
import q1.u_2;
import q1.z_2;

import s0.f1_2;
import s0.r_2;

/**
 * The `composable` field is untyped: depending on the case it is a String, an `a1.c_2`, a
 * modifier, a `t7.f_2`, a `c8.d_2` or a `c8.g_2`.
 */
public final class ContentLambda implements ag.e_2 {
    public final int $r8$classId;
    public final Object composable;

    public ContentLambda(int classId, Object composable) {
        this.$r8$classId = classId;
        this.composable = composable;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        q_2 unit = q_2.a;
        Object composable = this.composable;
        switch (this.$r8$classId) {
            case 0: {
                s0.n_2 composer = (s0.n_2) obj;
                // Skipping needs both the changed flags under mask 0xb to equal 2 and `z()` to
                // return true; then `N()` is called and nothing is drawn. For example, flags 2
                // give 2 & 0xb = 2, so skipping is possible, while flags 3 give 3 and always draw.
                if ((((Number) obj2).intValue() & 0xb) == 2) {
                    s0.q_2 composerImpl = (s0.q_2) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return unit;
                    }
                }
                z2_2.b((String) composable, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070);
                return unit;
            }
            case 1: {
                s0.n_2 composer = (s0.n_2) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2) {
                    s0.q_2 composerImpl = (s0.q_2) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return unit;
                    }
                }
                // The `a1.c_2` content is passed with five fixed flags, of which only the last is
                // true, and 196608 as the changed value.
                ra.b_2.a(null, false, false, false, false, true, (a1.c_2) composable, composer, 196608);
                return unit;
            }
            case 2: {
                s0.n_2 composer = (s0.n_2) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2) {
                    s0.q_2 composerImpl = (s0.q_2) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return unit;
                    }
                }
                FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                // The captured modifier is extended to fill the maximum size and becomes the
                // column's modifier, so caller constraints are applied before filling.
                e1.o_2 columnModifier = ((e1.o_2) composable).i(fillMaxSize);
                y_2 measurePolicy = w_2.a(b0.k_2.c, e1.b_2.D, composer, 54);
                s0.q_2 composerImpl = (s0.q_2) composer;
                int compositeKeyHash = composerImpl.P;
                f1_2 localMap = composerImpl.m();
                e1.o_2 materialized = e1.a_2.d(columnModifier, composer);
                c2.k_2.a_3.getClass();
                c2.i_2 constructor = c2.j.b;
                composerImpl.X();
                // `O` selects between creating the column node with the constructor and reusing it
                // through `g0()`; the key hash below is written only for a new node or a changed
                // hash.
                if (composerImpl.O) {
                    composerImpl.l(constructor);
                } else {
                    composerImpl.g0();
                }
                r_2.T(c2.j.f, measurePolicy, composer);
                r_2.T(c2.j.e, localMap, composer);
                c2.h setCompositeKeyHash = c2.j.g;
                if (composerImpl.O || !Intrinsics.areEqual(composerImpl.I(), compositeKeyHash)) {
                    s_2.G(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
                }
                r_2.T(c2.j.d, materialized, composer);
                e1.l_2 modifier = e1.l_2.a;
                e1.o_2 iconModifier = androidx.compose.foundation.layout.c_2.g(modifier, 96);
                // Builds the "Filled.School" vector once and caches it
                q1.f_2 icon = eh.m_2.a;
                // The static `eh.m_2.a` is checked for null, so the path is built only on the
                // first call and every later call reuses the cached vector.
                if (icon == null) {
                    // The builder is named "Filled.School" and all four of its size and viewport
                    // values are set to 24.
                    q1.e_2 builder = new q1.e_2("Filled.School", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int defaultFillType = h0_2.a;
                    v0_2 fill = new v0_2(l1.w_2.b);
                    ArrayList list = new ArrayList<>(32);
                    list.add(new q1.n_2(5.0F, 13.18F));
                    list.add(new z_2(4.0F));
                    list.add(new q1.m_2(12.0F, 21.0F));
                    list.add(new u_2(7.0F, -3.82F));
                    list.add(new z_2(-4.0F));
                    list.add(new q1.m_2(12.0F, 17.0F));
                    list.add(new u_2(-7.0F, -3.82F));
                    // The same close command is added twice, which ends the list with two closed
                    // subpaths that are filled together with one solid fill.
                    q1.j close = q1.j.c;
                    list.add(close);
                    list.add(new q1.n_2(12.0F, 3.0F));
                    list.add(new q1.m_2(1.0F, 9.0F));
                    list.add(new u_2(11.0F, 6.0F));
                    list.add(new u_2(9.0F, -4.91F));
                    list.add(new a0_2(17.0F));
                    list.add(new t_2(2.0F));
                    list.add(new a0_2(9.0F));
                    list.add(new q1.m_2(12.0F, 3.0F));
                    list.add(close);
                    q1.e_2.a(builder, list, fill);
                    icon = builder.b();
                    eh.m_2.a = icon;
                }
                // The icon is drawn at size 96 with the changed value 432 and mask 8, followed by
                // a 16-unit gap element.
                e0_2.b(icon, null, iconModifier, 0L, composer, 432, 8);
                b0.e_2.b(androidx.compose.foundation.layout.c_2.b(modifier, 16), composer);
                // The label is looked up from a resource id through `com.bumptech.glide.e_2.O`
                // with the composer, rather than taken from the captured value.
                z2_2.b(com.bumptech.glide.e_2.O(composer, 2132017300), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131070);
                // `q(true)` closes the column node opened by `X()` above; it is reached only on
                // the drawing path, so the skip return never leaves a node open.
                composerImpl.q(true);
                return unit;
            }
            case 3: {
                s0.n_2 composer = (s0.n_2) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2) {
                    s0.q_2 composerImpl = (s0.q_2) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return unit;
                    }
                }
                // Cases 3 through 5 each pass their captured value with a null second argument and
                // changed flags 8 to a different composable.
                ac.b_2.c((t7.f_2) composable, null, composer, 8);
                return unit;
            }
            case 4: {
                s0.n_2 composer = (s0.n_2) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2) {
                    s0.q_2 composerImpl = (s0.q_2) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return unit;
                    }
                }
                u7.l_2.b((c8.d_2) composable, null, composer, 8);
                return unit;
            }
            default: {
                s0.n_2 composer = (s0.n_2) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2) {
                    s0.q_2 composerImpl = (s0.q_2) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return unit;
                    }
                }
                a.a_2.e((c8.g_2) composable, null, composer, 8);
                return unit;
            }
        }
    }
}
