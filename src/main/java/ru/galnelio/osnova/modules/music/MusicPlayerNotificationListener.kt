/*
 * Ties the service's foreground status to the player notification. An ongoing notification
 * promotes the service to the foreground once, guarded by isForegroundService. Cancelling the
 * notification demotes the service and stops it.
 */
package ru.galnelio.osnova.modules.music

import android.app.Notification
import android.content.Intent

import androidx.core.content.ContextCompat

import com.google.android.exoplayer2.ui.PlayerNotificationManager

import ru.galnelio.osnova.service.MusicService

import timber.log.Timber

class MusicPlayerNotificationListener(
    private val musicService: MusicService
) : PlayerNotificationManager.NotificationListener {
    override fun onNotificationPosted(
        notificationId: Int,
        notification: Notification,
        ongoing: Boolean
    ) {
        super.onNotificationPosted(notificationId, notification, ongoing)

        // The flag check stops repeated posts of an ongoing notification from starting the service
        // again. A failure is only logged and leaves the flag false, so a later post retries.
        if (ongoing && !musicService.isForegroundService) {
            runCatching {
                ContextCompat.startForegroundService(
                    musicService,
                    Intent(musicService.applicationContext, MusicService::class.java)
                )
                musicService.startForeground(notificationId, notification)
                musicService.isForegroundService = true
            }.onFailure { Timber.d(it) }
        }
    }

    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
        super.onNotificationCancelled(notificationId, dismissedByUser)

        // Passing true to stopForeground also removes the notification before the service stops
        // itself.
        musicService.run {
            stopForeground(true)
            stopSelf()
            isForegroundService = false
        }
    }
}
