/*
 * Renders one row of reactions from the incoming items plus a locally kept selection, so a tap
 * changes the shown counts before new items arrive. The counted reactions become donated or
 * default item states, marked State.Active or State.Inactive. Those with a zero count are dropped,
 * and the rest are sorted by count. The result is shown as Empty, Expanded, or Collapsed to the
 * first seven with a hidden count. New items reset both the local selection and the expand toggle.
 */
package ru.galnelio.feature_reaction.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.feature_reaction.ktx.rememberCountedReactions
import ru.galnelio.feature_reaction.model.ReactionCallbacks
import ru.galnelio.feature_reaction.state.ItemState
import ru.galnelio.feature_reaction.state.ReactionUi
import ru.galnelio.feature_reaction.state.ReactionsState

@Composable
fun ReactionsList(
  modifier: Modifier = Modifier,
  rowId: Long,
  items: ImmutableList<ReactionUi>,
  callbacks: ReactionCallbacks,
) {
  val emojis = items.items
  val defaultReactionId = emojis.firstOrNull { it.isDefault }?.id
  // An id of 0 means nothing is selected, both here and in the clicks below.
  val selectedReaction = remember(items) { emojis.firstOrNull { it.isSelected }?.id ?: 0 }

  var showAll by remember(items) { mutableStateOf(false) }
  // Local selection shown before the server answers; it resets whenever new items arrive.
  var oldSelectedReaction by remember(items) {
    mutableIntStateOf(selectedReaction)
  }

  val reactions = rememberCountedReactions(
    items,
    oldSelectedReaction,
  )

  // Keyed on the counted list, so it is rebuilt only when counts or the local selection change.
  val reactionStates = remember(reactions) {
    reactions
      .map {
        val selectionState = when (it.isSelected) {
          true -> State.Active
          else -> State.Inactive
        }

        when (it.isDonation) {
          true -> ItemState.Reaction.Donated(
            state = selectionState,
            count = it.count,
            source = it.source,
          )
          else -> ItemState.Reaction.Default(
            id = it.id,
            state = selectionState,
            count = it.count,
            source = it.source,
          )
        }
      }
      .filter<ItemState.Reaction> {
        when (it) {
          is ItemState.Reaction.Donated -> it.count > 0
          is ItemState.Reaction.Default -> it.count > 0
        }
      }
      // Donated reactions always go first
      .sortedByDescending {
        // Int.MAX_VALUE outranks any real count. The sort is stable, so for donated, 5 and 2 (in
        // any input order) the result is donated, 5, 2, and ties keep their input order.
        when (it) {
          is ItemState.Reaction.Donated -> Int.MAX_VALUE
          is ItemState.Reaction.Default -> it.count
        }
      }
      .run(::ImmutableList)
  }

  val reactionStateList = reactionStates.items
  // For example, ten states with showAll off give Collapsed, with seven visible and
  // collapsedReactionsCount 3.
  val canBeCollapsed = reactionStateList.size > 7
  val collapsedState by remember(showAll, reactionStates) {
    mutableStateOf(
      when {
        reactionStateList.isEmpty() -> ReactionsState.Empty
        showAll || !canBeCollapsed -> ReactionsState.Expanded(reactionStates)
        else -> {
          val visibleItems = reactionStates.take(7)

          ReactionsState.Collapsed(
            items = ImmutableList(visibleItems),
            collapsedReactionsCount = reactionStateList.size - visibleItems.size,
          )
        }
      }
    )
  }

  ReactionsRow(
    modifier = modifier,
    rowId = rowId,
    state = collapsedState,
    reactions = ImmutableList(reactions),
    onDonatedClick = callbacks.onDonationClicked,
    onReactionClick = callbacks.onDonationLongClicked,
    onExpandClicked = { showAll = !showAll },
    onReactionClicked = { reaction ->
      when (reaction.id) {
        // Tapping the reaction that is already selected sends 0 to clear it. The local selection
        // is then updated the same way, so the counts follow at once.
        oldSelectedReaction -> callbacks.onReactionClicked(0)
        else -> callbacks.onReactionClicked(reaction.id)
      }

      oldSelectedReaction = if (reaction.id == oldSelectedReaction) 0 else reaction.id
    },
    // The placeholder shown when there are no reactions applies the default reaction.
    onDefaultReactionClicked = {
      if (defaultReactionId != null) {
        callbacks.onReactionClicked(defaultReactionId)
        oldSelectedReaction = defaultReactionId
      }
    },
  )
}
