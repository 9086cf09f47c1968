/*
 * Enumerates three policies an action may carry, ALLOW, PREVENT_WHEN_EMPTY and PREVENT, with no
 * behavior of their own.
 */
package app.core;

public enum ActionPolicy {
    ALLOW,

    PREVENT_WHEN_EMPTY,

    PREVENT
}
