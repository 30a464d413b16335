package app.ticket.satisfactionsurvey;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import l1.p0_2;
import l1.s_2;

import p0.d1_2;
import p0.p1_2;

import s0.f1_2;
import s0.r_2;
import s0.t2_2;

/**
 * One class backs two composable lambdas chosen by mode. Mode 1 draws the padded card frame, and
 * mode 0 fills the card with the form, a loader or nothing. The scope field holds a Modifier in
 * mode 1 and PaddingValues in mode 0, so each constructor must stay paired with its mode's cast.
 */
public final class SurveyContentLambda implements Function3 {
    public final Object scope;
    public final SatisfactionSurveyUiState uiState;
    public final FormCallbacks onSubmit;
    public final int mode;

    public SurveyContentLambda(Modifier scope, SatisfactionSurveyUiState uiState, FormCallbacks onSubmit) {
        this.mode = 1;
        this.scope = scope;
        this.uiState = uiState;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
                // When the flags show no changed input and the composer is skipping, the whole
                // body is skipped and Unit returned.
                if ((intValue & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The form takes precedence over loading: while a form is present, the loading
                // flag only goes to the form and no separate loader is shown.
                if (this.uiState.satisfactionFormUiState != null) {
                    ComposerImpl start = (ComposerImpl) composer;
                    // Each branch opens and closes its own group under a distinct key, so
                    // switching branches replaces the previous content instead of reusing it.
                    start.T(-705522360);
                    // Padding is read with an explicit Rtl direction rather than the current
                    // layout direction.
                    Modifier formModifier = androidx.compose.foundation.layout.a_2.h(Modifier.Companion, ((PaddingValues) this.scope).a(LayoutDirection.Rtl), 0.0f, 2);
                    com.bumptech.glide.c_2.g(formModifier, this.uiState.satisfactionFormUiState, this.onSubmit, this.uiState.loading, composer, 0);
                    start.q(false);
                } else if (this.uiState.loading) {
                    ComposerImpl start2 = (ComposerImpl) composer;
                    start2.T(-705017990);
                    app.compat.CommonUtils.ContentBox(composer, 0);
                    start2.q(false);
                } else {
                    ComposerImpl start3 = (ComposerImpl) composer;
                    start3.T(-704946876);
                    start3.q(false);
                }
                return Unit.INSTANCE;
            default:
                PaddingValues innerPadding = (PaddingValues) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
                // If the caller supplied no change state for innerPadding, the composer is asked,
                // and the result is recorded as changed or unchanged before the skip test.
                if ((intValue2 & 14) == 0) {
                    intValue2 |= ((ComposerImpl) composer2).changed(innerPadding) ? 4 : 2;
                }
                if ((intValue2 & 91) == 18) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The same fill element sizes both the background box and the card.
                FillElement fillWidth = androidx.compose.foundation.layout.c_2.c;
                Modifier background = androidx.compose.foundation.a_2.a(((Modifier) this.scope).then(fillWidth), app.common.ErrorMapper.colorResource(composer2, 2131099697), p0_2.a);
                Modifier backgroundModifier = androidx.compose.foundation.layout.a_2.f(background, com.bumptech.glide.d_2.p(composer2, 2131165268));
                MeasurePolicy columnMeasurePolicy = b0.q_2.e(e1.b_2.q, false);
                ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                int compositeKeyHash = composerImpl3.getCompoundKeyHash();
                f1_2 localMap = composerImpl3.m();
                Modifier modifier = e1.a_2.d(backgroundModifier, composer2);
                c2.i_2 factory = c2.j.b;
                // Emit the box node: create it while inserting, otherwise reuse the existing one
                composerImpl3.X();
                if (composerImpl3.getInserting()) {
                    composerImpl3.createNode(factory);
                } else {
                    composerImpl3.useNode();
                }
                r_2.T(c2.j.f, columnMeasurePolicy, composer2);
                r_2.T(c2.j.e, localMap, composer2);
                c2.h setHash = c2.j.g;
                // The composite key hash is written only on insert or when the remembered value
                // differs, so an unchanged hash causes no update on recomposition.
                if (composerImpl3.getInserting() || !Intrinsics.areEqual(composerImpl3.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                    s_2.G(compositeKeyHash, composerImpl3, compositeKeyHash, setHash);
                }
                r_2.T(c2.j.d, modifier, composer2);
                t2_2 localShapes = p1_2.a;
                ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                CornerBasedShape cornerBasedShape = ((Shapes) composerImpl4.consume(localShapes)).c;
                float dimensionResource = com.bumptech.glide.d_2.p(composer2, 2131165268);
                e0.d_2 cornerSize = new e0.d_2(dimensionResource);
                // All four corners use one size, taken from the same dimension resource applied to
                // the background box, so the corner radius and the box spacing change together.
                CornerBasedShape cardShape = cornerBasedShape.copy(cornerSize, cornerSize, cornerSize, cornerSize);
                CardColors cardColors = d1_2.i(((ColorScheme) composerImpl4.consume(p0.o_2.a)).p, composer2);
                CardElevation cardElevation = d1_2.j(62, com.bumptech.glide.d_2.p(composer2, 2131165267));
                FormCallbacks formCallbacks = this.onSubmit;
                // The card content is a new mode 0 lambda capturing this state, the inner padding
                // and the callbacks.
                d1_2.b(fillWidth, cardShape, cardColors, cardElevation, null, a1.d_2.b(-637674342, new SurveyContentLambda(this.uiState, innerPadding, formCallbacks), composer2), composer2, 196614, 16);
                // Ends the box node, so everything emitted since the node was created, including
                // the card, becomes its content.
                composerImpl3.q(true);
                return Unit.INSTANCE;
        }
    }

    public SurveyContentLambda(SatisfactionSurveyUiState satisfactionSurveyUiState, PaddingValues paddingValues, FormCallbacks formCallbacks) {
        this.mode = 0;
        this.uiState = satisfactionSurveyUiState;
        this.scope = paddingValues;
        this.onSubmit = formCallbacks;
    }
}
