/*
 * Holds a sign flag and three optional numbers as a copyable value, with field-by-field equality
 * and a text form such as "-1:2:3".
 */
package app.core

class SettingsSnapshot(
    @JvmField var sign: Boolean?, // true = negative, false = positive
    @JvmField var major: Int?,
    @JvmField var minor: Int?,
    @JvmField var patch: Int?
) : Copyable {

    override fun copy(): Any = SettingsSnapshot(sign, major, minor, patch)

    override fun equals(other: Any?): Boolean {
        return other is SettingsSnapshot &&
            sign == other.sign &&
            major == other.major &&
            minor == other.minor &&
            patch == other.patch
    }

    /**
     * Sums the field hashes, so equal snapshots hash alike, though snapshots with swapped numbers
     * also collide.
     */
    override fun hashCode(): Int {
        return (sign?.hashCode() ?: 0) +
            (major?.hashCode() ?: 0) +
            (minor?.hashCode() ?: 0) +
            (patch?.hashCode() ?: 0)
    }

    /**
     * A null sign prints a space and a null number prints "??": sign false with 1, null and 3
     * gives "+1:??:3".
     */
    override fun toString(): String {
        val signStr = when (sign) {
            true -> "-"
            false -> "+"
            null -> " "
        }

        return buildString {
            append(signStr)
            append(major ?: "??")
            append(':')
            append(minor ?: "??")
            append(':')
            append(patch ?: "??")
        }
    }
}
