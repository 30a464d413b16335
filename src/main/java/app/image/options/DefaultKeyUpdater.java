package app.image.options;

import java.security.MessageDigest;

/**
 * The updater of an option made without its own: such an option's value is not part of the disk
 * cache key, so nothing is fed into the digest (the default updater of the image library's Option).
 */
public final class DefaultKeyUpdater implements KeyUpdater {
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        // The key alone identifies the option; its value leaves the digest as it is.
    }
}
