package app.core;

/**
 * Has two entry points; only processSuspend also receives a CaptureTagHolder.
 */
public interface InputProcessor {
    Object process(Input input);

    Object processSuspend(Input input, CaptureTagHolder tagHolder);
}
