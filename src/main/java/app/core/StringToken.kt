/*
 * Wraps a string so that equality, hashing and text all depend only on that string.
 */
package app.core

internal class StringToken(public val value: String) {
    public override fun equals(other: Any?): Boolean = other is StringToken && value == other.value
    public override fun hashCode(): Int = value.hashCode()
    public override fun toString(): String = value
}
