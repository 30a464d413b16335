package app.user.datasource;

public final class SetValueContinuation extends tf.i_2 implements ag.e_2 {
    public final z4.d_2 key;
    public final Object value;
    public Object editor;

    public SetValueContinuation(z4.d_2 key, Object value, rf.d_2 completion) {
        super(2, completion);
        this.key = key;
        this.value = value;
    }

    @Override
    public final rf.d_2 a(Object editor, rf.d_2 completion) {
        SetValueContinuation continuation = new SetValueContinuation(this.key, this.value, completion);
        continuation.editor = editor;
        return continuation;
    }

    @Override
    public final Object i(Object snapshot, Object completion) {
        // Copies key and value into a continuation bound to the given snapshot, then runs it
        // synchronously with Unit.
        SetValueContinuation continuation = (SetValueContinuation) this.a((z4.b_2) snapshot, (rf.d_2) completion);
        nf.q_2 unit = nf.q_2.a;
        continuation.s(unit);
        return unit;
    }

    @Override
    public final Object s(Object result) {
        sf.a_2 coroutineSingletons = sf.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.i0(result);
        z4.b_2 editor = (z4.b_2) this.editor;
        Object value = this.value;
        // getClass() throws NullPointerException if editor is null, so this acts as a null check
        // before the write.
        editor.getClass();
        z4.d_2 key = this.key;
        bg.l_2.g(key, "key");
        editor.e(key, value);
        return nf.q_2.a;
    }
}
