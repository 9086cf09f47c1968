/*
 * Declares a factory that builds a MergeableMap for a use case and an int, with a shared default
 * implementation.
 */
package app.core;

public interface SchedulerFactory {
    public static final DefaultSchedulerImpl DEFAULT = new DefaultSchedulerImpl();

    MergeableMap create(UseCase useCase, int i);
}
