package app.core;

/**
 * Callback for finished work, given the generational id and the outcome.
 */
public interface ChangeListener2 {
    /**
     * Notified when the work identified by {@code id} has finished; {@code success} tells
     * whether it succeeded.
     */
    void onChanged(WorkGenerationalId id, boolean success);
}
