/*
 * Builds media-session notifications through Media3's default provider and changes only the action
 * buttons. Before the default layout places them, a seek-back button goes just before the
 * play/pause button and a seek-forward button just after it. When the session's buttons include no
 * play/pause entry, they pass on unchanged.
 */
package ru.galnelio.osnova.service.musicNotification

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.CommandButton
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaNotification
import androidx.media3.session.MediaSession
import com.google.common.collect.ImmutableList
import ru.galnelio.osnova.R

@UnstableApi
class MediaNotificationProvider(
    context: Context,
    notificationIdProvider: DefaultMediaNotificationProvider.NotificationIdProvider
) : DefaultMediaNotificationProvider(context, notificationIdProvider, DEFAULT_CHANNEL_ID, DEFAULT_CHANNEL_NAME_RESOURCE_ID) {

    override fun addNotificationActions(
        mediaSession: MediaSession,
        mediaButtons: ImmutableList<CommandButton>,
        builder: NotificationCompat.Builder,
        actionFactory: MediaNotification.ActionFactory
    ): IntArray {
        // Surround the play/pause button with seek back and seek forward buttons
        val list = mediaButtons.find { it.playerCommand == Player.COMMAND_PLAY_PAUSE }?.let {
            // The new list holds just three buttons: seek back, play/pause and seek forward.
            // Whenever play/pause is found, every other button from mediaButtons is left out.
            ImmutableList.builder<CommandButton>().also { listBuilder ->
                listBuilder.add(
                    CommandButton.Builder()
                        .setPlayerCommand(Player.COMMAND_SEEK_BACK)
                        .setEnabled(true)
                        .setIconResId(R.drawable.notification_rewind)
                        .build()
                )
                listBuilder.add(it)
                listBuilder.add(
                    CommandButton.Builder()
                        .setPlayerCommand(Player.COMMAND_SEEK_FORWARD)
                        .setEnabled(true)
                        .setIconResId(R.drawable.notification_forward)
                        .build()
                )
            }.build()
        } ?: mediaButtons

        // The parent turns the chosen list into notification actions and returns the indexes of
        // those shown in the compact view.
        return super.addNotificationActions(mediaSession, list, builder, actionFactory)
    }
}
