/*
 * Runs a one-shot product fetch as a resumable state machine. invoke builds a fresh instance
 * through create and starts invokeSuspend. That call issues fetchProducts at label 0; if the fetch
 * suspends, the coroutine is later resumed at label 1 with the result, which is then checked and
 * published.
 */
package app.forward;

import app.api.SuccessResult;
import app.products.ProductRepository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Loads the products once and publishes a successful list to the view model's errorState (the
 * flow its product dropdown reads); an error result leaves the state as it was.
 */
public final class ForwardResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the fetch is issued, 1 after it; any other value means a resume without a start,
     * which throws.
     */
    public int label;
    public final TicketFilterViewModel viewModel;
    public final ProductRepository repository;

    public ForwardResultCoroutine(TicketFilterViewModel viewModel, ProductRepository repository, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ForwardResultCoroutine(this.viewModel, this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ForwardResultCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // The label is raised before the call so that a resume after suspension skips the
            // fetch and goes straight to the result check.
            this.label = 1;
            obj = this.repository.fetchProducts(this);
            // A suspended fetch returns the marker here; its result comes back later as obj in a
            // second invokeSuspend call.
            if (obj == suspended) {
                return suspended;
            }
        } else if (this.label == 1) {
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (obj instanceof SuccessResult) {
            this.viewModel.errorState.setValue(((SuccessResult) obj).data);
        }
        return Unit.INSTANCE;
    }
}
