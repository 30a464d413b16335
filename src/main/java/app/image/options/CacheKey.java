/*
 * Contract for objects that feed a MessageDigest to form a disk cache key and that compare by
 * value; CHARSET is UTF-8 for encoding key text.
 */
package app.image.options;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDiskCacheKey(MessageDigest digest);

    @Override
    boolean equals(Object other);

    @Override
    int hashCode();
}
