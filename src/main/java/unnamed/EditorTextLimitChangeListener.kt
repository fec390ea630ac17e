/*
 * Handles a text-field change by first running checkTextLimit on limit, the captured text and the
 * new TextFieldValue, then storing the new value through setter. The count selector only decides
 * which integer modes are given to HapticFeedbackAction and TextChangeAction; the steps are
 * otherwise the same in every branch.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.functions.Function1
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.feature_editor_ui.component.ktx.checkTextLimit

/**
 * text is the value captured when the listener was built, not the incoming one. items and
 * focusedState are only passed on to TextChangeAction.
 */
class EditorTextLimitChangeListener(val limit: Int, val text: TextFieldValue, val setter: Function1<TextFieldValue, Unit>, val hapticFeedback: HapticFeedback, val onValueChange: Function1<Any?, Unit>, val items: ImmutableList<*>, val focusedState: MutableState<Int?>, val count: Int) : Function1<TextFieldValue, Unit> {
    override fun invoke(textFieldValue: TextFieldValue) {
        // count maps to (haptic mode, text mode) as 0 to (3, 0), 1 to (4, 1), 2 to (6, 3), 3 to
        // (5, 2), and any other value to (8, 4). The modes for 2 and 3 do not follow the count
        // order.
        when (count) {
            0 -> {
                val hapticAction = HapticFeedbackAction(hapticFeedback, 3)
                val textChangeAction = TextChangeAction(text, textFieldValue, onValueChange, items, focusedState, 0)
                checkTextLimit(limit, text, textFieldValue, hapticAction, textChangeAction)
                // setter is called after checkTextLimit returns in every branch, so any action the
                // check triggers runs before the new value is stored.
                setter.invoke(textFieldValue)
            }
            1 -> {
                val hapticAction = HapticFeedbackAction(hapticFeedback, 4)
                val textChangeAction = TextChangeAction(text, textFieldValue, onValueChange, items, focusedState, 1)
                checkTextLimit(limit, text, textFieldValue, hapticAction, textChangeAction)
                setter.invoke(textFieldValue)
            }
            2 -> {
                val hapticAction = HapticFeedbackAction(hapticFeedback, 6)
                val textChangeAction = TextChangeAction(text, textFieldValue, onValueChange, items, focusedState, 3)
                checkTextLimit(limit, text, textFieldValue, hapticAction, textChangeAction)
                setter.invoke(textFieldValue)
            }
            3 -> {
                val hapticAction = HapticFeedbackAction(hapticFeedback, 5)
                val textChangeAction = TextChangeAction(text, textFieldValue, onValueChange, items, focusedState, 2)
                checkTextLimit(limit, text, textFieldValue, hapticAction, textChangeAction)
                setter.invoke(textFieldValue)
            }
            else -> {
                val hapticAction = HapticFeedbackAction(hapticFeedback, 8)
                val textChangeAction = TextChangeAction(text, textFieldValue, onValueChange, items, focusedState, 4)
                checkTextLimit(limit, text, textFieldValue, hapticAction, textChangeAction)
                setter.invoke(textFieldValue)
            }
        }
    }
}
