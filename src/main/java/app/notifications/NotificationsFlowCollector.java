/*
 * Flow wrapper whose collect works in one of two ways, picked by kind. Kinds 0, 2 and 3 or more
 * collect the upstream flow through a FlowOperator that carries the activity and the view model,
 * passing it 0, 7 and 8 respectively. Kind 1 instead merges two flows with a transform through
 * combine and collects the result. The fields are untyped shared slots, so what they hold depends
 * on which constructor set kind.
 */
package app.notifications;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlinx.coroutines.flow.FlowKt;

import app.ticket.reply.ListViewModel;
import app.ticket4.ImageItemModel;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class NotificationsFlowCollector implements Flow {
    public final Flow flow;
    /**
     * Holds a FragmentActivity for every kind except 1, where it holds the second flow.
     */
    public final Object activity;
    /**
     * Holds the view model for every kind except 1, where it holds the combine transform.
     */
    public final Object viewModel;
    public final int kind;

    /**
     * Used for kind 0, 2 or 3 and above. viewModel must match that branch's cast:
     * NotificationsViewModel for 0, ListViewModel for 2, ImageItemModel otherwise.
     */
    public NotificationsFlowCollector(Flow flow, FragmentActivity activity, ViewModel viewModel, int kind) {
        this.kind = kind;
        this.flow = flow;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    /**
     * Only this constructor sets kind 1 with matching slots; if kind 1 came through the other
     * constructor, the casts in collect would fail. transform must be a SuspendLambda, or this
     * cast throws.
     */
    public NotificationsFlowCollector(Flow flow, Flow other, Function3 transform) {
        this.kind = 1;
        this.flow = flow;
        this.activity = other;
        this.viewModel = (SuspendLambda) transform;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Unit returnedValue = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Flow source = this.flow;
                FragmentActivity activity = (FragmentActivity) this.activity;
                NotificationsViewModel vm = (NotificationsViewModel) this.viewModel;
                FlowOperator fc = new FlowOperator(collector, activity, vm, 0);
                Object result = source.collect(fc, continuation);
                // COROUTINE_SUSPENDED is passed straight up so the caller suspends, and any other
                // completion value is replaced by Unit.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
                return returnedValue;
            }
            case 1: {
                Flow flow1 = this.flow;
                Flow flow2 = (Flow) this.activity;
                Function3 s = (Function3) (SuspendLambda) this.viewModel;

                // combine emits transform(latest of flow1, latest of flow2) each time either flow
                // emits, once both have emitted at least once.
                Flow combine = FlowKt.combine(flow1, flow2, s);
                Object result = combine.collect(collector, continuation);
                // These two checks come to the same rule as the other branches: a suspended result
                // is returned as is, and everything else becomes Unit.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) result = returnedValue;
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
                return returnedValue;
            }
            case 2: {
                Flow source = this.flow;
                FragmentActivity activity7 = (FragmentActivity) this.activity;
                ListViewModel vm2 = (ListViewModel) this.viewModel;
                FlowOperator fc = new FlowOperator(collector, activity7, vm2, 7);
                Object result = source.collect(fc, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
                return returnedValue;
            }

            default: {
                Flow source = this.flow;
                FragmentActivity activity8 = (FragmentActivity) this.activity;
                ImageItemModel vm3 = (ImageItemModel) this.viewModel;

                FlowOperator fc = new FlowOperator(collector, activity8, vm3, 8);
                Object result = source.collect(fc, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
                return returnedValue;
            }
        }
    }
}
