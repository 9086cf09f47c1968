/*
 * Contract for objects that add their contents to a MessageDigest; equals and hashCode are
 * redeclared for implementers to define.
 */
package app.core;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface DigestSource {
    Charset CHARSET_UTF8 = Charset.forName("UTF-8");

    void updateDigest(MessageDigest digest);

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();
}
