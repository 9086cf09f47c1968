/*
 * Holds a text value that toString returns either unchanged or, when escaped is set, run through
 * JsonEscaper. Equality and the hash cover both the text and the flag.
 */
package app.core

class EscapableText(text: String, private val escaped: Boolean) : SerialValue() {
    private val text: String = text.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as EscapableText
        return escaped == that.escaped && text == that.text
    }

    override fun hashCode(): Int {
        var result = escaped.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    /**
     * getText returns the raw text, and only toString applies escaping.
     */
    override fun getText(): String = text

    override fun toString(): String {
        var result: String = text
        if (escaped) {
            val sb = StringBuilder()
            JsonEscaper.appendEscaped(result, sb)
            result = sb.toString()
        }
        return result
    }
}
