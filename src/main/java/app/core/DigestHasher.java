package app.core;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

public final class DigestHasher implements FactoryPools.Poolable {
    /**
     * Each hasher keeps its own state verifier, and getVerifier() returns it unchanged.
     */
    public final StateVerifier digestState = StateVerifier.newInstance();
    public final MessageDigest digest;

    public DigestHasher(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override // FactoryPools.Poolable
    public final StateVerifier getVerifier() {
        return this.digestState;
    }
}
