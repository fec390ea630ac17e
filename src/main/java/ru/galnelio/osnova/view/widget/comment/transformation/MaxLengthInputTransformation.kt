/*
 * Caps a Compose text field's length by reverting any edit that pushes the text beyond maxLength,
 * and reports that cap through accessibility semantics.
 */
package ru.galnelio.osnova.view.widget.comment.transformation

import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class MaxLengthInputTransformation(private val maxLength: Int) : InputTransformation {
    init {
        require(maxLength >= 0) { "maxLength must be at least zero" }
    }

    override fun TextFieldBuffer.transformInput() {
        val oldValue = originalText
        val oldValueCodepointLength = oldValue.length
        val newValue = asCharSequence()
        val newValueCodepointLength = newValue.length
        // Edits that leave the content unchanged are let through untouched.
        if (oldValue.toString() == newValue.toString()) return
        // Reject the edit if it grows the text past the limit
        if (newValueCodepointLength > maxLength &&
            (oldValueCodepointLength < maxLength || newValueCodepointLength >= oldValueCodepointLength)
        ) {
            // With maxLength 5, going from 4 to 6 chars is reverted, but going from 7 to 6 is
            // kept, so over-long text can shrink but never grow.
            revertAllChanges()
        }
    }

    override fun SemanticsPropertyReceiver.applySemantics() {
        this[SemanticsProperties.MaxTextLength] = maxLength
    }

    override fun toString(): String = "MaxLengthInputTransformation($maxLength)"
}
