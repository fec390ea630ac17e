/*
 * Runs background audio playback as a Media3 session service around an injected ExoPlayer and
 * stores what is playing in PreferenceStorage so it can be resumed later. A controller adds items,
 * and onAddMediaItems starts the first one, saves its fields and points the session activity at
 * the matching entry screen. The player listener saves the playback position whenever playback
 * stops, and onPlaybackResumption rebuilds a one-item queue from those same stored fields. The
 * notification controller is given seek-back and seek-forward buttons in place of previous and
 * next, and onCustomCommand dispatches them.
 */
package ru.galnelio.osnova.service

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.CommandButton
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import androidx.navigation.NavDeepLinkBuilder
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import ru.galnelio.core_common.extentions.intOrZero
import ru.galnelio.core_utils.mediacontroller.ktx.mediaTitle
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.R
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.music.MediaItemProvider
import ru.galnelio.osnova.service.musicNotification.MediaNotificationButtons
import ru.galnelio.osnova.service.musicNotification.MediaNotificationProvider

/**
 * Hilt generates Hilt_MusicService as the superclass, and it performs field injection, so the
 * injected fields are only set after super.onCreate() returns.
 */
@AndroidEntryPoint(MediaSessionService::class)
class MusicService : Hilt_MusicService() {

    @Inject @field:Named("musicServicePlayer")
    lateinit var exoPlayer: ExoPlayer

    @Inject
    lateinit var storage: PreferenceStorage

    @Inject
    lateinit var mediaItemProvider: MediaItemProvider

    /**
     * Null before onCreate and after onDestroy; onGetSession hands out this value, so controllers
     * connecting outside that window get null.
     */
    private var mediaSession: MediaSession? = null
    /**
     * Holds the first item of the most recent onAddMediaItems call, or null if that list was
     * empty.
     */
    private var currentMediaItem: MediaItem? = null

    override fun onCreate() {
        super.onCreate()
        // The session must be built after super.onCreate(), because exoPlayer is an injected field
        // and is not set before that call.
        mediaSession = MediaSession.Builder(this, exoPlayer)
            .setId("OTTBuildCandidate")
            .setCallback(MediaSessionCallback())
            .build()
        exoPlayer.addListener(playerListener)
        // The id lambda always returns the library's default id, so each update replaces the same
        // notification instead of posting a new one.
        val notificationProvider = MediaNotificationProvider(this, { DefaultMediaNotificationProvider.DEFAULT_NOTIFICATION_ID })
            .apply { setSmallIcon(R.drawable.notification_music) }
        setMediaNotificationProvider(notificationProvider)
    }

    override fun onDestroy() {
        mediaSession?.run {
            player.release()
            player.removeListener(playerListener)
            release()

            mediaSession = null
        }
        super.onDestroy()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
        return mediaSession
    }

