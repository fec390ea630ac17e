/*
 * Shows a phone number with a fixed "+7" prefix, while the edited text keeps only what the user
 * typed after it.
 */
package ru.galnelio.feature_donation.mvvm.donationRegistration.component

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

internal class PhoneNumberTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val offset = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // Every original cursor position moves right by the prefix length: offset 0 maps
                // to 2, and offset 5 maps to 7.
                return offset + 2
            }

            override fun transformedToOriginal(offset: Int): Int {
                // Позиции внутри префикса «+7» указывают на начало исходного текста
                return when (offset) {
                    0, 1, 2 -> 0
                    else -> offset - 2
                }
            }
        }
        // The prefix is added for display only.
        val phoneNumber = "+7".plus(text.text)
        return TransformedText(
            text = AnnotatedString(phoneNumber),
            offsetMapping = offset
        )
    }
}
