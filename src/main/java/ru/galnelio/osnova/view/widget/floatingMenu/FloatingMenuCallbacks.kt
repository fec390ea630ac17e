/*
 * Holds the three click handlers the floating menu hands down to its pills.
 */
package ru.galnelio.osnova.view.widget.floatingMenu

import ru.galnelio.feature_reaction.state.ReactionUi

data class FloatingMenuCallbacks(
    val onCommentClicked: () -> Unit,
    val onReactionClicked: (ReactionUi) -> Unit,
    val onDonatedReactionClicked: () -> Unit
)
