/*
 * Composable pieces of a donut-chart screen: a titled card, a small colored square, one overview
 * row (square, title, value), a column of such rows, and a full column with a pie chart above the
 * rows. Calls nest as showDonutChart → showDonutOverViews → showDonutOverView → showColorDot.
 * After drawing, each composable stores on the scope from composer.s() an object holding its own
 * arguments; for showColorDot this is BadgeUpdateLambda, which calls it again. The animation
 * config and two sizing modifiers are static and built once at class load.
 */
package app.donut.screen;

import androidx.compose.foundation.layout.FillElement;

import app.actions.CardContentLambda;
import app.compat.CommonUtils;
import app.course.ui.StateContent;
import app.course.ui.UiStateContent;
import app.donut.chart.DonutConfig;
import app.donut.chart.DonutModel;
import app.errors.ErrorMapper;
import app.message.detail.ComposeContentLambda;
import app.ui2.UiHelpersKt;
import app.ui3.ComposeLayoutUtils;

import b0.p1_2;
import b0.r1_2;
import b0.y_2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import l1.p0_2;
import l1.s_2;

import l2.m0;

import p0.d1_2;
import p0.e3;
import p0.g3_2;
import p0.z2_2;

import s0.f1_2;
import s0.k1_2;
import s0.q_2;
import s0.r_2;
import s0.t2_2;

import app.flow4.o1_2;
import app.flow4.w_2;

public abstract class DonutScreens {
    /**
     * Eight tween specs go into the config. The fifth and eighth use defaultTween, and all others
     * share easedTween.
     */
    public static final DonutConfig donutConfig;
    /**
     * Built from 250 and used as the pie chart's modifier in showDonutChart.
     */
    public static final e1.o_2 widthModifier;
    /**
     * Built from 200 and passed as the modifier of the overview column under the chart.
     */
    public static final e1.o_2 fixedSizeModifier;

    static {
        // Both tweens are built with 1000 as their first argument. Only the eased one is given a
        // w_2 curve.
        o1_2 easedTween = w.d_2.m(1000, 0, new w_2(0.18f, 0.7f, 0.16f), 2);
        o1_2 defaultTween = w.d_2.m(1000, 0, null, 6);
        donutConfig = new DonutConfig(easedTween, easedTween, easedTween, easedTween, defaultTween, easedTween, easedTween, defaultTween);
        widthModifier = androidx.compose.foundation.layout.c_2.g(e1.l_2.a, 250);
        fixedSizeModifier = androidx.compose.foundation.layout.c_2.j(200);
    }

    /**
     * Wraps title and content in a CardContentLambda body passed to d1_2.b, with colors taken from
     * a value read through composer.k and a dimension resource. Dirty flags track title bits (14)
     * and content bits (896); the modifier slot is forced to 48.
     */
    public static final void showTitle(String title, e1.o_2 modifier, a1.c_2 content, s0.n_2 composerArg, int changed) {
        int titleDirty;
        int dirty;
        Intrinsics.checkNotNullParameter(title, "title");
        q_2 composer = (q_2) composerArg;
        composer.V(662232441);
        // When the caller left bits 1–3 empty, 4 is used if composer.f(title) is true, otherwise
        // 2.
        if ((changed & 14) == 0) {
            titleDirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            titleDirty = changed;
        }
        titleDirty |= 48;
        if ((changed & 896) != 0) {
            dirty = titleDirty;
        } else {
            // Content is compared with h(content) only when the caller left bits 7–9 empty.
            // Callers passing 384 bypass this check.
            dirty = titleDirty | (composer.h(content) ? 256 : 128);
        }
        // Mask 731 must give 146 to bypass drawing. For example, changed 0 with f and h both false
        // gives 2|48|128 = 178, and 178 & 731 = 146.
        if ((dirty & 731) == 146 && composer.z()) {
            composer.N();
        } else {
            modifier = e1.l_2.a;
            d1_2.b(androidx.compose.foundation.layout.c_2.a, null, d1_2.i(((p0.l_2) composer.k(p0.o_2.a)).p, composer), d1_2.j(62, com.bumptech.glide.d_2.p(composer, 2131165267)), null, a1.d_2.b(-1801525397, new CardContentLambda(2, title, content), composer), composer, 196608, 18);
        }
        // composer.s() may return null. Only when a scope exists is a StateContent holding the
        // arguments stored on it.
        k1_2 scope = composer.s();
        if (scope != null) {
            scope.d = new StateContent(title, modifier, content, changed);
        }
    }

