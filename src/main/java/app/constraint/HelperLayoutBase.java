package app.constraint;

import app.constraint.g_2;
import app.constraint.h;
import app.constraint.i_2;

import l3.b_2;
import l3.c_2;

/**
 * Holds padding, margins, the last measured size and one reusable measure result for child
 * measuring.
 */
public abstract class HelperLayoutBase extends ConstraintWidgetGroup {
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
    public final b_2 measureResult = new b_2();
    public c_2 measurer = null;

    @Override
    public final void invalidateChildren() {
        // Sets G on every widget slot; null slots are skipped.
        for (int i = 0; i < this.widgetCount; i++) {
            h widget = this.widgets[i];
            if (widget != null) {
                widget.G = true;
            }
        }
    }

    public final void measureChild(
            h widget,
            g_2 measureStrategy,
            int width,
            g_2 anchorType,
            int type) {

        // Take the measurer from the parent container when none is set yet
        while (this.measurer == null) {
            h parent = this.V;
            if (parent != null) {
                this.measurer = ((i_2) parent).y0;
            } else {
                break;
            }
        }

        // Inputs go into measureResult before the measurer runs. e, f, g and h are read back only
        // after it returns, so this order must hold.
        b_2 measure = this.measureResult;
        measure.a = measureStrategy;
        measure.b = anchorType;
        measure.c = width;
        measure.d = type;
        ((androidx.constraintlayout.widget.b_2) this.measurer).b(widget, measure);
        widget.P(measure.e);
        widget.M(measure.f);
        widget.E = measure.h;
        widget.J(measure.g);
    }

    public abstract void measure(int arg1, int arg2, int arg3, int arg4);
}
