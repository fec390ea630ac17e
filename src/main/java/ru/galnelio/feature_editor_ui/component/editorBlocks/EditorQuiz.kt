/*
 * Renders a quiz block in the editor as an optional title followed by one row for each option's
 * text. A tap while the block is enabled goes one of two ways: it calls the edit callback directly
 * when the block is selected, and otherwise it opens a contextual menu whose only action is
 * remove. The menu's visibility is held in local remembered state.
 */
package ru.galnelio.feature_editor_ui.component.editorBlocks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.contextualMenu.ContextualMenu
import ru.galnelio.core_common.compose.contextualMenu.MenuItem
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.compose.modifier.crop
import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.mediumTitleMedium
import ru.galnelio.feature_editor_ui.R.string as resString
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockUi
import ru.galnelio.feature_post.ui.block.QuizOption
import unnamed.themeColor

@Composable
fun QuizBlock(
    modifier: Modifier,
    title: String,
    options: ImmutableList<EditorBlockUi.Quiz.Option>,
    enabled: Boolean,
    isSelected: Boolean,
    onEditQuizClicked: () -> Unit,
    onRemoveQuizClicked: () -> Unit,
) {
    // This flag is only ever set to true from the unselected branch of the click handler, so a
    // selected quiz never shows the menu.
    var isContextualMenuVisible by remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .noRippleClickable(enabled) {
                // A selected quiz opens the editor, otherwise the contextual menu is shown
                if (isSelected) {
                    onEditQuizClicked()
                } else {
                    isContextualMenuVisible = true
                }
            },
    ) {
        // A title that is empty or made only of whitespace is not drawn, and the options then
        // start at the top of the column with no 12 dp gap.
        if (title.isNotBlank()) {
            Text(
                text = title,
                style = mediumTitleMedium.copy(color = AppTheme.themeColor),
                modifier = Modifier.padding(bottom = 12.dp),
            )
        }

        // The options are drawn in list order and only their text is passed on; an empty list
        // draws no rows at all.
        options.items.forEach { option ->
            QuizOption(
                modifier = Modifier.padding(8.dp),
                text = option.text,
            )
        }

        // Remove is the only item in this menu, because editing is reached by tapping the quiz
        // while it is selected. The menu's corners are clipped to an 8 dp radius.
        ContextualMenu(
            expanded = isContextualMenuVisible,
            modifier = Modifier.crop(8.dp).clip(RoundedCornerShape(8.dp)),
            onDismiss = { isContextualMenuVisible = false },
            content = {
                MenuItem(
                    onClick = {
                        isContextualMenuVisible = false
                        onRemoveQuizClicked()
                    },
                    text = resString.common_remove,
                    color = MaterialTheme.colorScheme.error,
                )
            },
        )
    }
}
