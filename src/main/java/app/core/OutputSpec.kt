/*
 * Holds a number with its settings and builds a display label from the source's currency code
 * followed by the number, which is formatted as an integer when it has no fractional part.
 */
package app.core

data class OutputSpec(
    @JvmField val number: Float,
    @JvmField val tier: TierLevel?,
    @JvmField val precision: Int,
    @JvmField val scale: Int,
    @JvmField val source: CodedInput,
    @JvmField val flag: Boolean
) {
    /**
     * The label is built once, when the object is created, from the currency code and the
     * formatted number.
     */
    val label: String = source.currencyCode + formatNumber()

    fun formatNumber(): String {
        val v = number
        // whole numbers use the integer format
        if (v - kotlin.math.truncate(v) == 0f) {
            return String.format(StringDecoder.decode(-66143351851952L, Constants.table), v.toInt())
        }
        return String.format(StringDecoder.decode(-66353805249456L, Constants.table), v)
    }

    override fun toString(): String = StringBuilder(StringDecoder.decode(-66280790805424L, Constants.table)).append(number)
        .append(StringDecoder.decode(-66469769366448L, Constants.table)).append(tier)
        .append(StringDecoder.decode(-66383870020528L, Constants.table)).append(precision)
        .append(StringDecoder.decode(-69888563334064L, Constants.table)).append(scale)
        .append(StringDecoder.decode(-70060362025904L, Constants.table)).append(source)
        .append(StringDecoder.decode(-70008822418352L, Constants.table)).append(flag).append(')').toString()
}
