/*
 * Adapts the music connection to the post screen's player controls. Playback state and
 * current-item flows pass through unchanged. play takes the audio URL's file name as the media id,
 * or the whole URL when no name is extracted. As a singleton, one instance serves every injection.
 */
package ru.galnelio.osnova.di.impl.post

import javax.inject.Inject
import javax.inject.Singleton

import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.feature_post.view.PostPlayerControls
import ru.galnelio.osnova.modules.music.MusicConnection

@Singleton
class PostPlayerControlsImpl @Inject constructor(
  private val musicConnection: MusicConnection
) : PostPlayerControls {
  override val playbackState = musicConnection.isPlayingFlow
  override val playbackEvents = musicConnection.currentMediaItemFlow

  override fun isCurrentMedia(mediaId: String?): Boolean = musicConnection.isCurrentMediaId(mediaId)

  // The media id is the audio file's name, the one the post headers pass to isCurrentMedia.
  override fun play(authorId: Int, authorName: String?, title: String?, postId: Int, audioUrl: String) =
    musicConnection.play(postId, authorId, Leonardo.extractFileName(audioUrl) ?: audioUrl, title, authorName, audioUrl)

  override fun pause() = musicConnection.pause()
}
