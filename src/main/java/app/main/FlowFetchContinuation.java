/*
 * Continuation object for the view model's loadSatisfaction: savedViewModel and savedFlag keep
 * values across a suspension, and invokeSuspend re-enters loadSatisfaction with this object so it
 * can continue where it stopped.
 */
package app.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state for resuming loadSatisfaction after it suspends.
 */
public final class FlowFetchContinuation extends ContinuationImpl {
    // Values the owner keeps across suspension.
    public SatisfactionViewModel savedViewModel;
    public boolean savedFlag;
    public int label;
    public Object result;
    public final SatisfactionViewModel owner;

    public FlowFetchContinuation(SatisfactionViewModel satisfactionViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = satisfactionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The top bit of label flags a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadSatisfaction(false, this);
    }
}
