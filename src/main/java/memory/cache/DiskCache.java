package memory.cache;

import java.io.File;

import app.image.options.g_2;

/**
 * Disk storage addressed by g_2 keys; write and getFile take the same key type.
 */
public interface DiskCache {

    void write(g_2 key, n5.g_2 result);

    File getFile(g_2 key);
}
