package app.constraint;

import androidx.constraintlayout.core.LinearSystem;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintAnchor.Type;

/**
 * Sizes itself around its first widget plus padding. In addToSolver() it pins that widget to all four of its
 * own sides.
 */
public final class HelperLayout extends HelperLayoutBase {
    @Override
    public final void measure(int widthMode, int maxWidth, int heightMode, int maxHeight) {
        int measuredWidth, measuredHeight;
        // These are padding sums. When a widget exists, the width and height of widgets[0] are added on
        // top, so an empty layout wraps to padding alone.
        int paddingLeft = this.paddingLeft + this.paddingRight;
        int paddingTop = this.paddingTop + this.paddingBottom;
        int widgetCount = this.mWidgetsCount;
        if (widgetCount > 0) {
            ConstraintWidget widget = this.mWidgets[0];
            paddingLeft += widget.getWidth();
            paddingTop += widget.getHeight();
        }
        // The wrap size never drops below the minimum width or height.
        int wrapWidth = Math.max(this.mMinWidth, paddingLeft);
        int wrapHeight = Math.max(this.mMinHeight, paddingTop);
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
        setWidth(measuredWidth);
        setHeight(measuredHeight);
        // True only when at least one widget is present.
        this.hasWidgets = this.mWidgetsCount > 0;
    }
    
    @Override
    public final void addToSolver(LinearSystem system, boolean suggestionsEnabled) {
        // super.addToSolver runs first. Afterwards only widgets[0] is reconstrained, with zero margin on
        // every side.
        super.addToSolver(system, suggestionsEnabled);
        if (mWidgetsCount > 0) {
            ConstraintWidget widget = this.mWidgets[0];
            widget.resetAllConstraints();
            widget.setVerticalBiasPercent(0.5f);
            widget.setHorizontalBiasPercent(0.5f);
            
            widget.connect(Type.LEFT, this, Type.LEFT, 0);
            widget.connect(Type.RIGHT, this, Type.RIGHT, 0);
            widget.connect(Type.TOP, this, Type.TOP, 0);
            widget.connect(Type.BOTTOM, this, Type.BOTTOM, 0);
        }
    }
}
