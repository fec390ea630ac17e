package ru.galnelio.osnova.di.impl.post

import javax.inject.Inject
import javax.inject.Singleton

import ru.galnelio.feature_post.view.PostPlayerControls
import ru.galnelio.osnova.modules.music.MusicConnection

/**
 * As a singleton, every caller shares the same two flows from one MusicConnection.
 */
@Singleton
class PostPlayerControlsImpl @Inject constructor(
  private val musicConnection: MusicConnection
) : PostPlayerControls {
  override val playbackState = musicConnection.isPlayingFlow
  override val playbackEvents = musicConnection.currentMediaItemFlow

  override fun isCurrentMedia(mediaId: String?): Boolean = musicConnection.isCurrentMediaId(mediaId)
}