    /**
     * Emits one row node: a color square for overView.color, a spacer built from 8, the title
     * filling the remaining weight, and the value with localized digits. Only the overView slot is
     * compared, through f(overView).
     */
    public static final void showDonutOverView(DonutOverView overView, e1.o_2 modifier, s0.n_2 composerArg, int changed) {
        int dirty;
        e1.o_2 usedModifier;
        Intrinsics.checkNotNullParameter(overView, "donutOverView");
        q_2 composer = (q_2) composerArg;
        composer.V(1041714269);
        if ((changed & 14) == 0) {
            dirty = (composer.f(overView) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        dirty |= 48;
        // Mask 91 must give 18 to bypass drawing. For example, changed 0 with f false gives 2|48 =
        // 50, and 50 & 91 = 18.
        if ((dirty & 91) != 18 || !composer.z()) {
            e1.l_2 companion = e1.l_2.a;
            FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
            r1_2 rowPolicy = p1_2.b(b0.k_2.a, e1.b_2.z, composer, 0);
            int compositeKeyHash = composer.P;
            f1_2 localMap = composer.m();
            e1.o_2 materialized = e1.a_2.d(fillElement, composer);
            c2.k_2.a_3.getClass();
            c2.i_2 constructor = c2.j.b;
            // Same step order as the node setup in ButtonLabelContent, with X() first and q(true)
            // after the children.
            composer.X();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            r_2.T(c2.j.f, rowPolicy, composer);
            r_2.T(c2.j.e, localMap, composer);
            c2.h setKeyHash = c2.j.g;
            // The hash goes through s_2.G only when composer.O is true or composer.I() does not
            // equal it, so an unchanged hash is not written again.
            if (composer.O || !Intrinsics.areEqual(composer.I(), Integer.valueOf(compositeKeyHash))) {
                s_2.G(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            r_2.T(c2.j.d, materialized, composer);
            showColorDot(overView.color, null, composer, 0);
            b0.e_2.b(androidx.compose.foundation.layout.c_2.j(8), composer);
            e1.o_2 weightModifier = ComposeLayoutUtils.fillWeight(companion);
            t2_2 typography = g3_2.a;
            m0 labelStyle = ((e3) composer.k(typography)).k;
            // This alignment value, built from 5, is applied to the title only; the value text
            // gets none.
            w2.i_2 textAlign = new w2.i_2(5);
            z2_2.b(overView.title, weightModifier, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65020);
            // The value uses the same typography field k as the title, read again from the same
            // composition local.
            z2_2.b(UiHelpersKt.localizeDigits(overView.value), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((e3) composer.k(typography)).k, composer, 0, 0, 65534);
            composer.q(true);
            // Records the empty modifier for the scope when the body ran. In the other branch the
            // caller's modifier is kept.
            usedModifier = companion;
        } else {
            composer.N();
            usedModifier = modifier;
        }
        k1_2 scope = composer.s();
        if (scope != null) {
            // showDonutOverViews stores the same UiStateContent class with 2 as its last argument
            // instead of 3.
            scope.d = new UiStateContent(overView, usedModifier, changed, 3);
        }
    }

    /**
     * Lays the rows out in a column built from b0.h(8), one showDonutOverView call per element in
     * list order. There is no flag test, so the body runs on every call, and an empty list yields
     * an empty column.
     */
    public static final void showDonutOverViews(List overViews, e1.o_2 modifier, s0.n_2 composerArg, int changed) {
        Intrinsics.checkNotNullParameter(overViews, "donutOverViews");
        q_2 composer = (q_2) composerArg;
        composer.V(-1421220650);
        // The caller's modifier is extended with a fill element. A null modifier throws here, so
        // callers must pass one.
        e1.o_2 filledModifier = modifier.i(androidx.compose.foundation.layout.c_2.a);
        y_2 columnPolicy = b0.w_2.a(new b0.h(8), e1.b_2.C, composer, 6);
        int compositeKeyHash = composer.P;
        f1_2 localMap = composer.m();
        e1.o_2 materialized = e1.a_2.d(filledModifier, composer);
        c2.k_2.a_3.getClass();
        c2.i_2 constructor = c2.j.b;
        composer.X();
        if (composer.O) {
            composer.l(constructor);
        } else {
            composer.g0();
        }
        r_2.T(c2.j.f, columnPolicy, composer);
        r_2.T(c2.j.e, localMap, composer);
        c2.h setKeyHash = c2.j.g;
        if (composer.O || !Intrinsics.areEqual(composer.I(), Integer.valueOf(compositeKeyHash))) {
            s_2.G(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
        }
        r_2.T(c2.j.d, materialized, composer);
        // T(679115465) before the loop is matched by q(false) after it. q(true) then follows for
        // the outer column node.
        composer.T(679115465);
        // Unchecked cast: any element that is not a DonutOverView throws ClassCastException during
        // iteration.
        for (DonutOverView overView : (List<DonutOverView>) overViews) {
            showDonutOverView(overView, null, composer, 0);
        }
        composer.q(false);
        composer.q(true);
        k1_2 scope = composer.s();
        if (scope != null) {
            scope.d = new UiStateContent(overViews, modifier, changed, 2);
        }
    }

    /**
     * Stacks the pie chart, a spacer built from 16, and the overview column in a column aligned by
     * e1.b_2.D. The chart uses widthModifier and config; the rows use fixedSizeModifier. There is
     * no flag test, so the body always runs.
     */
    public static final void showDonutChart(DonutModel donutModel, DonutConfig config, List overViews, e1.o_2 modifier, s0.n_2 composerArg, int changed) {
        Intrinsics.checkNotNullParameter(donutModel, "donutModel");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(overViews, "donutOverViews");
        q_2 composer = (q_2) composerArg;
        composer.V(-315106099);
        e1.l_2 companion = e1.l_2.a;
        e1.o_2 filledModifier = modifier.i(androidx.compose.foundation.layout.c_2.a);
        e1.e_2 centerAlignment = e1.b_2.D;
        y_2 columnPolicy = b0.w_2.a(b0.k_2.b, centerAlignment, composer, 48);
        int compositeKeyHash = composer.P;
        f1_2 localMap = composer.m();
        e1.o_2 materialized = e1.a_2.d(filledModifier, composer);
        c2.k_2.a_3.getClass();
        c2.i_2 constructor = c2.j.b;
        composer.X();
        if (composer.O) {
            composer.l(constructor);
        } else {
            composer.g0();
        }
        r_2.T(c2.j.f, columnPolicy, composer);
        r_2.T(c2.j.e, localMap, composer);
        c2.h setKeyHash = c2.j.g;
        if (composer.O || !Intrinsics.areEqual(composer.I(), Integer.valueOf(compositeKeyHash))) {
            s_2.G(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
        }
        r_2.T(c2.j.d, materialized, composer);
        // The model bits (changed & 14) are kept, 56 | 512 is added, and bits 4–6 of changed (the
        // config slot) shift into 7–9. For example, changed 16 gives 0|56|512|128 = 696.
        CommonUtils.PieChart(donutModel, widthModifier, config, composer, (changed & 14) | 56 | 512 | (changed << 3) & 896);
        b0.e_2.b(androidx.compose.foundation.layout.c_2.b(companion, 16), composer);
        // The overview column always receives 56 as its flags, regardless of changed.
        showDonutOverViews(overViews, fixedSizeModifier, composer, 56);
        composer.q(true);
        k1_2 scope = composer.s();
        if (scope != null) {
            scope.d = new ComposeContentLambda(donutModel, config, overViews, modifier, changed, 5);
        }
    }

    /**
     * Emits a wrapping column holding a box built from size 20, clipped by e0.h.a(4) and given the
     * color through androidx.compose.foundation.a_2.a. Only the color slot is compared, through
     * composer.e(color).
     */
    public static final void showColorDot(long color, e1.o_2 modifier, s0.n_2 composerArg, int changed) {
        int dirty;
        q_2 composer = (q_2) composerArg;
        composer.V(107282576);
        if ((changed & 14) == 0) {
            dirty = (composer.e(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        dirty |= 48;
        // Same 91/18 test as showDonutOverView. For example, changed 0 with e(color) false gives
        // 50, and 50 & 91 = 18.
        if ((dirty & 91) != 18 || !composer.z()) {
            modifier = e1.l_2.a;
            e1.o_2 wrappedModifier = androidx.compose.foundation.layout.c_2.m(modifier);
            y_2 columnPolicy = b0.w_2.a(b0.k_2.b, e1.b_2.C, composer, 0);
            int compositeKeyHash = composer.P;
            f1_2 localMap = composer.m();
            e1.o_2 materialized = e1.a_2.d(wrappedModifier, composer);
            c2.k_2.a_3.getClass();
            c2.i_2 constructor = c2.j.b;
            composer.X();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            r_2.T(c2.j.f, columnPolicy, composer);
            r_2.T(c2.j.e, localMap, composer);
            c2.h setKeyHash = c2.j.g;
            if (composer.O || !Intrinsics.areEqual(composer.I(), Integer.valueOf(compositeKeyHash))) {
                s_2.G(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            r_2.T(c2.j.d, materialized, composer);
            b0.q_2.a(androidx.compose.foundation.a_2.a(ErrorMapper.clip(androidx.compose.foundation.layout.c_2.g(modifier, 20), e0.h.a(4)), color, p0_2.a), composer, 0);
            composer.q(true);
        } else {
            composer.N();
        }
        k1_2 scope = composer.s();
        if (scope != null) {
            // Stores color, modifier and the original changed flags so BadgeUpdateLambda can call
            // this method again.
            scope.d = new BadgeUpdateLambda(color, modifier, changed);
        }
    }

    /**
     * Returns v(40) on the c3.b_2 value read by composer.k(d2.o1_2.f), inside a group opened by T
     * and closed by q(false). The result depends only on that value.
     */
    public static final float bubbleSize(s0.n_2 composerArg) {
        q_2 composer = (q_2) composerArg;
        composer.T(1572727463);
        float size = ((c3.b_2) composer.k(d2.o1_2.f)).v(40);
        composer.q(false);
        return size;
    }
}
