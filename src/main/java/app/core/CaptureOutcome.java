package app.core;

/**
 * The outcome of configuring a capture session that CaptureSuccess is one of, and that
 * SessionFactory, CaptureSessionFactory and WorkerHelper hand back (a marker: no caller reads a
 * member through it).
 */
public interface CaptureOutcome {
}
