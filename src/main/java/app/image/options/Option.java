/*
 * Named setting made of a non-empty key, a default value and a KeyUpdater used when hashing.
 * Identity rests on the key alone, so two Options with equal keys are equal even when their
 * defaults or updaters differ. keyBytes starts null and is filled lazily by
 * Options.updateDiskCacheKey.
 */
package app.image.options;

import android.text.TextUtils;

import app.ui3.TextJoins;
import app.image.options.DefaultKeyUpdater;

public final class Option {
    public static final DefaultKeyUpdater DEFAULT_UPDATER = new DefaultKeyUpdater();

    public final String key;
    /**
     * Marked volatile so cached bytes written by one thread are seen by others; a race only
     * recomputes the same UTF-8 bytes.
     */
    public volatile byte[] keyBytes;
    public final KeyUpdater updater;
    public final Object value;

    public Option(String key, Object value, KeyUpdater updater) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    /**
     * The argument order is value then key, the reverse of the constructor, and it always uses the
     * shared default updater.
     */
    public static Option of(Object value, String key) {
        return new Option(key, value, DEFAULT_UPDATER);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            return this.key.equals(((Option) o).key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return TextJoins.appendTwoStrings(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
