/*
 * Renders the content of several Compose slots through one three-argument lambda whose
 * `$r8$classId` chooses the body. Case 0 draws an optional message under an AnimatedVisibility
 * scope. Cases 1 and 2 build Card bodies: case 1 shows an item title and text plus an optional
 * action button, and case 2 shows a message above a caller-supplied slot. The default case fills a
 * FlowRow with chips for whichever detail fields are present. Each body reads theme values from
 * the composer through `k(...)` and then emits nodes with the open, apply and close sequence that
 * the Card cases repeat.
 */
package app.actions;

import kotlin.jvm.internal.Intrinsics;
import a2.j0_2;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.runtime.ParcelableSnapshotMutableState;

import b0.w_2;
import b0.y_2;
import b0.z0_2;
import b0.z_2;

import l1.p0_2;
import l1.s_2;

import l2.m0;

import p0.d1_2;
import p0.e3;
import p0.g3_2;
import p0.z2_2;

import q2.x_2;

import s0.a0_2;
import s0.f1_2;
import s0.q_2;
import s0.r_2;
import s0.t2_2;

/**
 * A single instance serves exactly one case, fixed at construction, and every call to `h` returns
 * `kotlin.Unit.INSTANCE` whatever branch it takes.
 */
public final class CardContentLambda implements ag.f_2 {
    /**
     * The two Object slots below are untyped and mean something different in each case: in case 0
     * they hold a String and a modifier, in case 1 an `s7.n_2` item and an `s7.o_2`, in case 2 a
     * String and an `a1.c_2`, and by default a `c8.d_2` and a Context.
     */
    public final int $r8$classId;
    public final Object $component;
    public final Object $onReinstall;

