/*
 * Requests focus only when requestFocus is true and state reads false; otherwise it does nothing.
 */
package ru.galnelio.core_common.compose.toolbar.model

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester

internal fun ToolbarTextFieldItemFocus(
    requestFocus: Boolean,
    state: State<Boolean>,
    requester: FocusRequester,
) = requestFocus.takeIf { it && !state.value }?.let {
    requester.requestFocus()
}
