/*
 * Keeps resume state for SourceContinuation.saveSession; s stores the result, sets label's sign
 * bit as the resumed-frame marker and re-enters saveSession with a null first argument and itself.
 */
package app.products;

import app.notification.SourceContinuation;

public final class SaveSessionContinuation extends tf.c_2 {
    public final SourceContinuation owner;
    public int label;
    public Object result;
    public SourceContinuation first;
    public SourceContinuation second;
    public String name;

    public SaveSessionContinuation(SourceContinuation owner, tf.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveSession(null, this);
    }
}
