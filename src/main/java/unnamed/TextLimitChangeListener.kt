/*
 * Sends each new text field value through checkTextLimit together with maxLength and the text
 * captured when the listener was made. It also passes a haptic action and a text change action,
 * and mode picks the variant codes for both.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.text.input.TextFieldValue
import ru.galnelio.feature_editor_ui.component.ktx.checkTextLimit

class TextLimitChangeListener(
    private val maxLength: Int,
    private val currentText: TextFieldValue,
    private val haptics: HapticFeedback,
    private val onValueChange: (TextFieldValue) -> Unit,
    private val state: MutableState<*>,
    private val mode: Int
) : (TextFieldValue) -> Unit {
    override fun invoke(newText: TextFieldValue) {
        // Mode 0 uses codes 2 and 0, and mode 1 uses 7 and 1; any other value falls into the last
        // branch with 9 and 2. Because currentText is fixed at construction, every call compares
        // against that same snapshot.
        when (mode) {
            0 -> checkTextLimit(
                maxLength,
                currentText,
                newText,
                HapticFeedbackAction(haptics, 2),
                TextChangeAction(currentText, newText, onValueChange, state, 0)
            )

            1 -> checkTextLimit(
                maxLength,
                currentText,
                newText,
                HapticFeedbackAction(haptics, 7),
                TextChangeAction(currentText, newText, onValueChange, state, 1)
            )

            else -> checkTextLimit(
                maxLength,
                currentText,
                newText,
                HapticFeedbackAction(haptics, 9),
                TextChangeAction(currentText, newText, onValueChange, state, 2)
            )
        }
    }
}
