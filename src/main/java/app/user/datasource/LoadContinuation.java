package app.user.datasource;

import app.user.UserRecord;

public final class LoadContinuation extends tf.c_2 {
    public final UserLocalDataSource owner;
    public int label;
    public Object result;
    public UserRecord cache;
    public UserLocalDataSource source;

    public LoadContinuation(UserLocalDataSource owner, tf.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // Marks label with the sign bit, then re-enters setUserName with this object and a null
        // first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.setUserName(null, this);
    }
}
