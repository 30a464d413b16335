/*
 * Provides three pieces of composable content, selected by $r8$classId. Id 1 draws a Box with a
 * resource background, and inside it a card whose body is a new id-0 ScreenContent built from the
 * same FormScreenState, FormAction and host state, with the inner padding passed along. Id 0 is
 * that card body: it shows a SubmitButton or a loading screen based on the FormScreenState, and
 * when a message is present it prepares a ShowMessageEffect for the host state. Any other id
 * renders a paged list from a ListViewModel, setting up paging collectors before handing the items
 * and two callbacks to com.bumptech.glide.c_2.a.
 */
package app.actions;

import a2.j0_2;

import android.content.Context;

import b0.k1_2;
import b0.z_2;

import d2.v0_2;

import form.SubmitButtonKt;

import l1.p0_2;
import l1.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import list.ItemActionCallback;
import list.ItemClickCallback;
import list.ListViewModel;

import app.compat.CommonUtils;

import message.UiMessage;

import p0.a2_2;
import p0.d1_2;
import p0.n1_2;
import p0.p1_2;

import app.flow2.n0_2;

import question.QuestionKt;

import s0.f1_2;
import s0.r_2;
import s0.s0_2;
import s0.t2_2;
import s0.z0_2;

import state.FormAction;
import state.FormScreenState;

import text.MessageTextKt;

import app.sources.q0_2;

public final class ScreenContent implements Function3 {
    /**
     * 0 is the card body and 1 the Box with its card; any other value takes the paging-list
     * branch. The meaning of the Object fields and $callback follows the id.
     */
    public final int $r8$classId;
    /**
     * For id 0 this holds the k1_2 inner padding, for id 1 an e1.o_2 modifier, and for the list
     * branch an ItemActionCallback. Likewise $state is the a2_2 host state for ids 0 and 1, and
     * the list's e1.o_2 modifier otherwise.
     */
    public final Object $modifier;
    public final Object $data;
    public final nf.c_2 $callback;
    public final Object $state;


    /**
     * Builds the id-1 variant from typed arguments.
     */
    public ScreenContent(e1.o_2 modifier, FormScreenState data, FormAction callback, a2_2 state) {
        $r8$classId = 1;
        $modifier = modifier;
        this.$data = data;
        $callback = callback;
        $state = state;
    }


    /**
     * Used for the remaining ids, including the id-0 card body created in the id-1 branch; the
     * caller supplies the id and objects of the types that branch casts to.
     */
    public ScreenContent(Object data, nf.c_2 callback, Object modifier, Object state, int $r8$classId) {
        this.$r8$classId = $r8$classId;
        this.$data = data;
        $callback = callback;
        $modifier = modifier;
        $state = state;
    }


