/*
 * Maps each header additional-text state to its icon and label; the when blocks cover both states
 * exhaustively.
 */
package ru.galnelio.osnova.ktx

import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.createText
import ru.galnelio.feature_post.R
import ru.galnelio.osnova.ext.models.EntryHeaderAdditionalTextState

/**
 * Both states return 0 here, meaning no icon resource.
 */
fun EntryHeaderAdditionalTextState.startIcon(): Int {
    when (this) {
        EntryHeaderAdditionalTextState.None -> {
            return 0
        }
        EntryHeaderAdditionalTextState.Promoted -> {
            return 0
        }
    }
}

/**
 * Only Promoted gets a label, built from the promoted string resource.
 */
fun EntryHeaderAdditionalTextState.additionalText(): Text? {
    when (this) {
        EntryHeaderAdditionalTextState.None -> {
            return null
        }
        EntryHeaderAdditionalTextState.Promoted -> {
            return createText(R.string.promoted)
        }
    }
}
