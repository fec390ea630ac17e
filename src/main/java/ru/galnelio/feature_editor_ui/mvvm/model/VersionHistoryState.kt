/*
 * Holds the version list, whether each arrow is enabled, and the selection, which is either still
 * loading or a position in versions; initialState has both arrows off, no versions, and selection
 * loading.
 */
package ru.galnelio.feature_editor_ui.mvvm.model

import ru.galnelio.core_common.compose.list.ImmutableList

data class VersionHistoryState(
    val isRightButtonEnabled: Boolean,
    val isLeftButtonEnabled: Boolean,
    val versions: ImmutableList<Version>,
    val selectedVersionState: SelectedVersionState,
) {

    sealed interface SelectedVersionState {
        data object Loading : SelectedVersionState
        /**
         * index is a position in versions; nothing here checks that it is in range.
         */
        data class Content(val index: Int) : SelectedVersionState
    }

    data class Version(
        val id: Long,
        val date: String,
        val time: String,
        val showDate: Boolean,
    )

    companion object {
        val initialState = VersionHistoryState(
            isRightButtonEnabled = false,
            isLeftButtonEnabled = false,
            versions = ImmutableList.empty(),
            selectedVersionState = VersionHistoryState.SelectedVersionState.Loading,
        )
    }
}
