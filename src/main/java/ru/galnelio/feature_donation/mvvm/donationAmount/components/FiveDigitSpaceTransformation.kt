/*
 * Shows a five-character input with a space after its first two characters, so "12345" appears as
 * "12 345", while the stored text stays unchanged. Every other length is shown as is. The
 * companion formatter builds the shown text, and the offset mapping moves cursor positions across
 * the added space.
 */
package ru.galnelio.feature_donation.mvvm.donationAmount.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class FiveDigitSpaceTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val originalText = text.text
        val transformedText = formatWithSpace(originalText)

        // Accounts for the space inserted after the second digit of a five-digit value
        val offsetMapping: OffsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // For "12345", offset 3 (after "3") maps to 4 in "12 345", and offsets 0 to 2 come
                // before the space and stay unchanged.
                return if (originalText.length == 5 && offset > 2) {
                    offset + 1
                } else {
                    offset
                }
            }

            override fun transformedToOriginal(offset: Int): Int {
                // Transformed offset 3, just after the space, maps back to 2, so a cursor placed
                // there lands between the second and third characters.
                return if (originalText.length == 5 && offset > 2) {
                    offset - 1
                } else {
                    offset
                }
            }
        }

        return TransformedText(AnnotatedString(transformedText), offsetMapping)
    }

    companion object {

        fun formatWithSpace(input: String): String {
            return if (input.length == 5) {
                input.substring(0, 2) + " " + input.substring(2)
            } else {
                input
            }
        }
    }
}
