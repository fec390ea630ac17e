/*
 * Keeps a dialog composed inside a ComposeView attached to parent until the dismiss callback
 * passed to content fires. After that, the view removes itself from parent.
 */
package ru.galnelio.core_common.compose.dialog.composeWrapper

import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView

/**
 * Renders [content], passing hide event callback
 *
 * Once hidden, [composeView] is removed from [parent]
 */
@Composable
fun DialogLifecycle(
    parent: ViewGroup,
    composeView: ComposeView,
    content: @Composable (onDismiss: () -> Unit) -> Unit
) {
    val isShown = remember { mutableStateOf(true) }

    if (isShown.value) {
        content { isShown.value = false }
    }

    // The effect is keyed on the flag, so it reruns when the flag turns false and removes the view
    // only then.
    LaunchedEffect(key1 = isShown.value) {
        if (!isShown.value) parent.removeView(composeView)
    }
}
