/*
 * Forwards each count state it receives to the view model's setTicketContent. invoke makes a new
 * instance via create, which stores the value, then runs invokeSuspend on it; the body has no
 * suspension point and ends with Unit.
 */
package app.main;

import app.model.condition.CountState;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TicketContentCountUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The CountState stored by create and read once by invokeSuspend; a null value reaches the
     * view model as null.
     */
    public Object value;
    public final SatisfactionViewModel owner;

    public TicketContentCountUpdate(SatisfactionViewModel satisfactionViewModel, Continuation $completion) {
        super(2, $completion);
        this.owner = satisfactionViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        TicketContentCountUpdate ticketContentCountUpdate = new TicketContentCountUpdate(this.owner, completion);
        ticketContentCountUpdate.value = obj;
        return ticketContentCountUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TicketContentCountUpdate) create((CountState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        CountState countState = (CountState) this.value;
        this.owner.setTicketContent(countState);
        return Unit.INSTANCE;
    }
}
