/*
 * Fills a TextButton's RowScope with one row: an icon from a painter resource tinted with the
 * theme's primary color, a spacer, then a string-resource text. The row is placed start-aligned
 * and vertically centered. ButtonLabelHolder wraps the single shared INSTANCE as a composable
 * lambda. When the change flags match the unchanged pattern and the composer is skipping, nothing
 * is emitted and the group is skipped to its end.
 */
package app.donut.screen;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.ui.ComposeJava;

import androidx.compose.material3.MaterialTheme;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

public final class ButtonLabelContent implements Function3 {
    /**
     * Has no fields, so one shared instance serves every call.
     */
    public static final ButtonLabelContent INSTANCE = new ButtonLabelContent();

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        RowScope rowScope = (RowScope) receiver;
        Composer composer = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        // Mask 81 is 1+16+64. Only the result 16, together with getSkipping(), lets the row be
        // skipped. For example, flags 16 or 18 both give 16, while flags 17 gives 17 and always
        // draws.
        if ((flags & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            // Measure policy for the row: children start at the leading edge and are centered
            // vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 0);
            Composer composerImpl = composer;
            // The key hash and composition locals are read here and written onto the node below,
            // after it is created or reused.
            int compositeKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Same node sequence as in DonutScreens: start, create or reuse, set policy, locals,
            // key hash and modifier, then endNode().
            composerImpl.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node at
            // this position is reused.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeJava.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeJava.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when it differs from the remembered
            // value, so an unchanged hash causes no node update.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                composerImpl.updateRememberedValue(Integer.valueOf(compositeKeyHash)); composerImpl.apply(Integer.valueOf(compositeKeyHash), setKeyHash);
            }
            ComposeJava.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131230985, composer, 0);
            MaterialTheme localColors = MaterialTheme.INSTANCE;
            // The primary color of the current MaterialTheme color scheme is passed to the icon
            // along with the painter.
            ComposeJava.Icon(painter, "", null, ComposeJava.primary(localColors.getColorScheme(composer, MaterialTheme.$stable)), composer, 56, 4);
            // The spacer is sized from a height of 8 and comes between the icon and the text in
            // the row.
            androidx.compose.foundation.layout.SpacerKt.Spacer(ComposeJava.height(Modifier.Companion, 8), composer, 6);
            ComposeJava.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(2132017573, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            // Closes the node opened by startReusableNode. Both the create and the reuse path must
            // reach it so the node structure stays balanced.
            composerImpl.endNode();
        }
        return Unit.INSTANCE;
    }
}
