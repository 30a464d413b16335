/*
 * Contract for adding one option's key bytes and value to a MessageDigest; Options calls it once
 * for each stored entry.
 */
package app.image.options;

import java.security.MessageDigest;

public interface KeyUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
