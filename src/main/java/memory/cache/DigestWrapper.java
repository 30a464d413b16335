package memory.cache;

import java.security.MessageDigest;

import q7.b_2;
import q7.e_2;

public final class DigestWrapper implements b_2 {

    public final e_2 state = new e_2();
    public final MessageDigest digest;

    public DigestWrapper(MessageDigest digest) {
        this.digest = digest;
    }

    /**
     * Always returns the same e_2 instance created with this wrapper.
     */
    @Override
    public final e_2 c() {
        return this.state;
    }
}
