/*
 * Groups the handlers for the two arrows and for choosing a listed version.
 */
package ru.galnelio.feature_editor_ui.mvvm.model

data class VersionHistoryCallbacks(
    val onArrowRightClicked: () -> Unit,
    val onArrowLeftClicked: () -> Unit,
    val onVersionItemSelected: (VersionHistoryState.Version) -> Unit,
)
