/*
 * Data class wrapping any nullable result, compared and printed by value.
 */
package app.core

data class OutputResult(private val result: Any?) {


    override fun toString(): String {
        return "OutputResult(result=$result)"
    }
}
