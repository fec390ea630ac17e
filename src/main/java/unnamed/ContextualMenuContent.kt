/*
 * Supplies a contextual menu with one close item for use inside a Compose column; tapping it runs
 * the given callback and then sets selectedState to false.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource

import ru.galnelio.core_common.compose.contextualMenu.simple.SimpleContextualMenuItem
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_utils.text.Text

class ContextualMenuContent(
    val onClick: () -> Unit,
    val selectedState: MutableState<Boolean>,
    val mode: Int
) {
    @Composable
    fun ColumnScope.ContextualMenu() {
        // The lambda is remembered with onClick as its key, so recompositions reuse it until
        // onClick changes; the callback always runs before the selection is cleared.
        val action = remember(onClick) {
            { onClick(); selectedState.value = false }
        }

        SimpleContextualMenuItem(
            painterResource(R.drawable.ic_close),
            AppTheme.colors.iconColor,
            Text.Resource(R.string.close),
            AppTheme.colors.actionDataChannelMenuItemText,
            action
        )
    }
}