    public CardContentLambda(int classId, Object component, Object onReinstall) {
        this.$r8$classId = classId;
        this.$component = component;
        this.$onReinstall = onReinstall;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        // Any classId other than 0, 1 or 2 falls through to the FlowRow chip body, so that body
        // has no id check of its own.
        switch (this.$r8$classId) {
            case 0: {
                v.j scope = (v.j) obj;
                s0.n_2 composer = (s0.n_2) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                String message = (String) this.$component;
                // A null or zero-length message emits nothing, so the visibility animation can run
                // over an empty area without drawing an empty text node.
                if (message != null && message.length() != 0) {
                    // Here `$onReinstall` holds the caller's modifier rather than a callback; it
                    // is passed through `a_2.h` with the arguments 0.0F, 2, 1 before being given
                    // to the text.
                    e1.o_2 modifier = androidx.compose.foundation.layout.a_2.h((e1.o_2) this.$onReinstall, 0.0F, 2, 1);
                    t2_2 localColorScheme = p0.o_2.a;
                    q_2 composerImpl = (q_2) composer;
                    long color = ((p0.l_2) composerImpl.k(localColorScheme)).w_3;
                    m0 style = ((e3) composerImpl.k(g3_2.a)).o;
                    z2_2.b((String) this.$component, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, style, composer, 0, 0, 65528);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                z_2 scope = (z_2) obj;
                s0.n_2 composer = (s0.n_2) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$Card");
                q_2 skipComposer;
                // The body is skipped only when the changed flags under mask 0x51 equal 16 and
                // `z()` returns true; then `N()` is called and nothing is emitted. For example,
                // changed = 0x10 gives 0x10 & 0x51 = 16, so skipping is possible, while changed =
                // 0x11 gives 17 and the body always runs.
                if ((changed & 0x51) == 16 && (skipComposer = (q_2) composer).z()) {
                    skipComposer.N();
                } else {
                    e1.l_2 modifier = e1.l_2.a;
                    FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                    float padding = 8;
                    // The column fills the maximum width and is padded by 8; the same `padding`
                    // value is reused later for the button box.
                    e1.o_2 columnModifier = androidx.compose.foundation.layout.a_2.f(fillMaxWidth, padding);
                    y_2 measurePolicy = w_2.a(b0.k_2.b, e1.b_2.C, composer, 0);
                    q_2 composerImpl = (q_2) composer;
                    int compositeKeyHash = composerImpl.P;
                    f1_2 localMap = composerImpl.m();
                    e1.o_2 materialized = e1.a_2.d(columnModifier, composer);
                    c2.k_2.a_3.getClass();
                    c2.i_2 constructor = c2.j.b;
                    composerImpl.X();
                    // When `O` is true a new node is created with the constructor; otherwise
                    // `g0()` is called and the existing node is reused. In both cases the four
                    // `r_2.T` writes that follow are still applied.
                    if (composerImpl.O) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.g0();
                    }
                    c2.h setMeasurePolicy = c2.j.f;
                    r_2.T(setMeasurePolicy, measurePolicy, composer);
                    c2.h setResolvedLocals = c2.j.e;
                    r_2.T(setResolvedLocals, localMap, composer);
                    c2.h setCompositeKeyHash = c2.j.g;
                    // The key hash is written only for a new node or when `I()` differs from the
                    // current hash. A reused node whose stored hash already equals `P` skips this
                    // write.
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.I(), compositeKeyHash)) {
                        s_2.G(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
                    }
                    c2.h setModifier = c2.j.d;
                    r_2.T(setModifier, materialized, composer);
                    s7.n_2 item = (s7.n_2) this.$component;
                    String title = item.b;
                    a0_2 localTextStyle = z2_2.a;
                    // The title style is a copy of the current local text style with `x_2.E` in
                    // one slot; 16777211 is the mask passed along with it to `m0.a`.
                    m0 titleStyle = m0.a((m0) composerImpl.k(localTextStyle), 0L, 0L, x_2.E, null, 0L, 0L, null, null,
                            16777211);
                    t2_2 localColorScheme = p0.o_2.a;
                    z2_2.b(title, null, ((p0.l_2) composerImpl.k(localColorScheme)).s, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530);
                    b0.e_2.b(androidx.compose.foundation.layout.c_2.b(modifier, 16), composer);
                    // The body text of the card is composed by the `s7.d_2` lambda for this item,
                    // with the typography's `k` style provided as the local text style around it.
                    r_2.a(localTextStyle.a(((e3) composerImpl.k(g3_2.a)).k),
                            a1.d_2.b(698054222, new s7.d_2(item, 2), composer), composer, 56);
                    // This group with key -1915068759 wraps the optional button box, so the group
                    // exists whether or not the box is emitted.
                    composerImpl.T(-1915068759);
                    ParcelableSnapshotMutableState joinState = item.k;
                    // The box appears when `item.i` is true or the join state has left NOT_JOINED.
                    // For example, `i` false with NOT_JOINED shows no box, while `i` true with
                    // NOT_JOINED shows the box.
                    if (item.i || joinState.getValue() != s7.m_2.NOT_JOINED) {
                        e1.o_2 boxModifier = androidx.compose.foundation.layout.a_2.i(modifier, 0.0F, 0.0F, padding, padding, 3)
                                .i(new HorizontalAlignElement());
                        j0_2 boxMeasurePolicy = b0.q_2.e(e1.b_2.q, false);
                        int boxKeyHash = composerImpl.P;
                        f1_2 boxLocalMap = composerImpl.m();
                        e1.o_2 boxMaterialized = e1.a_2.d(boxModifier, composer);
                        composerImpl.X();
                        if (composerImpl.O) {
                            composerImpl.l(constructor);
                        } else {
                            composerImpl.g0();
                        }
                        r_2.T(setMeasurePolicy, boxMeasurePolicy, composer);
                        r_2.T(setResolvedLocals, boxLocalMap, composer);
                        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.I(), boxKeyHash)) {
                            s_2.G(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash);
                        }
                        r_2.T(setModifier, boxMaterialized, composer);
                        e1.o_2 buttonModifier = androidx.compose.foundation.layout.c_2.h(modifier, 130, 40);
                        // The button is enabled only while the state is still NOT_JOINED, so once
                        // the state changes the box stays visible but the button is disabled.
                        boolean enabled = joinState.getValue() == s7.m_2.NOT_JOINED;
                        // A click runs an `a9.c_2` built with id 6, the `s7.o_2` held in
                        // `$onReinstall`, and the item. The button label is composed by `l9.x_2`
                        // from the same item.
                        d1_2.a(new a9.c_2(6, (s7.o_2) this.$onReinstall, item), buttonModifier, enabled, null, null, null,
                                null, null, null, a1.d_2.b(-546742881, new l9.x_2(2, item), composer), composer, 805306416,
                                504);
                        // This closes the box node first, then `q(false)` closes the keyed group
                        // and `q(true)` the column, so the closes run in reverse order of opening.
                        composerImpl.q(true);
                    }
                    composerImpl.q(false);
                    composerImpl.q(true);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                z_2 scope = (z_2) obj;
                s0.n_2 composer = (s0.n_2) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$Card");
                q_2 skipComposer;
                if ((changed & 0x51) == 16 && (skipComposer = (q_2) composer).z()) {
                    skipComposer.N();
                } else {
                    e1.l_2 modifier = e1.l_2.a;
                    // This card body uses padding 16 both around the column and as the gap under
                    // the message.
                    float padding = 16;
                    e1.o_2 columnModifier = androidx.compose.foundation.layout.a_2.f(modifier, padding);
                    e1.e_2 horizontalAlignment = e1.b_2.D;
                    // The column is built with the horizontal alignment `e1.b_2.D` and the flag
                    // value 48, unlike case 1, which uses `e1.b_2.C` and 0.
                    y_2 measurePolicy = w_2.a(b0.k_2.b, horizontalAlignment, composer, 48);
                    q_2 composerImpl = (q_2) composer;
                    int compositeKeyHash = composerImpl.P;
                    f1_2 localMap = composerImpl.m();
                    e1.o_2 materialized = e1.a_2.d(columnModifier, composer);
                    c2.k_2.a_3.getClass();
                    c2.i_2 constructor = c2.j.b;
                    composerImpl.X();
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
                    t2_2 localTypography = g3_2.a;
                    m0 style = ((e3) ((q_2) composer).k(localTypography)).f;
                    String message = (String) this.$component;
                    z2_2.b(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                            composer, 0, 0, 65534);
                    b0.e_2.b(androidx.compose.foundation.layout.c_2.b(modifier, padding), composer);
                    // The `a1.c_2` slot in `$onReinstall` is composed below the message with
                    // changed flags 0, so it never takes a skip path from flags passed here.
                    Integer zero = 0;
                    ((a1.c_2) this.$onReinstall).i(composer, zero);
                    composerImpl.q(true);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                z0_2 flowRowScope = (z0_2) obj;
                s0.n_2 composer = (s0.n_2) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(flowRowScope, "$this$FlowRow");
                q_2 skipComposer;
                if ((changed & 0x51) == 16 && (skipComposer = (q_2) composer).z()) {
                    skipComposer.N();
                } else {
                    // Each detail field is optional and yields one chip only when it is non-null;
                    // all of them share the modifier `u7.l_2.a`.
                    c8.d_2 details = (c8.d_2) this.$component;
                    String first = details.a;
                    q_2 composerImpl = (q_2) composer;
                    // The first four chips each sit inside their own keyed group, which is closed
                    // with `q(false)` whether or not the chip is emitted.
                    composerImpl.T(-2059238779);
                    if (first != null) {
                        e1.o_2 chipModifier = u7.l_2.a;
                        u7.l_2.a(2131230945, ga.h.i(first), chipModifier, 0L, composerImpl, 384, 8);
                    }
                    composerImpl.q(false);
                    composerImpl.T(-2059230137);
                    Number count = details.b;
                    if (count != null) {
                        int countValue = count.intValue();
                        e1.o_2 chipModifier = u7.l_2.a;
                        u7.l_2.a(2131230975, ga.h.h(countValue), chipModifier, 0L, composerImpl, 384, 8);
                    }
                    composerImpl.q(false);
                    composerImpl.T(-2059221914);
                    c8.b_2 eEntry = details.e;
                    // A null suffix is replaced by the empty string but the joining space is kept.
                    // For example, a value formatted as "5" with a null suffix gives the label "5
                    // " with a trailing space.
                    String empty = "";
                    Context context = (Context) this.$onReinstall;
                    if (eEntry != null) {
                        e1.o_2 chipModifier = u7.l_2.a;
                        String value = ga.h.h(eEntry.a);
                        String suffix = eEntry.b;
                        // The chip colour comes from `com.bumptech.glide.c_2.x` applied to the
                        // entry's `c` field with the Context from `$onReinstall`, and `p0_2.c`
                        // converts the result before it is passed in.
                        u7.l_2.a(2131230909, value + " " + (suffix == null ? "" : suffix), chipModifier,
                                p0_2.c(com.bumptech.glide.c_2.x(eEntry.c, context)), composerImpl, 384, 0);
                    }
                    composerImpl.q(false);
                    composerImpl.T(-2059210746);
                    c8.f_2 dEntry = details.d;
                    if (dEntry != null) {
                        e1.o_2 chipModifier = u7.l_2.a;
                        // This entry's value is formatted with `ga.h.i`, whereas the `details.e`
                        // entry above uses `ga.h.h`.
                        String value = ga.h.i(dEntry.a);
                        String suffix = dEntry.b;
                        u7.l_2.a(2131230983, value + " " + (suffix == null ? "" : suffix), chipModifier,
                                p0_2.c(com.bumptech.glide.c_2.x(dEntry.c, context)), composerImpl, 384, 0);
                    }
                    composerImpl.q(false);
                    c8.e_2 cEntry = details.c;
                    // The chip for `details.c` is emitted directly, with no keyed group around it,
                    // after all four keyed groups have been closed.
                    if (cEntry != null) {
                        e1.o_2 chipModifier = u7.l_2.a;
                        String value = ga.h.i(cEntry.a);
                        String suffix = cEntry.b;
                        u7.l_2.a(2131230942, value + " " + (suffix != null ? suffix : empty), chipModifier,
                                p0_2.c(com.bumptech.glide.c_2.x(cEntry.c, context)), composerImpl, 384, 0);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
