/*
 * Supplies default values on demand, chosen by kind: a SortLambda built with 0, 1 or 2, or a new
 * Compose MutableState holding false under structural equality. Kind 0 is what
 * TicketSortDialogFragment passes as the factory producer for its SortViewModel.
 */
package app.ticketfilter;

import kotlin.Unit;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

public final class DefaultStateFunction implements Function0 {
    public final int kind;

    public DefaultStateFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new SortLambda(0);
            case 1:
                // Kinds 1, 2 and 3 behave the same. Each call creates its own state object, so two
                // invocations never share one.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 4:
                return new SortLambda(1);
            case 5:
                return new SortLambda(2);
            default:
                // Any kind not listed returns Unit.
                return Unit.INSTANCE;
        }
    }
}
