/*
 * Shows the media playback notification for a music session through ExoPlayer's
 * PlayerNotificationManager. The constructor builds the manager with a description adapter that
 * reads the title, text, icon and tap intent from a MediaControllerCompat bound to the session
 * token. Callers then attach a Player with setPlayer and detach it with clearPlayer. Artwork is
 * loaded with Picasso in a main-thread coroutine scope and handed back through the notification's
 * bitmap callback. A cached last URI and bitmap avoid reloading the same image.
 */
package ru.galnelio.osnova.modules.music

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.galnelio.core_utils.drawable.DrawableHelper
import ru.galnelio.dtf.R

class MusicNotificationManager(
    private val context: Context,
    private val sessionToken: MediaSessionCompat.Token,
    notificationListener: PlayerNotificationManager.NotificationListener,
    private val newSongCallback: () -> Unit
) {

    /**
     * A SupervisorJob keeps one failed icon load from cancelling the scope, and clearPlayer
     * cancels only children, so the scope stays usable after a later setPlayer.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    private val notificationManager: PlayerNotificationManager

    init {
        val mediaController = MediaControllerCompat(context, sessionToken)
        notificationManager = PlayerNotificationManager.Builder(
            context,
            45881,
            CHANNEL_ID,
            DescriptionAdapter(mediaController)
        ).apply {
            setChannelNameResourceId(R.string.music_notification_channel_title)
            setChannelDescriptionResourceId(R.string.music_notification_channel_title)
            setNotificationListener(notificationListener)
        }.build().apply {
            setMediaSessionToken(sessionToken)
            setSmallIcon(R.drawable.ic_notification)
            setUsePlayPauseActions(true)
            // The notification shows play/pause, fast-forward and rewind, hides next and previous,
            // and shows no chronometer.
            setUseNextAction(false)
            setUsePreviousAction(false)
            setUseChronometer(false)
            setUseFastForwardAction(true)
            setUseRewindAction(true)
        }
    }

    /**
     * Pending artwork loads are cancelled before the player is detached; setting a null player
     * makes PlayerNotificationManager stop showing the notification.
     */
    fun clearPlayer() {
        job.cancelChildren()
        notificationManager.setPlayer(null)
    }

    fun setPlayer(player: Player) {
        notificationManager.setPlayer(player)
    }

    /**
     * An inner class, so it can reach the outer context and newSongCallback. All text and artwork
     * come from the controller's current metadata, not from the Player passed in.
     */
    private inner class DescriptionAdapter(
		private val controller: MediaControllerCompat
	) : PlayerNotificationManager.MediaDescriptionAdapter {

        private var lastIconUri: Uri? = null
        private var currentLargeIcon: Bitmap? = null
        private var iconJob: Job? = null

        override fun createCurrentContentIntent(player: Player): PendingIntent? {
            return controller.sessionActivity
        }

        override fun getCurrentContentTitle(player: Player): CharSequence {
            // Runs on every title request, so it can fire more than once for one track when the
            // notification is rebuilt.
            newSongCallback()
            return controller.metadata.description.title.toString()
        }

        override fun getCurrentContentText(player: Player): CharSequence {
            return controller.metadata.description.subtitle.toString()
        }

        override fun getCurrentLargeIcon(
			player: Player,
			callback: PlayerNotificationManager.BitmapCallback
		): Bitmap? {
            val iconUri = controller.metadata.description.iconUri
            // A URI containing "ru.galnelio.dtf" gets the app icon at once. No load is started and
            // lastIconUri is left unchanged.
            return if (iconUri.toString().contains("ru.galnelio.dtf")) {
                DrawableHelper.getAppIconBitmap(context.packageManager, context.packageName)
            } else if(lastIconUri != iconUri || iconJob?.isCancelled == true){
                lastIconUri = iconUri
                iconJob?.cancel()
                iconJob = scope.launch {
                    // A null URI leaves currentLargeIcon null and never calls the callback.
                    currentLargeIcon = iconUri?.let { resolveUriAsBitmap(it) }
                    currentLargeIcon?.let { callback.onBitmap(it) }
                }
                null
            } else { currentLargeIcon }
        }

        // Waits for Picasso to deliver the bitmap, polling until the target reports completion
        private suspend fun resolveUriAsBitmap(uri: Uri): Bitmap? = withContext(Dispatchers.Main) {
            // These flags are only touched on the main thread, because Picasso's into(Target) must
            // be called there and delivers its callbacks there too.
            var done = false
            var bitmap: Bitmap? = null
            // Picasso holds targets weakly, so this local reference keeps the target alive while
            // the loop below waits.
            val target = object : Target {
                override fun onBitmapLoaded(loaded: Bitmap?, from: Picasso.LoadedFrom?) {
                    bitmap = loaded
                    done = true
                }

                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                    done = true
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
            }
            // The image is scaled to fill 144 by 144 pixels and cropped from the centre.
            Picasso.get().load(uri).resize(144, 144).centerCrop().into(target)
            // delay is cancellable, so cancelling iconJob ends this wait.
            while (!done) {
                delay(100)
            }
            // Releases Picasso's hold on the target once loading has finished or failed.
            Picasso.get().cancelRequest(target)
            bitmap
        }
    }

    companion object {
        /**
         * Used both for the channel the builder creates and for every notification it posts.
         */
        private const val CHANNEL_ID = "ru.galnelio.osnova.media.channel"
    }

}
