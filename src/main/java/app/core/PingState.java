/*
 * Six ping states: idle, scheduled, delayed, sent, idle with a ping sent, and disconnected.
 */
package app.core;

public enum PingState {
    IDLE,
    PING_SCHEDULED,
    PING_DELAYED,
    PING_SENT,
    IDLE_AND_PING_SENT,
    DISCONNECTED;
}
