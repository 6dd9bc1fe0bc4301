/*
 * Parses a string to Float, giving 0 for null or unparsable input.
 */
package app.state

object FloatParser {
    fun parseFloatOrZero(s: String?): Float {
        return try {
            s?.toFloat() ?: 0f
        } catch (e: NumberFormatException) {
            0f
        }
    }
}
