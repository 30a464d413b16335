/*
 * Draws the node's content, then a rectangle in the stored color whose alpha is one minus the
 * provider's current value, so the overlay grows stronger as that value falls. Both kinds run
 * identical steps.
 */
package app.message.detail;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DrawFadeLambda implements Function1 {
    /**
     * Packed color value, handed unchanged to drawRect.
     */
    public final long color;
    public final MessageDetailSheetOffsetProvider alpha;
    public final int kind;

    public DrawFadeLambda(
            long color, MessageDetailSheetOffsetProvider targetAlpha, int kind
    ) {
        this.kind = kind;
        this.color = color;
        this.alpha = targetAlpha;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                ContentDrawScope scope = (ContentDrawScope) obj;
                Intrinsics.checkNotNullParameter(scope, "$this$drawWithContent");
                // Content is drawn first so that the rectangle lands on top of it.
                scope.drawContent();

                // Example: a provider value of 0.25 gives alpha 0.75, and 1.0 gives 0. Values
                // outside 0 to 1 are not clamped here.
                float invertedAlpha = 1.0f - ((Number) this.alpha.invoke()).floatValue();
                FadeOverlay.drawRect(scope,
                        this.color, 0L, invertedAlpha, 118);
                return Unit.INSTANCE;
            }
            default: {
                ContentDrawScope scope = (ContentDrawScope) obj;
                Intrinsics.checkNotNullParameter(scope, "$this$drawWithContent");
                scope.drawContent();

                float invertedAlpha2 = 1.0f - ((Number) this.alpha.invoke()).floatValue();
                FadeOverlay.drawRect(scope,
                        this.color, 0L, invertedAlpha2, 118);
                return Unit.INSTANCE;
            }
        }
    }
}
