package ru.galnelio.feature_editor_ui.player

import kotlinx.coroutines.flow.Flow

interface AudioPlayer {

    /**
     * The item the next play or pause state is reported for.
     */
    var currentItem: Item?

    val stateFlow: Flow<State>

    data class Item(
        val id: String,
        val url: String,
    )

    /**
     * Play and Pause both carry the item, so the current track is known in either state.
     */
    sealed interface State {
        data class Play(val item: Item) : State
        data class Pause(val item: Item) : State
    }
}
