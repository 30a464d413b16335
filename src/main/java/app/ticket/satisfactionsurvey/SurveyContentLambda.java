/*
 * Composable body used in two slots, chosen by mode. Mode 1, built with a Modifier, takes inner
 * padding and draws a full-width padded background box holding a Material3 Card with rounded
 * corners. The card's content is a mode 0 instance of this same class that captures that padding.
 * Mode 0 shows the survey form when a form state exists, otherwise a loader while loading,
 * otherwise nothing. Both modes share the same ui state and form callbacks.
 */
package app.ticket.satisfactionsurvey;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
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

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.material3.CardKt;
import androidx.compose.material3.ShapesKt;

import androidx.compose.runtime.CompositionLocalMap;
import app.ui.ComposeJava;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class SurveyContentLambda implements Function3 {
    /**
     * Holds a Modifier in mode 1 and PaddingValues in mode 0, and each branch casts it to the type
     * its constructor stored.
     */
    public final Object scope;
    public final SatisfactionSurveyUiState uiState;
    public final FormCallbacks onSubmit;
    /**
     * Set only by the constructors: 1 for the outer box-and-card content, 0 for the card body.
     */
    public final int mode;

    /**
     * Outer-content constructor: mode 1, with the caller's modifier kept in scope.
     */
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
                // When the change flags masked with 81 equal 16, no input is marked as changed. A
                // skipping composer then keeps the previous output without rerunning the body.
                if ((intValue & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The form branch takes priority even while loading. In that case loading is
                // passed into the form instead of showing the separate loader.
                if (this.uiState.satisfactionFormUiState != null) {
                    ComposerImpl start = (ComposerImpl) composer;
                    // Each branch opens a replace group with its own key, so switching between
                    // form, loader and empty content replaces the earlier UI instead of reusing
                    // mismatched slots.
                    start.startReplaceGroup(-705522360);
                    // The form's horizontal inset is the inner padding's start value as resolved
                    // for a right-to-left layout.
                    Modifier formModifier = SurveyCompose.paddingHorizontal(Modifier.Companion, SurveyCompose.startPadding((PaddingValues) this.scope, LayoutDirection.Rtl));
                    SurveyCompose.SurveyFormContent(formModifier, this.uiState.satisfactionFormUiState, this.onSubmit, this.uiState.loading, composer, 0);
                    start.endReplaceGroup();
                } else if (this.uiState.loading) {
                    ComposerImpl start2 = (ComposerImpl) composer;
                    start2.startReplaceGroup(-705017990);
                    SurveyCompose.SurveyLoader(composer, 0);
                    start2.endReplaceGroup();
                } else {
                    ComposerImpl start3 = (ComposerImpl) composer;
                    start3.startReplaceGroup(-704946876);
                    // The empty group keeps the slot structure of this branch parallel to the
                    // other two.
                    start3.endReplaceGroup();
                }
                return Unit.INSTANCE;
            default:
                PaddingValues innerPadding = (PaddingValues) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
                // If the caller left the innerPadding flags unset, they are derived here: 4 when
                // the composer sees a changed value, 2 when it is the same.
                if ((intValue2 & 14) == 0) {
                    intValue2 |= ((ComposerImpl) composer2).changed(innerPadding) ? 4 : 2;
                }
                // Flags equal to 18 under mask 91 mean innerPadding is known to be unchanged,
                // which lets a skipping composer keep the previous output.
                if ((intValue2 & 91) == 18) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
                // The background modifier extends the captured modifier to full width and fills it
                // with a color resource drawn as a plain rectangle. It is then padded by a
                // dimension resource.
                Modifier background = SurveyCompose.background(((Modifier) this.scope).then(fillWidth), androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131099697, composer2, 0), RectangleShapeKt.getRectangleShape());
                Modifier backgroundModifier = SurveyCompose.padding(background, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165268, composer2, 0));
                // Top-start box measure policy without propagated minimum constraints. The card is
                // the only child of this box.
                MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                // The compound key hash and the local map are read before the node starts, so they
                // describe this position in the composition.
                int compositeKeyHash = composerImpl3.getCompoundKeyHash();
                CompositionLocalMap localMap = composerImpl3.getCurrentCompositionLocalMap();
                Modifier modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, backgroundModifier);
                kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
                // Emit the box node: create it while inserting, otherwise reuse the existing one
                composerImpl3.startReusableNode();
                if (composerImpl3.getInserting()) {
                    composerImpl3.createNode(factory);
                } else {
                    composerImpl3.useNode();
                }
                ComposeJava.set(composer2, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                ComposeJava.set(composer2, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                kotlin.jvm.functions.Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written on insertion or when it differs from the remembered
                // value, so an unchanged hash is not reapplied on recomposition.
                if (composerImpl3.getInserting() || !Intrinsics.areEqual(composerImpl3.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                    SurveyCompose.setCompositeKeyHash(composerImpl3, compositeKeyHash, setHash);
                }
                ComposeJava.set(composer2, modifier, ComposeUiNode.Companion.getSetModifier());
                ProvidableCompositionLocal localShapes = ShapesKt.getLocalShapes();
                ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                // The theme's medium shape is copied with all four corners set to one size. That
                // size comes from the same dimension resource used for the box padding, so the
                // rounding matches the padding.
                CornerBasedShape cornerBasedShape = ((Shapes) composerImpl4.consume(localShapes)).getMedium();
                float dimensionResource = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165268, composer2, 0);
                androidx.compose.foundation.shape.CornerSize cornerSize = SurveyCompose.cornerSize(dimensionResource);
                CornerBasedShape cardShape = cornerBasedShape.copy(cornerSize, cornerSize, cornerSize, cornerSize);
                // Card colors come from the color scheme currently provided in the composition.
                CardColors cardColors = SurveyCompose.surfaceCardColors((ColorScheme) composerImpl4.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme()), composer2, 0);
                CardElevation cardElevation = SurveyCompose.cardElevation(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165267, composer2, 0), composer2, 0);
                FormCallbacks formCallbacks = this.onSubmit;
                // The card gets fillWidth alone, not the background modifier, and the null
                // argument leaves its border unset. Its content is remembered as a composable
                // lambda under a fixed key. It wraps a mode 0 instance holding the same ui state,
                // this innerPadding and the same callbacks.
                CardKt.Card(fillWidth, cardShape, cardColors, cardElevation, null, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-637674342, true, new SurveyContentLambda(this.uiState, innerPadding, formCallbacks), composer2, 54), composer2, 196614, 16);
                // endNode closes the box node opened by startReusableNode. The card must be
                // emitted between the two calls to become the box's child.
                composerImpl3.endNode();
                return Unit.INSTANCE;
        }
    }

    /**
     * Card-body constructor: mode 0, with the padding kept in scope.
     */
    public SurveyContentLambda(SatisfactionSurveyUiState satisfactionSurveyUiState, PaddingValues paddingValues, FormCallbacks formCallbacks) {
        this.mode = 0;
        this.uiState = satisfactionSurveyUiState;
        this.scope = paddingValues;
        this.onSubmit = formCallbacks;
    }
}
