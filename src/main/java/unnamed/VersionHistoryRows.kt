package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.entities.iconTextCaptionEntity
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.caption
import ru.galnelio.core_theme.subhead
import ru.galnelio.core_utils.text.createPlain
import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_editor_ui.mvvm.model.VersionHistoryCallbacks
import ru.galnelio.feature_editor_ui.mvvm.model.VersionHistoryState

/**
 * Rows of the version history dropdown, one per version: its time, its date when the row shows
 * one, and a checkmark on the selected version. Picking a row selects that version and closes the
 * dropdown.
 */
class VersionHistoryRows(
    val state: VersionHistoryState,
    val callbacks: VersionHistoryCallbacks,
    val isPopupExpanded: MutableState<Boolean>,
    val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(state.versions.size) { index ->
            val version = state.versions[index]
            // Rows that show a date get 6.dp above and below, and other rows get 10.dp.
            val verticalPadding = if (version.showDate) 6.dp else 10.dp
            val selected = state.selectedVersionState as? VersionHistoryState.SelectedVersionState.Content
            iconTextCaptionEntity(
                modifier = Modifier,
                text = createPlain(version.time),
                iconRes = if (index == selected?.index) R.drawable.ic_checkmark else null,
                plainText = if (version.showDate) createPlain(version.date) else null,
                textStyle = subhead,
                captionStyle = caption,
                iconTint = AppTheme.resolveColorScheme().textColor,
                padding = PaddingValues(12.dp, verticalPadding, 12.dp, verticalPadding),
                onClick = {
                    callbacks.onVersionItemSelected(version)
                    isPopupExpanded.value = false
                },
            )
        }
    }
}
