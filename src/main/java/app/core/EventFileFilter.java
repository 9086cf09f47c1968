/*
 * Filename filter whose rule is chosen by the mode given at construction; the directory argument
 * is ignored.
 */
package app.core;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class EventFileFilter implements FilenameFilter {
    public final int mode;

    public EventFileFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean accept(File file, String filename) {
        // Mode 0 accepts names starting with aqs. and mode 1 any name starting with event. Every
        // other mode also rejects event names ending in an underscore, so event1_ passes mode 1
        // but not mode 2.
        switch(this.mode) {
        case 0:
            return filename.startsWith("aqs.");
        case 1:
            Charset charset = java.nio.charset.StandardCharsets.UTF_8;
            return filename.startsWith("event");
        default:
            charset = java.nio.charset.StandardCharsets.UTF_8;
            return filename.startsWith("event") && !filename.endsWith("_");
        }
    }
}
