package app.dispatch2;

/**
 * A dispatched call's outcome as SuspendSwitchCollector case 10 reads it: only the success value
 * is forwarded downstream (null when the call did not succeed).
 */
public final class DispatchResult<T> {
    public final T success;

    public DispatchResult(T success) {
        this.success = success;
    }
}
