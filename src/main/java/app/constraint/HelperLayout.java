package app.constraint;

import i3.c_2;

import app.constraint.h;

/**
 * Sizes itself around its first widget plus padding. In b() it pins that widget to all four of its
 * own sides.
 */
public final class HelperLayout extends HelperLayoutBase {
    @Override
    public final void measure(int widthMode, int maxWidth, int heightMode, int maxHeight) {
        int measuredWidth, measuredHeight;
        // These are padding sums. When a widget exists, r() and l() of widgets[0] are added on
        // top, so an empty layout wraps to padding alone.
        int paddingLeft = this.paddingLeft + this.paddingRight;
        int paddingTop = this.paddingTop + this.paddingBottom;
        int widgetCount = this.widgetCount;
        if (widgetCount > 0) {
            h widget = this.widgets[0];
            paddingLeft += widget.r();
            paddingTop += widget.l();
        }
        // The wrap size never drops below d0 or e0.
        int wrapWidth = Math.max(this.d0, paddingLeft);
        int wrapHeight = Math.max(this.e0, paddingTop);
        // Modes: 1073741824 exactly, Integer.MIN_VALUE at most, 0 unspecified
        if (widthMode != 1073741824) {
            if (widthMode == Integer.MIN_VALUE) {
                measuredWidth = Math.min(wrapWidth, maxWidth);
            } else if (widthMode == 0) {
                measuredWidth = wrapWidth;
            } else {
                // Any mode other than the three listed above measures as 0.
                measuredWidth = 0;
            }
        } else {
            measuredWidth = maxWidth;
        }
        if (heightMode != 1073741824) {
            if (heightMode == Integer.MIN_VALUE) {
                measuredHeight = Math.min(wrapHeight, maxHeight);
            } else if (heightMode == 0) {
                measuredHeight = wrapHeight;
            } else {
                measuredHeight = 0;
            }
        } else {
            measuredHeight = maxHeight;
        }
        this.measuredWidth = measuredWidth;
        this.measuredHeight = measuredHeight;
        P(measuredWidth);
        M(measuredHeight);
        // True only when at least one widget is present.
        this.hasWidgets = this.widgetCount > 0;
    }
    
    @Override
    public final void b(c_2 system, boolean suggestionsEnabled) {
        // super.b runs first. Afterwards only widgets[0] is reconstrained, with zero margin on
        // every side.
        super.b(system, suggestionsEnabled);
        if (widgetCount > 0) {
            h widget = this.widgets[0];
            widget.E();
            widget.g0 = 0.5f;
            widget.f0 = 0.5f;
            
            widget.e(AnchorType.LEFT, this, AnchorType.LEFT, 0);
            widget.e(AnchorType.RIGHT, this, AnchorType.RIGHT, 0);
            widget.e(AnchorType.TOP, this, AnchorType.TOP, 0);
            widget.e(AnchorType.BOTTOM, this, AnchorType.BOTTOM, 0);
        }
    }
}
