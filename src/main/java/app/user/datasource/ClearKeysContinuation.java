/*
 * DataStore edit block that removes six UserLocalDataSource keys: login response, products, user
 * info, satisfaction options and both sort-option keys. create binds the MutablePreferences being
 * edited to a fresh instance, and invoke runs it at once. invokeSuspend does the removals without
 * suspending.
 */
package app.user.datasource;

public final class ClearKeysContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object store;

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Arity 2 matches Function2; each call gets its own instance holding that call's
        // preferences.
        ClearKeysContinuation continuation = new ClearKeysContinuation(2, completion);
        continuation.store = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ClearKeysContinuation continuation = (ClearKeysContinuation) this.create((androidx.datastore.preferences.core.MutablePreferences) p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Runs the body directly and returns Unit no matter what the body returns, since the body
        // never suspends.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before any key is touched.
        kotlin.ResultKt.throwOnFailure(result);
        androidx.datastore.preferences.core.MutablePreferences snapshot = (androidx.datastore.preferences.core.MutablePreferences) this.store;
        snapshot.remove(UserLocalDataSource.loginResponseKey);
        snapshot.remove(UserLocalDataSource.productsKey);
        snapshot.remove(UserLocalDataSource.userInfoKey);
        snapshot.remove(UserLocalDataSource.satisfactionOptionsKey);
        snapshot.remove(UserLocalDataSource.firstOptionsSort);
        snapshot.remove(UserLocalDataSource.secondOptionsSort);
        return kotlin.Unit.INSTANCE;
    }

    public ClearKeysContinuation(int i, kotlin.coroutines.Continuation completion) {
        super(i, completion);
    }
}
