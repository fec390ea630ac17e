/*
 * Copies value into state when invoked, but only if its selection or composition range differs
 * from the state's, so a value that differs only in text is never written.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class TextFieldSelectionSync : Function0<Any> {
    val id: Int; val value: TextFieldValue; val state: MutableState<TextFieldValue>
    constructor(value: TextFieldValue, state: MutableState<TextFieldValue>, id: Int) {
        this.id = id; this.value = value; this.state = state}
    override operator fun invoke(): Any {
        val current = state.value
        if (value.selection != current.selection || value.composition != current.composition) {
            state.value = value
        }
        return Unit
    }
}
