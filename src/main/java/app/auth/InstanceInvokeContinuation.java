/*
 * Resumption frame for AccountRepository.getToken: when resumed it stores the incoming result,
 * sets the sign bit of label and calls getToken again, passing itself as the frame.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InstanceInvokeContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final AccountRepository owner;

    public InstanceInvokeContinuation(AccountRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return owner.getToken(this);
    }
}
