/*
 * Places the form-table rows that FormTableMeasurePolicy measured. Each label at index i goes at x
 * 0, and the value at the same index goes at C(gap) plus maxWidth.q, on the same y. y then grows
 * by C(gap) plus that value's r, the same sum used for the measured height. Rows follow the label
 * list, so values is read at every label index.
 */
package app.course.ui;

import kotlin.jvm.internal.Intrinsics;
import a2.l0_2;
import a2.u0_2;
import a2.v0_2;

import java.util.ArrayList;

public final class FormTablePlacement implements ag.c_2 {
    public final ArrayList firstColumn;
    public final ArrayList secondColumn;
    public final bg.u_2 maxWidth;
    public final l0_2 layoutScope;
    public final float spacing;

    public FormTablePlacement(ArrayList firstColumn, ArrayList secondColumn, bg.u_2 maxWidth, l0_2 layoutScope, float spacing) {
        this.firstColumn = firstColumn;
        this.secondColumn = secondColumn;
        this.maxWidth = maxWidth;
        this.layoutScope = layoutScope;
        this.spacing = spacing;
    }

    @Override
    public final Object m(Object obj) {
        u0_2 placementScope = (u0_2) obj;
        ArrayList labels = this.firstColumn;
        ArrayList values = this.secondColumn;
        bg.u_2 labelWidth = this.maxWidth;
        l0_2 measureScope = this.layoutScope;
        float gap = this.spacing;
        Intrinsics.checkNotNullParameter(measureScope, "$this_Layout");
        Intrinsics.checkNotNullParameter(placementScope, "$this$layout");
        int index = 0;
        // Rows stack from the top, with each row's y taken from the rows placed before it.
        int y = 0;
        for (Object next : labels) {
            int nextIndex = index + 1;
            if (index >= 0) {
                v0_2 label = (v0_2) next;
                u0_2.f(placementScope, label, 0, y);
                v0_2 value = (v0_2) values.get(index);
                int maxLabelWidth = labelWidth.q;
                // Values start after the widest label plus the spacing.
                u0_2.f(placementScope, value, measureScope.C(gap) + maxLabelWidth, y);
                // With C(gap) 16 and value r of 40 and 30, rows land at y 0 and 56, and y ends at
                // 102.
                y += measureScope.C(gap) + ((v0_2) values.get(index)).r;
                index = nextIndex;
            } else {
                of.l_2.Q();
                throw null;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
