package app.user.datasource;

public final class ClearKeysContinuation extends tf.i_2 implements ag.e_2 {
    public Object store;

    @Override
    public final rf.d_2 a(Object value, rf.d_2 completion) {
        ClearKeysContinuation continuation = new ClearKeysContinuation(2, completion);
        continuation.store = value;
        return continuation;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        // Binds a fresh continuation to p1 and runs it at once with Unit as input.
        ClearKeysContinuation continuation = (ClearKeysContinuation) this.a((z4.b_2) p1, (rf.d_2) p2);
        nf.q_2 unit = nf.q_2.a;
        continuation.s(unit);
        return unit;
    }

    @Override
    public final Object s(Object result) {
        sf.a_2 coroutineSingletons = sf.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.i0(result);
        // Removes these six keys one at a time from the snapshot given to a(). Other keys stay as
        // they are.
        z4.b_2 snapshot = (z4.b_2) this.store;
        snapshot.d(UserLocalDataSource.loginResponseKey);
        snapshot.d(UserLocalDataSource.productsKey);
        snapshot.d(UserLocalDataSource.userInfoKey);
        snapshot.d(UserLocalDataSource.satisfactionOptionsKey);
        snapshot.d(UserLocalDataSource.firstEnumKey);
        snapshot.d(UserLocalDataSource.secondEnumKey);
        return nf.q_2.a;
    }

    public ClearKeysContinuation(int i, rf.d_2 completion) {
        super(i, completion);
    }
}
