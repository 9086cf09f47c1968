/*
 * Four levels declared from IMMEDIATE to LOW; ordinals 0 to 3 follow this order.
 */
package app.core;

public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW;
}
