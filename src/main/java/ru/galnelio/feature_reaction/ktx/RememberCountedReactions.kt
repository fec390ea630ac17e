/*
 * Recounts reactions for the current selection, moving one vote when a reaction's selection
 * changes; Compose keeps the result until the list or the selected id changes.
 */
@file:JvmName("RememberCountedReactionsKt")

package ru.galnelio.feature_reaction.ktx

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.feature_reaction.state.ReactionUi

@Composable
fun rememberCountedReactions(immutableReactions: ImmutableList<ReactionUi>, selectedReactionId: Int): List<ReactionUi> =
    remember(immutableReactions, selectedReactionId) {
        immutableReactions.items.map { reaction ->
            if (reaction.isDonation) return@map reaction
            val isSelected = reaction.id == selectedReactionId
            var count = if (reaction.isSelected && !isSelected) {
                // A reaction that loses the selection drops one vote, never below zero
                (reaction.count - 1).coerceAtLeast(0)
            } else {
                reaction.count
            }
            // A newly selected reaction gains one vote
            if (!reaction.isSelected && isSelected) {
                count = reaction.count + 1
            }
            // With selectedReactionId 7, reaction 3 (selected, count 5) becomes unselected with 4,
            // reaction 7 (unselected, count 2) becomes selected with 3, and the others keep their
            // counts.
            reaction.copy(count = count, isSelected = isSelected)
        }
    }
