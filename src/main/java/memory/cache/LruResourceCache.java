package memory.cache;

import p7.j;

import app.image.options.g_2;

import v6.a0_2;
import v6.o_2;

public final class LruResourceCache extends j {

    public o_2 listener;

    @Override
    public final int c(Object obj) {
        a0_2 resource = (a0_2) obj;
        return resource == null ? 1 : resource.b();
    }

    @Override
    public final void d(Object obj, Object obj2) {
        g_2 key = (g_2) obj;
        a0_2 oldValue = (a0_2) obj2;

        o_2 listener = this.listener;
        // Notifies only when a listener is set and an evicted old value exists.
        if (listener != null && oldValue != null) {
            listener.e.e(oldValue, true);
        }
    }

    public LruResourceCache(long size) {
        super(size);
    }

    // Level 40 and above empties the cache; 20 and above or 15 halves it.
    public final void trimMemory(int level) {
        if (level >= 40) {
            f(0);
        } else if (level >= 20 || level == 15) {
            long size;
            // Reads b under this object's lock, then passes half to f, e.g. 100 gives 50.
            synchronized (this) {
                size = this.b;
            }
            f(size / 2);
        }
    }
}