    override fun onUpdateNotification(session: MediaSession, startInForegroundRequired: Boolean) {
        // Ignores the framework's flag and always passes true, so the service asks to stay in the
        // foreground even while paused.
        super.onUpdateNotification(session, true)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Swiping the app from recents pauses playback and stops the service rather than leaving
        // it running.
        pauseAllPlayersAndStopSelf()
    }

    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Saves the position whenever playback stops for any reason, including pause,
            // buffering and the end of the track, so a later resumption starts where the user left
            // off.
            if (!isPlaying) storage.mediaPosition = exoPlayer.currentPosition
        }
    }

    private inner class MediaSessionCallback : MediaSession.Callback {
        override fun onPlaybackResumption(mediaSession: MediaSession, controller: MediaSession.ControllerInfo): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
            val settableFuture = SettableFuture.create<MediaSession.MediaItemsWithStartPosition>()
            // Rebuilds the item only from fields that onAddMediaItems stored earlier, so the
            // resumed queue always holds exactly one item.
            val item = mediaItemProvider.buildMediaItem(
                storage.mediaPostId,
                storage.mediaAuthorId,
                storage.mediaId,
                storage.mediaTitle,
                storage.mediaArtist,
                storage.mediaUrl,
                storage.mediaImageUrl
            )
            // After a fresh onAddMediaItems call this is C.TIME_UNSET until the listener saves a
            // real position. For example, pausing at 42000 ms stores 42000 and resumption seeks
            // there.
            val startPositionMs = storage.mediaPosition
            settableFuture.set(MediaSession.MediaItemsWithStartPosition(listOf(item), 0, startPositionMs))
            return settableFuture
        }

        override fun onAddMediaItems(
            mediaSession: MediaSession,
            controller: MediaSession.ControllerInfo,
            mediaItems: MutableList<MediaItem>
        ): ListenableFuture<MutableList<MediaItem>> {
            // The item is set and started on the player directly, and only the first item is used;
            // the rest of the list plays no part here.
            mediaItems.firstOrNull()?.let { mediaItem ->
                exoPlayer.apply {
                    setMediaItem(mediaItem)
                    prepare()
                    play()
                }
            }
            currentMediaItem = mediaItems.firstOrNull()
            currentMediaItem?.let { mediaItem ->
                storage.mediaId = mediaItem.mediaId
                // Without a local configuration the URL is stored as an empty string, and the item
                // rebuilt on resumption gets that empty value.
                storage.mediaUrl = mediaItem.localConfiguration?.uri?.toString().orEmpty()
                mediaItem.mediaMetadata.also { metadata ->
                    storage.mediaPostId = metadata.extras?.getInt(POST_ID).intOrZero()
                    storage.mediaTitle = metadata.mediaTitle
                    storage.mediaArtist = metadata.artist?.toString().orEmpty()
                    storage.mediaAuthorId = metadata.extras?.getInt(AUTHOR_ID).intOrZero()
                    storage.mediaImageUrl = metadata.extras?.getString(DISPLAY_ICON_URI).orEmpty()
                    // Clears any position saved for the previous track, so resumption does not
                    // seek into the new track at the old offset.
                    storage.mediaPosition = C.TIME_UNSET
                }
            }

            // The launcher activity is the fallback target when no entry id can be read.
            val launchIntent = packageManager?.getLaunchIntentForPackage(packageName)
            var sessionActivity = launchIntent?.let { intent ->
                val requestFlags =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
                // On Android 12 and later, a PendingIntent must declare its mutability, and
                // FLAG_IMMUTABLE does that here.
                PendingIntent.getActivity(this@MusicService, 0, intent, requestFlags)
            }

            // Open the entry of the current track instead of the launcher screen when it is known.
            val postId = currentMediaItem?.mediaMetadata?.extras?.getInt(POST_ID)
            // postId is null only when the extras are null; if the extras exist but lack the key,
            // getInt returns 0 and the deep link is still built with id 0.
            postId?.let {
                sessionActivity = NavDeepLinkBuilder(this@MusicService)
                    .setGraph(R.xml.app_graph)
                    .addDestination(R.id.entryFragment)
                    .setArguments(
                        bundleOf(
                            "entryKey" to EntryKey(it, ""),
                            "actionType" to 0,
                            "isAutoPlayAudioEnabled" to false,
                            "restartLoading" to false,
                            "commentId" to 0L
                        )
                    )
                    .createPendingIntent()
            }
            // If neither intent could be built, the session activity set earlier stays in place.
            sessionActivity?.let { mediaSession.setSessionActivity(it) }
            return super.onAddMediaItems(mediaSession, controller, mediaItems)
        }

        override fun onCustomCommand(
            session: MediaSession,
            controller: MediaSession.ControllerInfo,
            customCommand: SessionCommand,
            args: Bundle
        ): ListenableFuture<SessionResult> {
            // Matches the action string sent by a notification button; unknown actions go to the
            // default handling.
            return when (customCommand.customAction) {
                CUSTOM_COMMAND_SEEK_BACK -> {
                    // Moves back by the player's seek-back increment rather than to a fixed
                    // position.
                    session.player.seekBack()
                    Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
                }

                CUSTOM_COMMAND_SEEK_FORWARD -> {
                    session.player.seekForward()
                    Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
                }

                else -> super.onCustomCommand(session, controller, customCommand, args)
            }
        }

        override fun onConnect(
            session: MediaSession,
            controller: MediaSession.ControllerInfo
        ): MediaSession.ConnectionResult {
            // Only the notification's own controller gets the custom layout, and all other
            // controllers get the default connection result.
            return if (session.isMediaNotificationController(controller)) {
                // The custom commands must be listed as available, or the notification controller
                // could not send the seek buttons' commands.
                val availableSessionCommands = MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS.buildUpon()
                    .addSessionCommands(MediaNotificationButtons.customCommands)
                    .build()

                // The notification shows seek buttons instead of previous/next.
                val availablePlayerCommands = MediaSession.ConnectionResult.DEFAULT_PLAYER_COMMANDS.buildUpon()
                    .removeAll(
                        Player.COMMAND_SEEK_TO_NEXT,
                        Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM,
                        Player.COMMAND_SEEK_TO_PREVIOUS,
                        Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM
                    )
                    .build()

                // Builds one button per enum entry, in declaration order, and each button sends
                // its entry's customCommand string.
                val mediaButtonPreferences = MediaNotificationButtons.entries.map { buttons ->
                    CommandButton.Builder()
                        .setDisplayName(this@MusicService.getString(buttons.nameRes))
                        .setIconResId(buttons.iconRes)
                        .setSessionCommand(SessionCommand(buttons.customCommand, Bundle.EMPTY))
                        .build()
                }

                MediaSession.ConnectionResult.AcceptedResultBuilder(session)
                    .setAvailableSessionCommands(availableSessionCommands)
                    .setAvailablePlayerCommands(availablePlayerCommands)
                    .setMediaButtonPreferences(mediaButtonPreferences)
                    .build()
            } else {
                super.onConnect(session, controller)
            }
        }
    }

    companion object {
        /**
         * These strings must equal the customCommand values of the notification buttons, or
         * presses fall through to the default branch.
         */
        private const val CUSTOM_COMMAND_SEEK_BACK = "REWIND"
        private const val CUSTOM_COMMAND_SEEK_FORWARD = "FORWARD"

        /**
         * These are the keys under which the post id, author id and icon URL are read from the
         * media metadata extras.
         */
        private const val POST_ID = "ru.galnelio.POST_ID"
        private const val AUTHOR_ID = "ru.galnelio.AUTHOR_ID"
        private const val DISPLAY_ICON_URI = "ru.galnelio.DISPLAY_ICON_URI"
    }
}
