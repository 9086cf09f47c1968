package app.core;

import java.util.Map;

/**
 * Creates a CaptureOutcome from a session, form parameters and config.
 */
public interface SessionFactory {
    CaptureOutcome accept(Session2 ctx, Map formParams, Config owner);
}
