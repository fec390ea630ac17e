/*
 * Type tests and index access for the selected version state.
 */
package ru.galnelio.feature_editor_ui.ktx

import ru.galnelio.feature_editor_ui.mvvm.model.VersionHistoryState

fun VersionHistoryState.SelectedVersionState.isLoading() = when (this) {
    is VersionHistoryState.SelectedVersionState.Loading -> true
    else -> false
}

fun VersionHistoryState.SelectedVersionState.isContent() = when (this) {
    is VersionHistoryState.SelectedVersionState.Content -> true
    else -> false
}

/**
 * Casts without checking, so call only after isContent() returns true; otherwise it throws
 * ClassCastException.
 */
fun VersionHistoryState.SelectedVersionState.index() =
    (this as VersionHistoryState.SelectedVersionState.Content).index
