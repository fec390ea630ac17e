package ru.galnelio.osnova.view.widget.floatingMenu

import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.feature_reaction.state.ReactionUi

/**
 * One entry of the floating menu under a post: its reactions, or its comments counter.
 */
sealed interface FloatingMenuItemData {
    data class Reaction(val reactions: ImmutableList<ReactionUi>) : FloatingMenuItemData

    /**
     * newCount is how many of count arrived since the comments were last seen.
     */
    data class Comment(val count: Int, val newCount: Int) : FloatingMenuItemData
}
