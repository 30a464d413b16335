package app.constraint;

import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.HelperWidget;

import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measurer;

/**
 * Holds padding, margins, the last measured size and one reusable measure result for child
 * measuring.
 */
public abstract class HelperLayoutBase extends HelperWidget {
    public int paddingTop = 0;
    public int paddingBottom = 0;
    public int marginLeft = 0;
    public int marginRight = 0;
    public int paddingLeft = 0;
    public int paddingRight = 0;
    public boolean hasWidgets = false;
    public int measuredWidth = 0;
    public int measuredHeight = 0;
    /**
     * The same object is reused by every measureChild call. Its inputs are overwritten before each
     * call.
     */
    public final Measure measureResult = new Measure();
    public Measurer measurer = null;

    public final void invalidateChildren() {
        // Marks every widget slot as inside a virtual layout; null slots are skipped.
        for (int i = 0; i < this.mWidgetsCount; i++) {
            ConstraintWidget widget = this.mWidgets[i];
            if (widget != null) {
                widget.setInVirtualLayout(true);
            }
        }
    }

    public final void measureChild(
            ConstraintWidget widget,
            DimensionBehaviour measureStrategy,
            int width,
            DimensionBehaviour anchorType,
            int type) {

        // Take the measurer from the parent container when none is set yet
        while (this.measurer == null) {
            ConstraintWidget parent = this.mParent;
            if (parent != null) {
                this.measurer = ((ConstraintWidgetContainer) parent).getMeasurer();
            } else {
                break;
            }
        }

        // Inputs go into measureResult before the measurer runs. The measured size and baseline are read back only
        // after it returns, so this order must hold.
        Measure measure = this.measureResult;
        measure.horizontalBehavior = measureStrategy;
        measure.verticalBehavior = anchorType;
        measure.horizontalDimension = width;
        measure.verticalDimension = type;
        this.measurer.measure(widget, measure);
        widget.setWidth(measure.measuredWidth);
        widget.setHeight(measure.measuredHeight);
        widget.setHasBaseline(measure.measuredHasBaseline);
        widget.setBaselineDistance(measure.measuredBaseline);
    }

    public abstract void measure(int arg1, int arg2, int arg3, int arg4);
}
