/*
 * Emits two contextual menu items into the receiving column. The first item is the branch-specific
 * action. The second is a delete-icon clear-all item drawn with the theme's onSurface and surface
 * colours. Each item's click runs a caller callback wrapped in ResetFlagAction over the shared
 * Boolean state. Each action is built inside remember keyed only on its callback, so it is rebuilt
 * when that callback changes and kept across recompositions otherwise.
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

/**
 * Branch 0 builds the history menu (forget, clear all). Any other value builds the edit/clear
 * menu. Every item wraps its callback in ResetFlagAction over the shared state, with a different
 * third argument per item.
 */
class ClearAllContextualMenuContent(
    val firstCallback: () -> Unit,
    val secondCallback: () -> Unit,
    val state: MutableState<Boolean>,
    val branch: Int,
) : @Composable ColumnScope.() -> Unit {
    /**
     * The ColumnScope receiver is not used. The items are emitted in call order, so the
     * branch-specific action sits above clear all in both menus.
     */
    @Composable
    override operator fun invoke(receiver: ColumnScope) {
        when (branch) {
            0 -> {
                // Only the icon, text and onClick are given, so this item keeps
                // SimpleContextualMenuItem's default colours.
                SimpleContextualMenuItem(
                    painterResource(R.drawable.ic_24_history),
                    text = Text.Resource(R.string.recent_viewed_message_menu_forget),
                    onClick = remember(firstCallback) { ResetFlagAction(firstCallback, state, 1) },
                )
                // These arguments are positional, so the icon, onSurface colour, label, surface
                // colour and action must stay in the order SimpleContextualMenuItem declares.
                SimpleContextualMenuItem(
                    painterResource(R.drawable.ic_24_delete),
                    AppTheme.resolveColorScheme().onSurface,
                    Text.Resource(R.string.all_clear),
                    AppTheme.resolveColorScheme().surface,
                    remember(secondCallback) { ResetFlagAction(secondCallback, state, 2) },
                )
            }
            else -> {
                // This branch passes codes 7 and 8 where branch 0 passes 1 and 2, with the same
                // two callbacks.
                SimpleContextualMenuItem(
                    painterResource(R.drawable.ic_24_edit),
                    text = Text.Resource(R.string.label_edit_label),
                    onClick = remember(firstCallback) { ResetFlagAction(firstCallback, state, 7) },
                )
                SimpleContextualMenuItem(
                    painterResource(R.drawable.ic_24_delete),
                    AppTheme.resolveColorScheme().onSurface,
                    Text.Resource(R.string.all_clear),
                    AppTheme.resolveColorScheme().surface,
                    remember(secondCallback) { ResetFlagAction(secondCallback, state, 8) },
                )
            }
        }
    }
}
