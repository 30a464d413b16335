/*
 * Pairs a MessageDigest with a Glide StateVerifier so the wrapper can live in a FactoryPools pool.
 * The pool marks that verifier as recycled or in use as the wrapper is released and acquired.
 */
package memory.cache;

import java.security.MessageDigest;

import com.bumptech.glide.util.pool.FactoryPools.Poolable;
import com.bumptech.glide.util.pool.StateVerifier;

public final class DigestWrapper implements Poolable {

    public final StateVerifier state = StateVerifier.newInstance();
    public final MessageDigest digest;

    public DigestWrapper(MessageDigest digest) {
        this.digest = digest;
    }

    /**
     * Always returns the same StateVerifier instance created with this wrapper.
     */
    @Override
    public final StateVerifier getVerifier() {
        return this.state;
    }
}
