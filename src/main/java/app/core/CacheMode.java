/*
 * Declares two cache modes, MEMORY and QUALITY, with no behaviour of their own.
 */
package app.core;

public enum CacheMode {
    MEMORY,

    QUALITY,

}
