/*
 * Holds shared Base64 and US-ASCII constants and builds a PathSegment from a name, flagging
 * whether that name begins with a colon.
 */
package app.core;

import com.google.common.io.BaseEncoding;

import java.nio.charset.Charset;
import java.util.BitSet;

public abstract class CharsetUtil {
    public static final BaseEncoding encoding = HeaderMetadata.base64Encoding;
    public static final Charset usAscii = Charset.forName("US-ASCII");

    public static final PathSegment parseSegment(String name, BaseParamNameResolver resolver) {
        boolean startsWithColon;
        // An empty name is flagged false without calling charAt(0), which would throw on an empty
        // string.
        if(name.isEmpty() ^ true && name.charAt(0) == ':') {
            startsWithColon = true;
        } else {
            startsWithColon = false;
        }

        BitSet reserved = ReservedHeaders.reserved;

        return new PathSegment(name, startsWithColon, resolver);
    }
}
