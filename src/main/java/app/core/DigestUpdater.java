/*
 * Callback contract for feeding key bytes and a message into a MessageDigest.
 */
package app.core;

import java.security.MessageDigest;

public interface DigestUpdater {
    public void update(byte[] keyBytes, Object message, MessageDigest digest);
}
