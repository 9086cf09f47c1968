/*
 * The five states of a connection, from pending open to closed.
 */
package app.core;

public enum ConnectionState {
    PENDING_OPEN,
    OPENING,
    OPEN,
    CLOSING,
    CLOSED
}
