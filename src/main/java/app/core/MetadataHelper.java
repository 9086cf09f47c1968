/*
 * Byte-level suffix check, plus the "-bin" suffix as US-ASCII bytes, so a key's bytes can be
 * tested with endsWith(key, binSuffix).
 */
package app.core;

import com.google.common.base.Charsets;

import java.util.logging.Logger;

public abstract class MetadataHelper {
    public static final Logger logger = Logger.getLogger(MetadataHelper.class.getName());

    public static final byte[] binSuffix;

    public static boolean endsWith(byte[] title, byte[] bytes) {
        // Offset where the suffix would start; a negative value means the title is shorter, e.g.
        // "ab" against "-bin" gives -2 and returns false.
        int vldWidth = title.length - bytes.length;

        if (vldWidth < 0) {
            return false;
        }
        for (int i = vldWidth; i < title.length; i++) {
            if (title[i] != bytes[i - vldWidth]) {
                return false;
            }
        }
        return true;
    }

    static {
        binSuffix = "-bin".getBytes(Charsets.US_ASCII);

    }
}
