package memory.cache;

import java.io.File;

import com.bumptech.glide.load.Key;

/**
 * Disk storage addressed by Key keys; write and getFile take the same key type.
 */
public interface DiskCache {

    void write(Key key, com.bumptech.glide.load.engine.cache.DiskCache.Writer result);

    File getFile(Key key);
}
