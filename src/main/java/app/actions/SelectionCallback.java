/*
 * Adapts either a text value or an option index into an answer object for the captured $onSelect
 * callback, with $r8$classId choosing which.
 */
package app.actions;

import app.poll.model.ChoiceAnswer;
import app.poll.model.TextAnswer;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionCallback implements Function1 {
    /**
     * 0 expects a String and sends a TextAnswer. Any other value expects an Integer and sends a
     * ChoiceAnswer holding only that index, e.g. 3 becomes ChoiceAnswer({3}).
     */
    public final int $r8$classId;
    public final Function1 $onSelect;


    public SelectionCallback(Function1 onSelect, int $r8$classId) {
        this.$r8$classId = $r8$classId;
        $onSelect = onSelect;
    }


    @Override
    public final Object invoke(Object val) {
        switch ($r8$classId) {
        case 0: {
            String it = (String) val;
            Function1 $onSelect = this.$onSelect;
            // A null string fails this check before $onSelect is called.
            Intrinsics.checkNotNullParameter(it, "it");
            $onSelect.invoke(new TextAnswer(it));
            return Unit.INSTANCE;
        }
        }
        int index = (Integer) val;
        $onSelect.invoke(new ChoiceAnswer(kotlin.collections.SetsKt.setOf(index)));
        return Unit.INSTANCE;
    }
}
