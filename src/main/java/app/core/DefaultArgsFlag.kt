/*
 * Declares an empty public class with no state.
 */
package app.core

class DefaultArgsFlag