    @Override
    public final Object invoke(Object val, Object composer, Object num) {
        switch ($r8$classId) {
        case 0: {
            z_2 it = (z_2) val;
            s0.n_2 composer2 = (s0.n_2) composer;
            int $dirty = ((Number) num).intValue();
            Intrinsics.checkNotNullParameter(it, "$this$Card");
            // Same skip test as in the other content lambdas. For example, $dirty = 80 gives 80 &
            // 0x51 = 80, which is not 16, so the body is always emitted.
            if (($dirty & 0x51) == 16) {
                s0.q_2 $composer = (s0.q_2) composer2;
                if ($composer.z()) {
                    $composer.N();
                    return Unit.INSTANCE;
                }
            }
            Object value;
            FormScreenState $data = (FormScreenState) this.$data;
            // A non-null formState takes priority over isLoading, so a state with both set shows
            // only the SubmitButton, with isLoading as its fourth argument. The final else only
            // calls T and q(false) with its own key and emits no content.
            if ($data.formState != null) {
                s0.q_2 cardComposer = (s0.q_2) composer2;
                cardComposer.T(1052855455);
                String it2 = $data.text;
                // A null text becomes the empty string before reaching SubmitButton.
                if (it2 == null) {
                    it2 = "";
                }
                // The button's modifier takes its horizontal value from innerPadding.a(Rtl), which
                // is passed to a_2.h with 0f and 2.
                SubmitButtonKt.SubmitButton(it2, $data.formState, (FormAction) $callback, $data.isLoading, androidx.compose.foundation.layout.a_2.h(e1.l_2.a, ((k1_2) $modifier).a(c3.k_2.Rtl), 0f, 2), cardComposer, 64);
                cardComposer.q(false);
            } else if ($data.isLoading) {
                s0.q_2 cardComposer = (s0.q_2) composer2;
                cardComposer.T(1053389182);
                CommonUtils.Companion.LoadingScreen(cardComposer, 0);
                cardComposer.q(false);
            } else {
                s0.q_2 cardComposer = (s0.q_2) composer2;
                cardComposer.T(1053460296);
                cardComposer.q(false);
            }
            // The message block runs independently of the branches above, so a submit or loading
            // state can carry a message as well.
            if ($data.message != null) {
                s0.q_2 cardComposer = (s0.q_2) composer2;
                cardComposer.T(-104561967);
                // The UiMessage is stored with d0 and read back from I() until f($data) reports a
                // change, which ties the value below to this FormScreenState.
                boolean invalid = cardComposer.f($data);
                Object remembered = cardComposer.I();
                if (invalid || remembered == s0.m_2.a) {
                    value = $data.message;
                    cardComposer.d0(value);
                } else {
                    value = remembered;
                }
                UiMessage message = (UiMessage) value;
                cardComposer.q(false);
                // The text is resolved against the Context read from v0_2.b, and the action label
                // is taken from a fixed string resource through e_2.O. r_2.P wraps message.action
                // into actionState.
                String messageText = MessageTextKt.messageText((Context) cardComposer.k(v0_2.b), message);
                String actionLabel = com.bumptech.glide.e_2.O(cardComposer, 2132017245);
                z0_2 actionState = r_2.P(message.action, cardComposer);
                cardComposer.T(-104543604);
                a2_2 hostState = (a2_2) $state;
                // The non-short-circuit | calls f on all four values every time, so none is
                // skipped even when an earlier one already reports a change. When any of them
                // changes, the ShowMessageEffect is rebuilt with null as its last argument.
                boolean changedInstance = cardComposer.f(hostState) |
                    cardComposer.f(messageText) |
                    cardComposer.f(actionState) | cardComposer.f(actionLabel);
                value = cardComposer.I();
                if (changedInstance || value == s0.m_2.a) {
                    value = new ShowMessageEffect((a2_2) $state, messageText, actionLabel, actionState, null);
                    cardComposer.d0(value);
                }
                Function2 effect = (Function2) value;
                cardComposer.q(false);
                // The s0_2 holding the context from b.h() and the effect is recreated when the
                // text, label or host state changes; actionState does not take part in this check.
                rf.i_2 context = cardComposer.b.h();
                boolean invalidEffect = cardComposer.f(messageText) | cardComposer.f(actionLabel) | cardComposer.f(hostState);
                Object launched = cardComposer.I();
                if (invalidEffect || launched == s0.m_2.a) {
                    launched = new s0_2(context, effect);
                    cardComposer.d0(launched);
                }
                s0_2 launchedEffect = (s0_2) launched;
            }
            return Unit.INSTANCE;
        }
        }
        switch ($r8$classId) {
        case 1: {
            k1_2 innerPadding = (k1_2) val;
            s0.n_2 composer2 = (s0.n_2) composer;
            int $dirty = ((Number) num).intValue();
            Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
            // When the padding bits (mask 0xE) are zero, they are filled in from f(innerPadding):
            // 2 when it returns false, 4 when it returns true. With $dirty = 16 and f false the
            // value becomes 18, and 18 & 0x5B = 18 matches, so N() is called if z() is true. With
            // f true the value becomes 20, and 20 & 0x5B = 16 does not match.
            if (((($dirty & 0xE) == 0 ? $dirty | (!((s0.q_2) composer2).f(innerPadding) ? 2 : 4) : $dirty) & 0x5B) == 18) {
                s0.q_2 $composer = (s0.q_2) composer2;
                if ($composer.z()) {
                    $composer.N();
                    return Unit.INSTANCE;
                }
            }
            // The background colour comes from a colour resource. The dimension resource passed
            // through a_2.f is the same id later used for the card's corner radius, so the two
            // values stay equal.
            long background = QuestionKt.resourceColor(composer2, 2131099697);
            oe.e_2 shape = p0_2.a;
            e1.o_2 modifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.a((e1.o_2) $modifier,
                background, shape), com.bumptech.glide.d_2.p(composer2, 2131165268));
            j0_2 policy = b0.q_2.e(e1.b_2.q, false);
            s0.q_2 boxComposer = (s0.q_2) composer2;
            int hash = boxComposer.P;
            f1_2 locals = boxComposer.m();
            e1.o_2 composed = e1.a_2.d(modifier, composer2);
            c2.k_2.a_3.getClass();
            c2.i_2 factory = c2.j.b;
            boxComposer.X();
            // The node setup follows the same sequence as elsewhere: X(), then l(factory) or g0()
            // depending on O, then writes of policy, locals, hash and modifier.
            if (boxComposer.O) {
                boxComposer.l(factory);
            } else {
                boxComposer.g0();
            }
            r_2.T(c2.j.f, policy, composer2);
            r_2.T(c2.j.e, locals, composer2);
            c2.h setHash = c2.j.g;
            if (boxComposer.O || !Intrinsics.areEqual(boxComposer.I(), hash)) {
                s_2.G(hash, boxComposer, hash, setHash);
            }
            r_2.T(c2.j.d, composed, composer2);
            // Rounded card that hosts the form content
            t2_2 shapesLocal = p1_2.a;
            s0.q_2 cardComposer = (s0.q_2) composer2;
            e0.a_2 baseShape = ((n1_2) cardComposer.k(shapesLocal)).c;
            float radius = com.bumptech.glide.d_2.p(composer2, 2131165268);
            e0.d_2 corner = new e0.d_2(radius);
            // All four corners are replaced by the same d_2, built from the resource radius,
            // starting from the c shape of the n1_2 read from p1_2.a.
            e0.a_2 cardShape = baseShape.a(corner, corner, corner, corner);
            p0.i_2 colors = d1_2.i(((p0.l_2) cardComposer.k(p0.o_2.a)).p, composer2);
            p0.j elevation = d1_2.j(62, com.bumptech.glide.d_2.p(composer2, 2131165267));
            FormAction callback = (FormAction) $callback;
            a2_2 hostState = (a2_2) $state;
            // The card body is a fresh id-0 ScreenContent that receives innerPadding in its
            // $modifier slot, which is where that branch reads the start padding for the
            // SubmitButton.
            d1_2.b(null, cardShape, colors, elevation, null, a1.d_2.b(
                -116890524,
                new ScreenContent((FormScreenState) $data, callback, innerPadding, hostState, 0),
                composer2
            ), composer2, 196608, 17);
            boxComposer.q(true);
            return Unit.INSTANCE;
        }
        }
        k1_2 innerPadding = (k1_2) val;
        s0.n_2 composer2 = (s0.n_2) composer;
        int $dirty = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
        // Same padding-bit test as in the id-1 branch.
        if (((($dirty & 0xE) == 0 ? $dirty | (!((s0.q_2) composer2).f(innerPadding) ? 2 : 4) : $dirty) & 0x5B) == 18) {
            s0.q_2 $composer = (s0.q_2) composer2;
            if ($composer.z()) {
                $composer.N();
                return Unit.INSTANCE;
            }
        }
        // The view model's paging flow is wrapped in an androidx.paging.compose.e_2, which is kept
        // across calls until f(pagingFlow) reports a different flow.
        n0_2 pagingFlow = ((ListViewModel) $data).pagingData;
        q0_2 defaultStates = androidx.paging.compose.j.a;
        Intrinsics.checkNotNullParameter(pagingFlow, "<this>");
        s0.q_2 $composer = (s0.q_2) composer2;
        $composer.U(388053246);
        rf.j context = rf.j.q;
        $composer.U(1046463091);
        boolean changedInstance = $composer.f(pagingFlow);
        Object value = $composer.I();
        if (changedInstance || value == s0.m_2.a) {
            value = new androidx.paging.compose.e_2(pagingFlow);
            $composer.d0(value);
        }
        androidx.paging.compose.e_2 items = (androidx.paging.compose.e_2) value;
        $composer.q(false);
        $composer.U(1046463169);
        // Two lambdas, g_2 and i_2, are each rebuilt only when h(context) or h(items) reports a
        // change. Each is then passed to r_2.d together with items.
        changedInstance = $composer.h(context) | $composer.h(items);
        value = $composer.I();
        if (changedInstance || value == s0.m_2.a) {
            value = new androidx.paging.compose.g_2(context, items, null);
            $composer.d0(value);
        }
        Function2 collectItems = (Function2) value;
        $composer.q(false);
        r_2.d(collectItems, items, $composer);
        $composer.U(1046463438);
        changedInstance = $composer.h(context) | $composer.h(items);
        value = $composer.I();
        if (changedInstance || value == s0.m_2.a) {
            value = new androidx.paging.compose.i_2(context, items, null);
            $composer.d0(value);
        }
        Function2 collectStates = (Function2) value;
        $composer.q(false);
        r_2.d(collectStates, items, $composer);
        $composer.q(false);
        // The start value from innerPadding.a(Rtl) is applied to the modifier held in $state.
        // $callback and $modifier supply the click and action callbacks for the list.
        float start = innerPadding.a(c3.k_2.Rtl);
        e1.o_2 modifier = androidx.compose.foundation.layout.a_2.h((e1.o_2) $state, start, 0.0f, 2);
        com.bumptech.glide.c_2.a(items, (ItemClickCallback) $callback,
            (ItemActionCallback) $modifier, modifier,
            composer2, 8
        );
        return Unit.INSTANCE;
    }
}
