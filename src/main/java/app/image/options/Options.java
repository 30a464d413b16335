/*
 * Map from Option to chosen value that acts as a cache key. getValue falls back to an option's
 * default when no value is stored, and updateDiskCacheKey hashes every stored entry through that
 * option's own KeyUpdater. Equality and hash are those of the underlying map, so two Options with
 * the same entries are equal.
 */
package app.image.options;

import java.security.MessageDigest;

import androidx.collection.SimpleArrayMap;
import androidx.collection.ArrayMap;

public final class Options implements CacheKey {
    public final ArrayMap values = new ArrayMap(0);

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        // Entries are fed in the map's index order, so the digest depends on how the map orders
        // its keys.
        for (int i = 0; i < this.values.size(); i++) {
            Option option = (Option) this.values.keyAt(i);
            Object value = this.values.valueAt(i);
            KeyUpdater updater = option.updater;
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(CacheKey.CHARSET);
            }
            updater.update(option.keyBytes, value, digest);
        }
    }

    public Object getValue(Option option) {
        SimpleArrayMap nullableValueContinuation = this.values;
        // containsKey is checked first so that a stored null is returned as null rather than
        // replaced by the default; for example, an option with default 5 that is stored as null
        // yields null, and one left unset yields 5.
        return nullableValueContinuation.containsKey(option) ? nullableValueContinuation.get(option) : option.value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            return this.values.equals(((Options) o).values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + this.values + '}';
    }
}
