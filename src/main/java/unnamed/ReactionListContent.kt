/*
 * Renders one reaction row inside a flow row, choosing a control for each item state and passing
 * taps to the caller's callbacks. A single remembered flag is read and toggled only by the add
 * entry, which opens and closes a menu of the full `reactions` list. Each entry is wrapped in
 * `key`, and its outermost element gets `animatePlacement`, so reordered entries keep their state
 * and animate to their new spot. Default reaction chips resolve a tap against `reactions` by id.
 * Donated chips use separate tap and long-press callbacks.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource


import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.compose.modifier.animatePlacement
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_utils.text.createPlain
import ru.galnelio.feature_reaction.component.ReactionIconButton
import ru.galnelio.feature_reaction.component.ReactionStyle
import ru.galnelio.feature_reaction.component.ReactionItem
import ru.galnelio.feature_reaction.component.ReactionsMenu
import ru.galnelio.feature_reaction.component.TextReactionButton
import ru.galnelio.feature_reaction.state.ItemState
import ru.galnelio.feature_reaction.state.ReactionUi

@Composable
internal fun FlowRowScope.ReactionListContent(
  items: SnapshotStateList<ItemState>,
  onDefaultReactionClicked: () -> Unit,
  onReactionClicked: (ReactionUi) -> Unit,
  onDonatedClick: () -> Unit,
  onReactionClick: () -> Unit,
  onExpandClicked: () -> Unit,
  rowId: Long,
  reactions: ImmutableList<ReactionUi>,
) {
    // The menu flag is remembered once for the whole row rather than once per item. It survives
    // recomposition but resets to closed when the row leaves composition.
    var isReactionsMenuShowed by remember { mutableStateOf(false) }
    for (item in items) {
      // Wrapping the item this way lets click lambdas read `state` when they are invoked, so a tap
      // after recomposition sees the current item rather than the one captured when the lambda was
      // built.
      val state by rememberUpdatedState(item)
      // Key is the kind name or reaction id plus rowId, so each entry keeps its state when
      // reordered; for example reaction id 7 with suffix 42 gives "7-42".
      key(
        when (item) {
          is ItemState.Add -> "add"
          is ItemState.Default -> "default"
          is ItemState.Reaction.Default -> item.id
          is ItemState.Reaction.Donated -> "donated"
          is ItemState.Collapsed -> "collapsed"
        }.toString() + "-$rowId"
      ) {
        // `state` is a delegated property, so Kotlin cannot smart-cast it inside the branches;
        // that is why each branch casts it explicitly.
        when (state) {
          is ItemState.Default -> {
            // icon is a drawable resource id
            ReactionIconButton(
              modifier = Modifier.animatePlacement(),
              icon = R.drawable.ic_reaction_default,
              onClick = onDefaultReactionClicked,
            )
          }
          // `Add` is matched by equality rather than by a type check like the other branches.
          ItemState.Add -> {
            // The button and the menu share one centred, animated container, so they move
            // together.
            Box(
              modifier = Modifier.animatePlacement(),
              contentAlignment = Alignment.Center
            ) {
              // Each tap flips the flag, so a second tap closes a menu that is already open.
              ReactionIconButton(
                icon = R.drawable.ic_reaction_add,
                onClick = { isReactionsMenuShowed = !isReactionsMenuShowed },
              )
              // Only a dismiss request clears the flag here; picking a reaction goes straight to
              // `onReactionClicked` and leaves the flag as it is.
              ReactionsMenu(
                isExpanded = isReactionsMenuShowed,
                list = reactions,
                onClicked = onReactionClicked,
                onDismissRequest = { isReactionsMenuShowed = false }
              )
            }
          }
          is ItemState.Reaction.Default -> {
            // If no entry in `reactions` has a matching id, `firstOrNull` yields null and the tap
            // does nothing.
            ReactionItem(
              modifier = Modifier.animatePlacement(),
              state = (state as ItemState.Reaction.Default).state,
              source = (state as ItemState.Reaction.Default).source,
              count = (state as ItemState.Reaction.Default).count,
              // The tapped item is handed on as the reaction with the same id.
              onClick = { reactions.firstOrNull { it.id == (state as ItemState.Reaction.Default).id }?.let(onReactionClicked) },
            )
          }
          is ItemState.Reaction.Donated -> {
            // Donated chips use the donation container colour and an unspecified state-layer
            // colour. A tap calls `onDonatedClick` and a long press calls `onReactionClick`.
            ReactionItem(
              modifier = Modifier.animatePlacement(),
              state = (state as ItemState.Reaction.Donated).state,
              source = (state as ItemState.Reaction.Donated).source,
              style = ReactionStyle(
                indicationColor = AppTheme.colorScheme.donationContainerColor(),
                contentColor = AppTheme.colorScheme.textPrimary(),
                stateLayerColor = Color.Unspecified,
                tailContentColor = AppTheme.colorScheme.textSecondary(),
              ),
              count = (state as ItemState.Reaction.Donated).count,
              onClick = onDonatedClick,
              onLongClick = onReactionClick,
            )
          }
          is ItemState.Collapsed -> {
            // The label is the localized string, a space, then the hidden count; for example, a
            // count of 5 gives the string followed by " 5".
            TextReactionButton(
              modifier = Modifier.animatePlacement(),
              text = createPlain(
                stringResource(R.string.reaction_item_non_reaction) + " " + (state as ItemState.Collapsed).restOfReactionStateCount
              ),
              onClick = onExpandClicked
            )
          }
        }
      }
    }
  }
