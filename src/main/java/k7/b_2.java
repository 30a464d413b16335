/*
 * Caches LoadPath values under a MultiClassKey built from three classes, storing a shared
 * placeholder when handed null.
 */
package k7;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.imageload.ByteBufferTransformation;

import com.bumptech.glide.util.MultiClassKey;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

public final class b_2 {

    /**
     * Shared placeholder typed on Object.class throughout, with one DecodePath and an empty
     * decoder list; put stores it in place of a null LoadPath.
     */
    public static final LoadPath EMPTY_LOAD_PATH = new LoadPath(Object.class, Object.class, Object.class,
            Collections.singletonList(new DecodePath(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.emptyList(),
                    new ByteBufferTransformation(0),
                    null)
            ),
            null);

    public final ArrayMap cache = new ArrayMap(0);
    public final AtomicReference latestEntry = new AtomicReference();

    public final void put(Class cls, Class cls2, Class cls3, LoadPath decodePaths) {
        LoadPath decodePaths2 = decodePaths == null ? EMPTY_LOAD_PATH : decodePaths;
        // ArrayMap is not thread-safe, so every write holds the map's own monitor; readers need
        // the same lock.
        synchronized (this.cache) {
            // A repeated triple of classes replaces the earlier entry.
            this.cache.put(new MultiClassKey(cls, cls2, cls3), decodePaths2);
        }
    }
}
