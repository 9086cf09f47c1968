/*
 * Declares an empty internal class with no state.
 */
package app.core

internal class DefaultArgsMarker
