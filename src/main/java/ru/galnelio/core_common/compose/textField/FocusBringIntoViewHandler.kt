/*
 * Acts as a focus-change callback that, when enabled, launches a coroutine in scope to bring the
 * requester's target into view on gaining focus.
 */
package ru.galnelio.core_common.compose.textField

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Brings the text field into view when it gains focus, if enabled.
 */
class FocusBringIntoViewHandler(
    val enabled: Boolean,
    val scope: CoroutineScope,
    val requester: BringIntoViewRequester,
    type: Int,
) : (FocusState) -> Unit {
    /**
     * Both branches build the same launcher, so type does not change behavior.
     */
    private val launch: () -> Unit = when (type) {
        0 -> { { scope.launch { requester.bringIntoView() } } }
        else -> { { scope.launch { requester.bringIntoView() } } }
    }

    override fun invoke(focusState: FocusState) {
        // Losing focus, or any change while disabled, does nothing.
        if (enabled && focusState.hasFocus) launch()
    }
}
