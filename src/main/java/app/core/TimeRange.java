package app.core;

/**
 * Mutable pair whose fields stay null until assigned.
 */
public final class TimeRange {
    public ChildConfig start;
    public ChildConfig end;
}
