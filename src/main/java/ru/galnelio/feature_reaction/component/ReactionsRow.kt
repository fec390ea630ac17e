/*
 * Builds the item list for a flow-wrapped reactions row from a ReactionsState, then hands that
 * list and every callback on to ReactionListContent. The list is rebuilt only when the state value
 * changes. In every state the list ends with ItemState.Add.
 */
package ru.galnelio.feature_reaction.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.feature_reaction.state.ItemState
import ru.galnelio.feature_reaction.state.ReactionUi
import ru.galnelio.feature_reaction.state.ReactionsState
import unnamed.ReactionListContent

@Composable
internal fun ReactionsRow(
    modifier: Modifier = Modifier,
    rowId: Long,
    state: ReactionsState,
    reactions: ImmutableList<ReactionUi>,
    onDonatedClick: () -> Unit,
    onReactionClick: () -> Unit,
    onExpandClicked: () -> Unit,
    onReactionClicked: (ReactionUi) -> Unit,
    onDefaultReactionClicked: () -> Unit,
) {
    // Keyed on state, so the list is rebuilt only when a different state arrives. For example,
    // Collapsed with 3 items and a count of 5 gives five entries: the 3 items, then Collapsed(5),
    // then Add. Empty always gives Default followed by Add.
    val itemsState = remember(state) {
        mutableStateListOf<ItemState>().apply {
            when (state) {
                is ReactionsState.Collapsed -> {
                    addAll(state.items)
                    add(ItemState.Collapsed(state.collapsedReactionsCount))
                    add(ItemState.Add)
                }

                is ReactionsState.Expanded -> {
                    addAll(state.items)
                    add(ItemState.Add)
                }

                is ReactionsState.Empty -> {
                    add(ItemState.Default)
                    add(ItemState.Add)
                }
            }
        }
    }
    // Items wrap onto new lines, with 8dp gaps both across and between lines.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        ReactionListContent(
            items = itemsState,
            onDefaultReactionClicked = onDefaultReactionClicked,
            onReactionClicked = onReactionClicked,
            onDonatedClick = onDonatedClick,
            onReactionClick = onReactionClick,
            onExpandClicked = onExpandClicked,
            rowId = rowId,
            reactions = reactions
        )
    }
}
