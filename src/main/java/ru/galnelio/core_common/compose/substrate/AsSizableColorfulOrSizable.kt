package ru.galnelio.core_common.compose.substrate

/**
 * Creates a Sizable or SizableColorful substrate depending on whether a valid color was passed
 * @param width Width of the underlying element
 * @param height Height of the underlying element
 * @param colorHex Color of the underlying element's substrate in hex format
 */
fun asSizableColorfulOrSizable(width: Int, height: Int, colorHex: String?): Substrate {
    // A null colorHex always yields the plain Sizable substrate.
    if (colorHex != null) {
        val prefixedColor = "#$colorHex"
        // Only a color that SubstrateView's parse of the same prefixed string can read is kept.
        if (runCatching { android.graphics.Color.parseColor(prefixedColor) }.isSuccess) {
            return Substrate.SizableColorful(height, width, colorHex)
        }
    }
    return Substrate.Sizable(height, width)
}

fun Substrate.Companion.create(width: Int, height: Int, colorHex: String?): Substrate =
    asSizableColorfulOrSizable(width, height, colorHex)
