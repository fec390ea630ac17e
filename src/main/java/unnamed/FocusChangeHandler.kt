package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusChangeHandler(
    val onFocusGained: () -> Unit,
    val focusedState: MutableState<Boolean>,
    val index: Int
) : Function1<FocusState, Unit> {
    override fun invoke(state: FocusState) {

        // nothing happens while the field is not focused
        if (!state.isFocused) {
            return
        }

        // on focus the callback runs unless the flag is set; the flag is cleared either way
        if (!focusedState.value) {
            onFocusGained()
        }

        // Clearing after the check means a set flag suppresses exactly one focus gain, and later
        // gains call onFocusGained again.
        focusedState.value = false
    }

}
