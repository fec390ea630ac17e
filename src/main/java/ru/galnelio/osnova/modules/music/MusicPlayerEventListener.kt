/*
 * Reacts to player events for the music service. Errors are shown as a toast. State changes attach
 * the player to the notification manager or detach it from it.
 */
package ru.galnelio.osnova.modules.music

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

import ru.galnelio.core_utils.toast.ktx.toast
import ru.galnelio.osnova.service.MusicService

class MusicPlayerEventListener(
    private val musicService: MusicService,
    private val notificationManager: MusicNotificationManager,
    private val currentPlayer: Player
) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)

        musicService.toast(error.message)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Idle and ended states fall through to the else branch, which clears the notification's
        // player.
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                notificationManager.setPlayer(currentPlayer)
            }
            Player.STATE_READY -> {
                notificationManager.setPlayer(currentPlayer)

                // When the player is ready but paused, the service leaves the foreground and keeps
                // its notification. Clearing the flag lets the notification listener promote it
                // again.
                if (!playWhenReady) {
                    musicService.stopForeground(false)
                    musicService.isForegroundService = false
                }
            }
            else -> notificationManager.clearPlayer()
        }
    }
}
