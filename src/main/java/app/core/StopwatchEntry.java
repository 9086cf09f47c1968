/*
 * Record identified by a fixed id, pairing a Stopwatch with an insertion-ordered map of entries
 * and a mutable duration, failure status and done flag. One logger named after the class is shared
 * by all instances.
 */
package app.core;

import io.grpc.StatusException;
import com.google.common.base.Stopwatch;

import java.util.LinkedHashMap;
import java.util.logging.Logger;

public final class StopwatchEntry {

    public static final Logger logger;

    static {
        logger = Logger.getLogger(StopwatchEntry.class.getName());
    }

    public final long id;

    public final Stopwatch stopwatch;

    public LinkedHashMap entries;

    public long duration;

    public StatusException failure;

    public boolean done;

    public StopwatchEntry(long id, Stopwatch stopwatch) {
        entries = new LinkedHashMap();
        this.id = id;
        this.stopwatch = stopwatch;
    }
}
