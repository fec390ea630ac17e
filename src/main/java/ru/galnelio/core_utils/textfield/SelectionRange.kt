/*
 * Turns a text field's selection into an IntRange, giving null when nothing is selected;
 * selectionRange just delegates to toIntRange.
 */
package ru.galnelio.core_utils.textfield

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.getSelectedText
import ru.galnelio.core_utils.textRange.toIntRange

public fun TextFieldValue.toIntRange(): IntRange? = takeIf {
    it.getSelectedText().isNotEmpty()
}?.selection?.toIntRange()

public fun TextFieldValue.selectionRange(): IntRange? = toIntRange()
