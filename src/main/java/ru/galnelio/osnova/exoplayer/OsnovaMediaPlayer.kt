/*
 * Singleton wrapper around a lazily built ExoPlayer that renders video onto TextureView surfaces
 * and manages audio focus. play builds the player muted on first use and loads a new item. The
 * SurfaceTextureListener callbacks attach each new surface. setAudioActive requests or abandons
 * focus and sets the volume to match. release tears down the player and surface, so the next play
 * builds a fresh player.
 */
package ru.galnelio.osnova.exoplayer

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.TextureView

import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OsnovaMediaPlayer @Inject constructor(
	@param:ApplicationContext private val context: Context,
	private val audioManager: AudioManager,
	private val sessionManager: SessionManager,
	dataSourceFactory: DataSource.Factory
) : TextureView.SurfaceTextureListener {

	/**
	 * Null before the first play and again after release.
	 */
	var exoPlayer: ExoPlayer? = null
	private var surface: Surface? = null
	private var volumePending: Boolean = false
	private val mediaSourceFactory: DefaultMediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)

	private val audioFocusRequest: AudioFocusRequestCompat = AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
		.setAudioAttributes(AudioAttributesCompat.Builder().apply {
			setUsage(AudioAttributesCompat.USAGE_MEDIA)
			setContentType(AudioAttributesCompat.CONTENT_TYPE_SONIFICATION)
		}.build())
		.setOnAudioFocusChangeListener(AudioManager.OnAudioFocusChangeListener { focusChange ->
			// Mute playback once another app takes the audio focus
			if (focusChange == AudioManager.AUDIOFOCUS_LOSS) exoPlayer?.volume = 0f
		}, Handler(Looper.getMainLooper()))
		.build()

	fun play(videoUrl: String) {
		// Starts muted; sound comes only from setAudioActive or the pending-volume path.
		if (exoPlayer == null) exoPlayer = ExoPlayer.Builder(context)
			.setMediaSourceFactory(mediaSourceFactory)
			.build()
			.apply {
				volume = 0f
			}

		exoPlayer?.setMediaItem(MediaItem.fromUri(videoUrl))
		exoPlayer?.prepare()
	}

	fun release() {
		// Video output is detached before the Surface is released, and the fields are nulled so
		// play can rebuild the player.
		exoPlayer?.stop()
		exoPlayer?.clearVideoTextureView(null)
		exoPlayer?.setVideoSurface(null)
		surface?.release()
		surface = null
		exoPlayer?.release()
		exoPlayer = null
	}

	fun setAudioActive(state: Boolean) {
		// Volume is raised only once the focus request is granted.
		if (state) {
			if (AudioManagerCompat.requestAudioFocus(audioManager, audioFocusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) exoPlayer?.volume = 1f
		} else {
			exoPlayer?.volume = 0f
			AudioManagerCompat.abandonAudioFocusRequest(audioManager, audioFocusRequest)
		}
	}

	override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
		// The new Surface is attached before the old one is released, so the player never points
		// at a released surface.
		val previous = this.surface
		this.surface = Surface(surface)
		exoPlayer?.setVideoSurface(this.surface)
		previous?.release()
	}

	/**
	 * Returning true lets the TextureView release the SurfaceTexture; the wrapping Surface is kept
	 * until the next callback or release.
	 */
	override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true

	override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

	override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
		// A pending volume is applied once, on the next frame, from SessionManager's focus state.
		if (volumePending) {
			volumePending = false
			exoPlayer?.volume = if (sessionManager.hasAudioFocus.value) 1f else 0f
		}
	}
}
