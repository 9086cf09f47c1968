/*
 * Lifecycle states of a request, from pending through complete, failed or cleared.
 */
package app.core;

public enum RequestStatus {
    PENDING,
    RUNNING,
    WAITING_FOR_SIZE,
    COMPLETE,
    FAILED,
    CLEARED;
}
