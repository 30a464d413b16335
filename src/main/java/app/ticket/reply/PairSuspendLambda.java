/*
 * Combines a DetailUiState and a Boolean into a kotlin Pair, serving as the three-argument
 * combiner of a flow combine. Each invoke builds a fresh instance bound to the given continuation,
 * stores both values in it and runs its body at once, and that body never suspends.
 */
package app.ticket.reply;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import ticket.satisfaction2.DetailUiState;

public final class PairSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public DetailUiState uiState;
    public boolean flag;

    public PairSuspendLambda(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        DetailUiState detailUiState = (DetailUiState) obj;
        boolean zBooleanValue = ((Boolean) obj2).booleanValue();
        PairSuspendLambda pairSuspendLambda = new PairSuspendLambda(3, (kotlin.coroutines.Continuation) obj3);
        pairSuspendLambda.uiState = detailUiState;
        pairSuspendLambda.flag = zBooleanValue;
        return pairSuspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if the incoming result is a failure; invoke always passes Unit, so this
        // passes through.
        kotlin.ResultKt.throwOnFailure(obj);
        return new Pair(this.uiState, Boolean.valueOf(this.flag));
    }
}
