/*
 * A single-constant enum whose only value is ERROR.
 */
package app.core;

public enum ErrorCode4 {
    ERROR
}
