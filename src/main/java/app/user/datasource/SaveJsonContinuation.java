/*
 * DataStore edit block that stores one value as a JSON string under a string key, or removes the
 * key when the value is null. Key and value are fixed when the block is built. create copies them
 * into a new instance bound to the MutablePreferences being edited, and invoke runs the body at
 * once. invokeSuspend serializes with Gson, using the value's runtime class.
 */
package app.user.datasource;

import java.io.IOException;
import java.io.StringWriter;

public final class SaveJsonContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.datastore.preferences.core.Preferences.Key key;
    /**
     * Any object Gson can serialize; null means the key is deleted instead of written.
     */
    public final Object value;
    public Object editor;

    public SaveJsonContinuation(androidx.datastore.preferences.core.Preferences.Key key, Object value, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.key = key;
        this.value = value;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object editor, kotlin.coroutines.Continuation completion) {
        // Each edit gets a fresh instance carrying the same key and value plus only its own
        // preferences object.
        SaveJsonContinuation continuation = new SaveJsonContinuation(this.key, this.value, completion);
        continuation.editor = editor;
        return continuation;
    }

    @Override
    public final Object invoke(Object snapshot, Object completion) {
        SaveJsonContinuation continuation = (SaveJsonContinuation) this.create((androidx.datastore.preferences.core.MutablePreferences) snapshot, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the preferences are edited.
        kotlin.ResultKt.throwOnFailure(result);
        androidx.datastore.preferences.core.MutablePreferences editor = (androidx.datastore.preferences.core.MutablePreferences) this.editor;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editor, "<this>");
        androidx.datastore.preferences.core.Preferences.Key key = this.key;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        Object value = this.value;
        String json;
        if (value != null) {
            com.google.gson.Gson mapper = new com.google.gson.Gson();
            // Uses the runtime class, not the declared type, so an instance of a subclass held
            // through a supertype keeps its subclass fields in the JSON.
            Class valueClass = value.getClass();
            StringWriter writer = new StringWriter();
            try {
                if (false) {
                    throw (IOException) null;
                }
                com.google.gson.stream.JsonWriter jsonWriter = new com.google.gson.stream.JsonWriter(writer);
                jsonWriter.setHtmlSafe(mapper.htmlSafe());
                jsonWriter.setLenient(false);
                jsonWriter.setSerializeNulls(false);
                // A default Gson leaves out fields that hold null, so such fields are missing from
                // the stored JSON rather than written as null.
                mapper.toJson(value, valueClass, jsonWriter);
            } catch (IOException e) {
                // An IOException raised while writing is rethrown wrapped in JsonIOException and is not
                // returned to the caller.
                throw new com.google.gson.JsonIOException(e);
            }
            // The full JSON text becomes the stored string; an object whose only field is count =
            // 3 is stored as {"count":3}.
            json = writer.toString();
        } else {
            json = null;
        }
        // A null value removes the key instead of storing it
        if (json == null) {
            editor.remove(key);
        } else {
            // Replaces any earlier string under the same key.
            editor.set(key, json);
        }
        return kotlin.Unit.INSTANCE;
    }
}
