package memory.cache;

import com.bumptech.glide.util.LruCache;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache.ResourceRemovedListener;

public final class LruResourceCache extends LruCache {

    public ResourceRemovedListener listener;

    @Override
    public final int getSize(Object obj) {
        Resource resource = (Resource) obj;
        return resource == null ? 1 : resource.getSize();
    }

    @Override
    public final void onItemEvicted(Object obj, Object obj2) {
        Key key = (Key) obj;
        Resource oldValue = (Resource) obj2;

        ResourceRemovedListener listener = this.listener;
        // Notifies only when a listener is set and an evicted old value exists.
        if (listener != null && oldValue != null) {
            listener.onResourceRemoved(oldValue);
        }
    }

    public LruResourceCache(long size) {
        super(size);
    }

    // Level 40 and above empties the cache; 20 and above or 15 halves it.
    public final void trimMemory(int level) {
        if (level >= 40) {
            trimToSize(0);
        } else if (level >= 20 || level == 15) {
            long size;
            // Reads the max size under this object's lock, then passes half to trimToSize, e.g. 100 gives 50.
            synchronized (this) {
                size = getMaxSize();
            }
            trimToSize(size / 2);
        }
    }
}
