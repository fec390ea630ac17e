/*
 * Turns the music connection's playing flag into editor playback states for the current item,
 * which is read each time the flag emits rather than when it is set.
 */
package ru.galnelio.osnova.di.impl.editor

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

import ru.galnelio.feature_editor_ui.player.AudioPlayer
import ru.galnelio.osnova.modules.music.MusicConnection

class AudioPlayerImpl @Inject constructor(
	val musicConnection: MusicConnection,
) : AudioPlayer {

	override var currentItem: AudioPlayer.Item? = null

	// Nothing is emitted while no item is set
	override val stateFlow: Flow<AudioPlayer.State> = musicConnection.isPlayingFlow.mapNotNull { isPlaying ->
		val item = currentItem ?: return@mapNotNull null
		// True gives Play and false gives Pause, so changing currentItem alone emits nothing until
		// the flag emits again.
		if (isPlaying) AudioPlayer.State.Play(item)
		else AudioPlayer.State.Pause(item)
	}
}
