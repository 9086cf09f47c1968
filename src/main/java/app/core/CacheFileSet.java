/*
 * Builds the file paths for one cache key: a clean file and a temporary file for each slot, and a
 * size for each slot, all sized by the spec's count.
 */
package app.core;

import java.io.File;

public final class CacheFileSet {
    public final FileSpec fileSpec;
    public final String keyPrefix;
    public final long[] sizes;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;

    public CacheFileSet(FileSpec fileSpec, String keyPrefix) {
        this.fileSpec = fileSpec;
        this.keyPrefix = keyPrefix;
        int count = fileSpec.count;
        File dir = fileSpec.dir;
        this.sizes = new long[count];
        this.cleanFiles = new File[count];
        this.dirtyFiles = new File[count];

        // Names are the key prefix, a dot and the slot index, and the temporary one adds .tmp;
        // prefix "a" with count 2 gives a.0, a.0.tmp, a.1 and a.1.tmp.
        StringBuilder builder = new StringBuilder(keyPrefix);
        builder.append('.');
        int prefixLen = builder.length();
        for (int i = 0; i < count; i++) {
            builder.append(i);
            cleanFiles[i] = new File(dir, builder.toString());
            builder.append(".tmp");
            dirtyFiles[i] = new File(dir, builder.toString());
            // Cutting back to the prefix length lets one builder serve every slot.
            builder.setLength(prefixLen);
        }
    }

    public boolean isValid;
    public CacheLock lock;

    /**
     * Each size is preceded by a space, so sizes {3, 7} give " 3 7" and an empty array gives an
     * empty string.
     */
    public final String formatSizes() {
        StringBuilder result = new StringBuilder();
        for (long size : this.sizes) {
            result.append(' ').append(size);
        }
        return result.toString();
    }
}
