package app.user.datasource;

public final class ValueReadContinuation extends tf.c_2 {
    public final UserLocalDataSource owner;
    public int label;
    public Object result;

    public ValueReadContinuation(UserLocalDataSource owner, tf.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // Marks label with the sign bit, then re-enters getSatisfactionData with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getSatisfactionData(this);
    }
}
