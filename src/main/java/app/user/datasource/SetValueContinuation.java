/*
 * DataStore edit block that writes one fixed value under one fixed key, replacing any earlier
 * value. Key and value come from the constructor. create copies them into a new instance bound to
 * the MutablePreferences being edited, and invoke runs the body at once and returns Unit.
 * invokeSuspend does the write without suspending.
 */
package app.user.datasource;

public final class SetValueContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.datastore.preferences.core.Preferences.Key key;
    /**
     * Stored exactly as given, with no conversion or serialization.
     */
    public final Object value;
    public Object editor;

    public SetValueContinuation(androidx.datastore.preferences.core.Preferences.Key key, Object value, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.key = key;
        this.value = value;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object editor, kotlin.coroutines.Continuation completion) {
        SetValueContinuation continuation = new SetValueContinuation(this.key, this.value, completion);
        continuation.editor = editor;
        return continuation;
    }

    @Override
    public final Object invoke(Object snapshot, Object completion) {
        SetValueContinuation continuation = (SetValueContinuation) this.create((androidx.datastore.preferences.core.MutablePreferences) snapshot, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before anything is written.
        kotlin.ResultKt.throwOnFailure(result);
        androidx.datastore.preferences.core.MutablePreferences editor = (androidx.datastore.preferences.core.MutablePreferences) this.editor;
        Object value = this.value;
        // Serves only as a null check: getClass() throws NullPointerException if no preferences
        // object was bound.
        editor.getClass();
        androidx.datastore.preferences.core.Preferences.Key key = this.key;
        // A null key throws here, before set is reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        editor.set(key, value);
        return kotlin.Unit.INSTANCE;
    }
}
