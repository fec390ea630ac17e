/*
 * Audio block holding preformatted duration text, an integer speed value defaulting to 1, and one
 * of four singleton playback states.
 */
package ru.galnelio.feature_post.ui.model

data class AudioBlockUi(
    val duration: String,
    val speedValue: Int = 1,
    val state: State
) : BlockUi {
    sealed interface State {
        data object Loading : State
        data object Ready : State
        data object Pause : State
        data object Play : State
    }
}
