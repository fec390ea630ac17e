/*
 * Combines the player-state and show-event flows into one flag that is true only when both latest
 * values are true, and it emits nothing until each source has emitted.
 */
package ru.galnelio.osnova.mvvm.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal fun isShowMiniPlayerFlow(
    statePlayerFlow: Flow<Boolean>,
    eventIsShowMiniPlayer: Flow<Boolean>,
) = combine(
    statePlayerFlow,
    eventIsShowMiniPlayer
) { playerState: Boolean, showMiniPlayer: Boolean -> playerState && showMiniPlayer }
