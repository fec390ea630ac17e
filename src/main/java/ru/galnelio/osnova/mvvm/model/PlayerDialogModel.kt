/*
 * Hilt-injected view model that hands the injected music connection's position and duration flows
 * straight through to observers.
 */
package ru.galnelio.osnova.mvvm.model

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.galnelio.osnova.modules.music.MusicConnection

@HiltViewModel
class PlayerDialogModel @Inject constructor(
    val musicConnection: MusicConnection
) : ViewModel() {
    /**
     * Both properties point at the connection's own flow objects, read once when the view model is
     * built.
     */
    val playbackState = musicConnection.positionMsFlow
    val queue = musicConnection.durationMsFlow
}
