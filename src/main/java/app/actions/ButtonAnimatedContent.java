/*
 * Supplies content for two kinds of button, picked by $r8$classId. Id 0 lays out a Box showing a
 * FormState label, with an extra x0_2.a element while $isSelected holds. Id 1 calls d1_2.a with a
 * remembered ClickHandler bound to an ActionButtonState and with ActionButtonContent as its
 * content. Each constructor fixes the id, so the real type of $state depends on which constructor
 * ran, and invoke casts it to match.
 */
package app.actions;

import a2.j0_2;

import actionbutton.ActionButtonContent;
import actionbutton.ActionButtonState;

import b0.s1_2;

import handlers.ClickHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import l1.s_2;
import l1.w_2;

import p0.d1_2;
import p0.v_2;
import p0.x0_2;
import p0.z2_2;

import s0.f1_2;
import s0.q_2;
import s0.r_2;

import state.FormState;

public final class ButtonAnimatedContent implements Function3 {
    /**
     * 0 selects the FormState Box code. Any other value, including the 1 set by the
     * ActionButtonState constructor, runs the click-handler code.
     */
    public final int $r8$classId;
    public final Object $state;
    public final boolean $isSelected;


    public ButtonAnimatedContent(ActionButtonState state, boolean isSelected) {
        $r8$classId = 1;
        $state = state;
        $isSelected = isSelected;
    }


    public ButtonAnimatedContent(boolean isSelected, FormState state) {
        $r8$classId = 0;
        $isSelected = isSelected;
        $state = state;
    }


    @Override
    public final Object invoke(Object val, Object composer, Object num) {
        switch ($r8$classId) {
        case 0: {
            s1_2 it = (s1_2) val;
            s0.n_2 composer2 = (s0.n_2) composer;
            int $dirty = ((Number) num).intValue();
            Intrinsics.checkNotNullParameter(it, "$this$Button");
            // The body is skipped only when $dirty & 0x51 equals 16 and z() returns true, in which
            // case N() is called instead. For example, $dirty = 16 matches, while 17 does not
            // because bit 0 survives the mask.
            if (($dirty & 0x51) == 16) {
                q_2 $composer = (q_2) composer2;
                if ($composer.z()) {
                    $composer.N();
                    return Unit.INSTANCE;
                }
            }
            // Box holding an optional progress indicator and the label
            e1.g_2 alignment = e1.b_2.u;
            e1.l_2 modifier = e1.l_2.a;
            j0_2 policy = b0.q_2.e(alignment, false);
            q_2 boxComposer = (q_2) composer2;
            int hash = boxComposer.P;
            f1_2 locals = boxComposer.m();
            e1.o_2 composed = e1.a_2.d(modifier, composer2);
            c2.k_2.a_3.getClass();
            c2.i_2 factory = c2.j.b;
            boxComposer.X();
            // Field O decides between l(factory) and g0(). After that, policy, locals, hash and
            // modifier are written through r_2.T and s_2.G in the order shown.
            if (boxComposer.O) {
                boxComposer.l(factory);
            } else {
                boxComposer.g0();
            }
            r_2.T(c2.j.f, policy, composer2);
            r_2.T(c2.j.e, locals, composer2);
            c2.h setHash = c2.j.g;
            // The hash P is written through s_2.G when O is set or when the value from I() differs
            // from it.
            if (boxComposer.O || !Intrinsics.areEqual(boxComposer.I(), hash)) {
                s_2.G(hash, boxComposer, hash, setHash);
            }
            r_2.T(c2.j.d, composed, composer2);
            boxComposer.T(-1421345152);
            boolean isSelected = $isSelected;
            // The x0_2.a element is emitted only for a selected button, inside the T/q(false) pair
            // keyed -1421345152, with the modifier passed through c_2.g with 18.
            if (isSelected) {
                x0_2.a(androidx.compose.foundation.layout.c_2.g(modifier, 18), ((w_2) boxComposer.k(v_2.a)).a, 2, 0L, 0, composer2, 390, 24);
            }
            boxComposer.q(false);
            String label = ((FormState) $state).label;
            boxComposer.T(-1421332932);
            // Selected buttons draw the label in w_2.f. Others use field a of the w_2 read from
            // v_2.a, the same colour given to the x0_2.a element.
            long color = isSelected ? w_2.f : ((w_2) boxComposer.k(v_2.a)).a;
            boxComposer.q(false);
            z2_2.b(label, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131066);
            // q(true) pairs with the X() call made before the node setup, so it has to come after
            // the label text.
            boxComposer.q(true);
            return Unit.INSTANCE;
        }
        }
        v.j it = (v.j) val;
        s0.n_2 composer2 = (s0.n_2) composer;
        ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(it, "$this$AnimatedVisibility");
        q_2 $composer = (q_2) composer2;
        $composer.T(1723436303);
        ActionButtonState state = (ActionButtonState) $state;
        // A ClickHandler built from 16 and the state is created only when f(state) is true or I()
        // returns s0.m_2.a. Otherwise the stored instance is reused, so onClick stays the same
        // object across calls with the same state.
        boolean changedInstance = $composer.f(state);
        Object value = $composer.I();
        if (changedInstance || value == s0.m_2.a) {
            value = new ClickHandler(16, state);
            $composer.d0(value);
        }
        Function0 onClick = (Function0) value;
        $composer.q(false);
        // ActionButtonContent receives only $isSelected; the ActionButtonState reaches d1_2.a
        // solely through the click handler.
        d1_2.a(onClick, null, false, null, null, null, null, null, null, a1.d_2.b(674964000, new ActionButtonContent($isSelected), $composer), $composer, 0x30000000, 0x1FE);
        return Unit.INSTANCE;
    }
}
