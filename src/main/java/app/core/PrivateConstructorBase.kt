/*
 * Sealed base whose private constructor only its own body can call.
 */
package app.core

internal sealed class PrivateConstructorBase private constructor()
