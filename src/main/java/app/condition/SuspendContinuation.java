package app.condition;

import app.auth.AccountRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation of a suspend call on the repository: keeps the result and the state label between resumptions
public final class SuspendContinuation extends ContinuationImpl {
    
    // Local kept across a suspension point
    public AccountRepository invoker;
    
    // Value the continuation was resumed with
    public Object result;
    
    // State label; the sign bit marks a resumed call
    public int label;
    public final AccountRepository block;
    
    public SuspendContinuation(AccountRepository block, ContinuationImpl completion) {
        super(completion);
        this.block = block;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit before re-entering fetchServerTime lets it tell this resumption
        // from a fresh call, and passing this continuation reuses the saved label and locals.
        this.label |= Integer.MIN_VALUE;
        return this.block.fetchServerTime(this);
    }
}
