/*
 * Composes one clickable row inside the given modifier, filled and padded. It holds an element
 * with the icon layer, the text whose modifier depends on textAnimation, and a button that gets
 * onClick with a layer built from progress and textAnimation. The click wrapper and both layer
 * lambdas are kept through I() and d0() and rebuilt only when f reports a captured input or the
 * slot is empty. Keys passed to T and the X/q(true) pair around the node must stay balanced.
 */
package app.message.detail;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.actions.WrappedActionLambda;
import app.effects.LayerEffectLambda;

import b0.p1_2;
import b0.r1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import p0.d1_2;
import p0.z2_2;

import s0.f1_2;
import s0.u0_2;

import app.flow4.h1_2;

public final class SectionContentLambda implements Function2 {
    /**
     * The fill element is chained after this modifier, then padding is applied.
     */
    public final Modifier modifier;

    public final float padding;
    public final ClickLambda onClick;

    public final h1_2 iconAnimation;
    public final h1_2 textAnimation;

    public final String text;
    public final ProgressLambda progress;

    public SectionContentLambda(
            Modifier modifier, float dimen,
            ClickLambda onClick,
            h1_2 iconAnimation,
            String text, h1_2 textAnimation,
            ProgressLambda progress
    ) {
        this.modifier = modifier;
        this.padding = dimen;
        this.onClick = onClick;
        this.iconAnimation = iconAnimation;
        this.text = text;
        this.textAnimation = textAnimation;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        s0.q_2 skipComposer;
        // Mask 11 keeps bits 0, 1 and 3. Example: changed = 2 passes, while 3 or 10 do not, and
        // z() is consulted only after the mask test passes.
        if (((((Number) obj2).intValue() & 11) == 2)
                && (skipComposer = (s0.q_2) composer).z()) {
            skipComposer.N();
        } else {
            FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
            Modifier contentPadding =
                    androidx.compose.foundation.layout.c_2.b(this.modifier.then(fillElement), this.padding);

            s0.q_2 composerImpl = (s0.q_2) composer;
            composerImpl.T(1529825663);
            ClickLambda onClickValue = this.onClick;
            boolean shouldReRun = composerImpl.f(onClickValue);
            Object remembered = composerImpl.I();
            u0_2 empty = s0.m_2.a;
            // A new WrappedActionLambda is built and handed to d0 when f(onClick) is true or the
            // value from I() is the marker s0.m_2.a; otherwise the earlier one is reused.
            if (shouldReRun || remembered == empty) {
                remembered = new WrappedActionLambda(4, onClickValue);
                composerImpl.d0(remembered);
            }

            Function0 clickAction = (Function0) remembered;
            composerImpl.q(false);

            Modifier clickable = androidx.compose.foundation.a_2.c(contentPadding,
                    false, null, clickAction, 7);

            float startPadding;
            // The same 16 serves as the start padding here and as the spacer width after the icon.
            float spacerWidth = startPadding = 16;
            Modifier padded =
                    androidx.compose.foundation.layout.a_2.i(clickable, startPadding, 0.0f,
                            0.0f, 0.0f, 14);

            e1.f_2 verticalAlignment = e1.b_2.A;
            r1_2 rowPolicy =
                    p1_2.b(b0.k_2.a, verticalAlignment, composerImpl, 48);
            // Read before the node is emitted, then compared with I() below to decide whether G
            // must write it.
            int keyHash = composerImpl.P;
            f1_2 localMap = composerImpl.m();
            Modifier materialized = e1.a_2.d(padded, composerImpl);
            c2.i_2 nodeFactory = c2.j.b;

            // Emits the row layout node.
            composerImpl.X();
            // O selects between l(nodeFactory) and g0(); both paths then set the same policy,
            // local map, key and modifier.
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.g0();
            }

            s0.r_2.T(c2.j.f, rowPolicy, composerImpl);
            s0.r_2.T(c2.j.e, localMap, composerImpl);

            c2.h setKeyHash = c2.j.g;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.I(), keyHash)) {
                l1.s_2.G(keyHash, composerImpl, keyHash,
                        setKeyHash);
            }

            s0.r_2.T(c2.j.d, materialized, composerImpl);
            e1.l_2 modifierCompanion = e1.l_2.a;

            Modifier size =
                    androidx.compose.foundation.layout.c_2.g(modifierCompanion, 36);

            composerImpl.T(-449966859);
            h1_2 iconAnim = this.iconAnimation;
            boolean iconChanged = composerImpl.f(iconAnim);
            Object iconLayer = composerImpl.I();
            // Same rule as the click wrapper: LayerEffectLambda kind 5 is rebuilt only when
            // f(iconAnim) is true or the slot is empty.
            if (iconChanged || iconLayer == empty) {
                iconLayer = new LayerEffectLambda(5, iconAnim);
                composerImpl.d0(iconLayer);
            }

            Function1 iconLayerBlock = (Function1) iconLayer;
            composerImpl.q(false);
            Modifier iconModifier = androidx.compose.ui.graphics.a_2.a(size, iconLayerBlock);

            ae.b_2.b(com.bumptech.glide.c_2.U(composerImpl, 2131230917),
                    "", iconModifier, null,
                    null, 0.0f, null, composerImpl, 56);

            b0.e_2.b(androidx.compose.foundation.layout.c_2.j(spacerWidth), composerImpl);
            Modifier weighted =
                    x5.a_2.O(fillElement);

            h1_2 textAnim = this.textAnimation;

            // The current value of textAnim.x is read here and passed as a float together with the
            // weighted modifier.
            Modifier textModifier =
                    android.support.v4.media.session.g_2.g(weighted,
                            ((Number) textAnim.x.getValue()).floatValue()
                    );

            z2_2.b(this.text, textModifier, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composerImpl, 0, 0, 131068);

            b0.e_2.b(androidx.compose.foundation.layout.c_2.j(8), composerImpl);

            composerImpl.T(-449947812);
            boolean textChanged = composerImpl.f(textAnim);
            ProgressLambda progressValue = this.progress;
            // Uses | rather than ||, so f runs for both textAnim and progress on every pass.
            boolean layerChanged = textChanged | composerImpl.f(progressValue);
            Object buttonLayer = composerImpl.I();
            if (layerChanged || buttonLayer == empty) {
                buttonLayer = new DetailCallbackLambda(0, progressValue, textAnim);
                composerImpl.d0(buttonLayer);
            }

            Function1 buttonLayerBlock = (Function1) buttonLayer;
            composerImpl.q(false);

            Modifier buttonModifier =
                    androidx.compose.ui.graphics.a_2.a(modifierCompanion, buttonLayerBlock);

            // The button receives the raw onClick, while the row's click goes through the
            // remembered wrapper.
            d1_2.d(onClickValue, buttonModifier,
                    false, null, null, DetailComposableSingletons.buttonContent, composerImpl, 196608, 28);
            // q(true) closes the node begun by X(); each earlier T was already closed by q(false).
            composerImpl.q(true);
        }

        return Unit.INSTANCE;
    }
}
