/*
 * Measures a two-column form table whose children arrive as all labels followed by all values, so
 * n rows need 2n measurables. The list is split in half, the labels are measured first while
 * maxLabelWidth tracks their largest q, and each value is then measured against constraints
 * reduced by that q and one C(gap). Reported height is one C(gap) per row plus the summed value r;
 * width is c3.a_2.h of the constraints. Placement goes to FormTablePlacement, which gets the
 * placeables and the shared maxLabelWidth holder; the intrinsic methods delegate to x5.a_2.
 */
package app.course.ui;

import kotlin.jvm.internal.Intrinsics;
import a2.i0_2;
import a2.j0_2;
import a2.k0_2;
import a2.l0_2;
import a2.v0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import of.b0_2;

public final class FormTableMeasurePolicy implements j0_2 {
    public final float spacing;

    public FormTableMeasurePolicy(float spacing) {
        this.spacing = spacing;
    }

    @Override
    public final k0_2 a(l0_2 measureScope, List measurables, long constraints) {
        Intrinsics.checkNotNullParameter(measureScope, "$this$Layout");
        Intrinsics.checkNotNullParameter(measurables, "measurables");
        // An odd count throws at the end: 6 children give 3 rows, while 5 are rejected.
        if (measurables.size() % 2 == 0) {
            bg.u_2 maxLabelWidth = new bg.u_2();
            int rowCount = measurables.size() / 2;
            float gap = this.spacing;
            // height starts at one C(gap) per row and value heights are added later; for example 3
            // rows with C(gap) of 16 start at 48.
            int height = measureScope.C(gap) * rowCount;
            Iterable iterable = (Iterable) measurables;
            // Split the children into a label half and a value half.
            int chunkSize = measurables.size() / 2;
            // An empty list passes the even test but stops here with the size-0 message.
            if (chunkSize <= 0 || chunkSize <= 0) {
                String message = l1.s_2.t("size ", chunkSize, " must be greater than zero.");
                throw new IllegalArgumentException(message.toString());
            }
            ArrayList columns;
            // Index-based lists are sliced directly. Size is even and chunkSize is half of it, so
            // this yields exactly two chunks; 6 items give indices 0 to 2 and 3 to 5.
            if (iterable instanceof RandomAccess && iterable instanceof List) {
                List source = (List) iterable;
                int size = source.size();
                int fullChunks = size / chunkSize;
                int partialChunk = size % chunkSize == 0 ? 0 : 1;
                columns = new ArrayList<>(fullChunks + partialChunk);
                for (int start = 0; start >= 0 && start < size; start += chunkSize) {
                    int count = size - start;
                    if (chunkSize <= count) {
                        count = chunkSize;
                    }
                    ArrayList chunk = new ArrayList<>(count);
                    for (int offset = 0; offset < count; offset++) {
                        chunk.add(source.get(offset + start));
                    }
                    columns.add(chunk);
                }
            } else {
                // Lists without random access are chunked through an iterator-based b0_2 sequence,
                // with of.r_2.q used when the iterator is empty.
                columns = new ArrayList<>();
                Iterator iterator = iterable.iterator();
                Intrinsics.checkNotNullParameter(iterator, "iterator");
                Iterator chunks;
                if (!iterator.hasNext()) {
                    chunks = of.r_2.q;
                } else {
                    chunks = u1.c_2.y(new b0_2(chunkSize, chunkSize, iterator, null));
                }
                while (chunks.hasNext()) {
                    columns.add((List) chunks.next());
                }
            }
            // columns.get(0) holds the labels and columns.get(1) the values, with equal lengths.
            List labelMeasurables = (List) columns.get(0);
            ArrayList labelPlaceables = new ArrayList(of.m_2.R(labelMeasurables, 10));
            Iterator labelIterator = labelMeasurables.iterator();
            while (labelIterator.hasNext()) {
                // Labels get the incoming constraints unchanged, and all of them are measured
                // before any value, because the value constraints need the final largest q.
                v0_2 labelPlaceable = ((i0_2) labelIterator.next()).a(constraints);
                maxLabelWidth.q = Math.max(maxLabelWidth.q, labelPlaceable.q);
                labelPlaceables.add(labelPlaceable);
            }
            List valueMeasurables = (List) columns.get(1);
            ArrayList valuePlaceables = new ArrayList(of.m_2.R(valueMeasurables, 10));
            Iterator valueIterator = valueMeasurables.iterator();
            while (valueIterator.hasNext()) {
                // Each value's constraints subtract maxLabelWidth.q and C(gap) from
                // h(constraints); with h 400, largest label q 120 and C(gap) 16, the value gets
                // 264.
                v0_2 valuePlaceable = ((i0_2) valueIterator.next()).a(c3.a_2.a(constraints, 0, (c3.a_2.h(constraints) - maxLabelWidth.q) - measureScope.C(gap), 0, 0, 13));
                // Only value r enters the height; label r is not added.
                height += valuePlaceable.r;
                valuePlaceables.add(valuePlaceable);
            }
            int width = c3.a_2.h(constraints);
            // FormTablePlacement shares the maxLabelWidth holder, so it reads the q reached after
            // all labels were measured.
            return measureScope.i(width, height, of.t_2.q, new FormTablePlacement(labelPlaceables, valuePlaceables, maxLabelWidth, measureScope, this.spacing));
        }
        throw new IllegalArgumentException("Form table must have even number of children.");
    }

    @Override
    public final int b(a2.m_2 intrinsicScope, List list, int size) {
        // All four intrinsic measurements pass this policy to x5.a_2 helpers.
        return x5.a_2.c(this, intrinsicScope, list, size);
    }

    @Override
    public final int c(a2.m_2 intrinsicScope, List list, int size) {
        return x5.a_2.l(this, intrinsicScope, list, size);
    }

    @Override
    public final int e(a2.m_2 intrinsicScope, List list, int size) {
        return x5.a_2.f(this, intrinsicScope, list, size);
    }

    @Override
    public final int g(a2.m_2 intrinsicScope, List list, int size) {
        return x5.a_2.i(this, intrinsicScope, list, size);
    }
}
