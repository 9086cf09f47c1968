/*
 * Four priority levels, declared with ALWAYS_OVERRIDE first and OPTIONAL last.
 */
package app.core;

public enum Priority2 {
    ALWAYS_OVERRIDE,
    HIGH_PRIORITY_REQUIRED,
    REQUIRED,
    OPTIONAL
}
