package ru.galnelio.core_common.compose.toolbar.model

import androidx.compose.runtime.Composable

/**
 * Shows loadingContent while isLoading is set, content otherwise.
 */
@Composable
fun ToolbarItem(
    content: @Composable () -> Unit,
    loadingContent: @Composable () -> Unit,
    isLoading: Boolean,
) {
    if (isLoading) {
        loadingContent()
    } else {
        content()
    }
}
