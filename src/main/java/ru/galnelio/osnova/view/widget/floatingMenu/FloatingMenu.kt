/*
 * Renders the floating menu's row of counters from a list of item data. FloatingMenuContent walks
 * the list and picks a comment pill or a reaction pill for each entry, handing each the matching
 * callback. ReactionsMenuItem keeps its own open flag and selected reaction id, shows the summed
 * count, and opens a reactions popup on tap. A tap on a plain reaction updates the local selection
 * before the caller's callback runs, while a donated entry only forwards to the donation callback.
 */
package ru.galnelio.osnova.view.widget.floatingMenu

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.feature_reaction.component.ReactionsMenu
import ru.galnelio.feature_reaction.ktx.rememberCountedReactions
import ru.galnelio.feature_reaction.state.ReactionUi

@Composable
fun ReactionsMenuItem(
    modifier: Modifier,
    reaction: FloatingMenuItemData.Reaction,
    onReactionClicked: (ReactionUi) -> Unit,
    onDonatedReactionClicked: () -> Unit
) {
    Box {
        val menuShown = remember { mutableStateOf(false) }
        val reactions = reaction.reactions

        // Starts from the first item marked selected, or 0 when none is marked.
        val selectedId = remember(reactions) { mutableIntStateOf(reactions.items.find { it.isSelected }?.id ?: 0) }

        // Local selection, reset whenever reactions changes
        val selected = remember(reactions) { mutableIntStateOf(selectedId.intValue) }

        // The local selected id is passed in, so a tap in the popup feeds into the counts shown
        // here and in the popup.
        val countedReactions = rememberCountedReactions(reactions, selected.intValue)
        // Summed again only when a different counted list is returned; for example, counts 3, 1
        // and 0 show 4.
        val totalCount = remember(countedReactions) { countedReactions.sumOf { it.count } }

        FloatingItem(
            modifier = modifier,
            content = {
                BasicText(text = totalCount.toString())
            },
            onClick = { menuShown.value = true }
        )

        // The popup stays open after a pick; only onDismissRequest clears menuShown.
        ReactionsMenu(
            isExpanded = menuShown.value,
            list = ImmutableList(countedReactions),
            alignment = Alignment.Center,
            onClicked = { reactionUi: ReactionUi ->
                // The donated entry stands for a donation, not a reaction
                if (reactionUi.isDonation) {
                    onDonatedReactionClicked()
                } else {
                    // Set before the callback so the local counts change even if the caller never
                    // sends a new reactions list.
                    selected.intValue = reactionUi.id
                    onReactionClicked(reactionUi)
                }
            },
            onDismissRequest = { menuShown.value = false }
        )
    }
}

@Composable
fun FloatingMenuContent(
    modifier: Modifier,
    items: ImmutableList<FloatingMenuItemData>,
    callbacks: FloatingMenuCallbacks
) {
    val colorScheme = AppTheme.colorScheme

    Row(
        modifier = modifier
            .background(color = colorScheme.floatingMenuBackground, shape = RectangleShape)
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One pill per entry, in list order; each pill animates its size as its count text changes
        // width.
        items.items.forEach { uiState ->
            when (uiState) {
                is FloatingMenuItemData.Reaction -> {
                    ReactionsMenuItem(
                        modifier = Modifier.animateContentSize(),
                        reaction = uiState,
                        onReactionClicked = callbacks.onReactionClicked,
                        onDonatedReactionClicked = callbacks.onDonatedReactionClicked
                    )
                }

                is FloatingMenuItemData.Comment -> {
                    FloatingItem(
                        modifier = Modifier.animateContentSize(),
                        content = {
                            BasicText(text = uiState.count.toString())
                        },
                        onClick = callbacks.onCommentClicked
                    )
                }
            }
        }
    }
}
