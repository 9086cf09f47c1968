/*
 * Two directions, inbound and outbound, as a plain enum with no other members.
 */
package app.core;

public enum Direction {
    INBOUND,
    OUTBOUND
}
