/*
 * Exposes whether the app holds audio focus as a StateFlow, which OsnovaMediaPlayer reads when
 * applying a pending volume. The flag starts false. The focus-change listener, run on the main
 * looper, sets it true only on AUDIOFOCUS_GAIN and false for any other change.
 */
package ru.galnelio.osnova.exoplayer

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper

import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class SessionManager @Inject constructor(
	@param:ApplicationContext context: Context
) {
	private val _hasAudioFocus: MutableStateFlow<Boolean> = MutableStateFlow(false)
	/**
	 * Read-only view of _hasAudioFocus for outside callers.
	 */
	val hasAudioFocus: StateFlow<Boolean> = _hasAudioFocus

	private val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
	private val audioFocusRequest: AudioFocusRequestCompat = AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
		.setOnAudioFocusChangeListener(AudioManager.OnAudioFocusChangeListener { focusChange ->
			_hasAudioFocus.value = focusChange == AudioManager.AUDIOFOCUS_GAIN
		}, Handler(Looper.getMainLooper()))
		.build()
}
