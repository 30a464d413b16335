package app.user.datasource;

import java.io.IOException;
import java.io.StringWriter;

public final class SaveJsonContinuation extends tf.i_2 implements ag.e_2 {
    public final z4.d_2 key;
    public final Object value;
    public Object editor;

    public SaveJsonContinuation(z4.d_2 key, Object value, rf.d_2 completion) {
        super(2, completion);
        this.key = key;
        this.value = value;
    }

    @Override
    public final rf.d_2 a(Object editor, rf.d_2 completion) {
        SaveJsonContinuation continuation = new SaveJsonContinuation(this.key, this.value, completion);
        continuation.editor = editor;
        return continuation;
    }

    @Override
    public final Object i(Object snapshot, Object completion) {
        SaveJsonContinuation continuation = (SaveJsonContinuation) this.a((z4.b_2) snapshot, (rf.d_2) completion);
        nf.q_2 unit = nf.q_2.a;
        continuation.s(unit);
        return unit;
    }

    @Override
    public final Object s(Object result) {
        sf.a_2 coroutineSingletons = sf.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.i0(result);
        z4.b_2 editor = (z4.b_2) this.editor;
        bg.l_2.g(editor, "<this>");
        z4.d_2 key = this.key;
        bg.l_2.g(key, "key");
        Object value = this.value;
        String json;
        // A null value skips serialization entirely and leaves json null, so the branch below
        // removes the key.
        if (value != null) {
            cf.f_2 mapper = new cf.f_2();
            Class valueClass = value.getClass();
            StringWriter writer = new StringWriter();
            try {
                if (false) {
                    throw (IOException) null;
                }
                jf.c_2 jsonWriter = new jf.c_2(writer);
                jsonWriter.v = mapper.f;
                jsonWriter.u = false;
                jsonWriter.x = false;
                mapper.e(value, valueClass, jsonWriter);
            } catch (IOException e) {
                // An IOException raised while writing is rethrown wrapped in cf.i_2 and is not
                // returned to the caller.
                throw new cf.i_2(e);
            }
            // The writer holds the complete text only after e returns, so it is read after the try
            // block.
            json = writer.toString();
        } else {
            json = null;
        }
        // A null value removes the key instead of storing it
        if (json == null) {
            editor.d(key);
        } else {
            editor.e(key, json);
        }
        return nf.q_2.a;
    }
}
