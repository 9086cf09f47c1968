package app.core;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilenameFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFilenameFilter(String str) {
        prefix = str;
    }

    @Override
    public final boolean accept(File file, String str) {
        // Matches only on the file name and is case-sensitive. The directory argument is ignored.
        return str.startsWith(prefix);
    }
}
