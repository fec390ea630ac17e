/*
 * Top-level reaction row state: nothing, a full list, or a list plus a collapsed count.
 */
package ru.galnelio.feature_reaction.state

import ru.galnelio.core_common.compose.list.ImmutableList

/**
 * Both list variants hold only Reaction items, so collapsed counters and add buttons are not
 * stored here.
 */
internal sealed interface ReactionsState {

    /**
     * Пустое состояние
     */
    data object Empty : ReactionsState

    /**
     * Отображение развернутых реакций.
     */
    data class Expanded(
        val items: ImmutableList<ItemState.Reaction>,
    ) : ReactionsState

    /**
     * Отображение свернутых реакций.
     */
    data class Collapsed(
        val items: ImmutableList<ItemState.Reaction>,
        val collapsedReactionsCount: Int,
    ) : ReactionsState
}
