package k7;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.imageload.ByteBufferTransformation;

import p7.l_2;

import t.e_2;

import v6.m_2;
import v6.y_2;

public final class b_2 {

    /**
     * Stored in place of a null path, so put never writes a null value into the cache.
     */
    public static final y_2 EMPTY_LOAD_PATH = new y_2(Object.class, Object.class, Object.class,
            Collections.singletonList(new m_2(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.emptyList(),
                    new ByteBufferTransformation(0),
                    null)
            ),
            null);

    public final e_2 cache = new e_2(0);
    public final AtomicReference latestEntry = new AtomicReference();

    public final void put(Class cls, Class cls2, Class cls3, y_2 decodePaths) {
        y_2 decodePaths2 = decodePaths == null ? EMPTY_LOAD_PATH : decodePaths;
        // Writes lock on cache itself. Any reader must hold the same lock.
        synchronized (this.cache) {
            this.cache.put(new l_2(cls, cls2, cls3), decodePaths2);
        }
    }
}
