package app.core;

import androidx.work.impl.model.WorkSpec;

/**
 * Sink for WorkSpec entries, with id logging and a closed check.
 */
public interface Sink3 {
    void writeAll(WorkSpec... workSpecId);

    void log(String workSpecId);

    boolean isClosed();
}
