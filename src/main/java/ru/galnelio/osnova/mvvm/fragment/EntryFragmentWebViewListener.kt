/*
 * Bridges click and audio events from an entry's web view to native screens and to the music
 * service connection. Image and media clicks are mapped to GalleryActivity items, and unauthorized
 * clicks open the auth fragment. Audio events are first turned into a MediaMetadataCompat built
 * from the entry and the web payload, then dispatched by event name to the transport controls.
 * Each audio branch ends by running a script back in the web view so the page player shows the
 * same state as the native one.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.content.ContentResolver
import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.os.bundleOf
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.view.activity.GalleryActivity
import ru.galnelio.osnova.view.activity.GalleryActivity.GalleryItem
import ru.galnelio.osnova.view.widget.CustomWebView

/**
 * Holds only the fragment, which is used for its context, its view model and fragment navigation;
 * it keeps no state of its own between events.
 */
class EntryFragmentWebViewListener(
    private val fragment: EntryFragment,
) : CustomWebView.WebViewListener {

    override fun onImageClick(
        photo: CustomWebView.GalleryMediaClickObject.GalleryMediaItem,
    ) {
        GalleryActivity.open(
            fragment.requireContext(),
            GalleryItem(src = photo.src, caption = photo.title)
        )
    }

    /**
     * Nothing opens when the list is null or empty; a null clickedUrl is still passed on as the
     * selected item.
     */
    override fun onImagesClick(islandImages: List<String>?, clickedUrl: String?) {
        val items = islandImages?.map { GalleryItem(src = it) }
        if (items?.isNotEmpty() == true) {
            GalleryActivity.openGallery(
                fragment.requireContext(),
                GalleryItem(src = clickedUrl),
                items
            )
        }
    }

    /**
     * The tag is not used; every unauthorized click opens the same auth screen.
     */
    override fun onUnauthorizedClick(tag: String) {
        fragment.openFragment(
            AuthFragment.newInstance(true)
        )
    }

    override fun onAudioClick(audio: CustomWebView.AudioObject?) {
        val entry = fragment.getViewModel().getEntry()

        // Metadata stays null when the audio, its data or its title is missing or the title is
        // empty, and every branch below is guarded by metadata?.apply, so such an event does
        // nothing.
        val metadata = audio?.data?.title?.takeIf(String::isNotEmpty)?.let {
            MediaMetadataCompat.Builder()
                .apply {
                    // Falls back to 0 when the view model has no entry.
                    putLong("com.example.android.uamp.media.METADATA_KEY_UAMP_ENTRY_ID", entry?.getId() ?: 0)
                    // The return here leaves onAudioClick entirely, so when no media id can be
                    // read from the entry's audio, no event, not even "ready", is handled.
                    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, LeonardoOsnova.getId(entry?.getAudio()) ?: return)
                    putString(MediaMetadataCompat.METADATA_KEY_TITLE, audio?.data?.title)
                    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, audio?.data?.author)
                    // The branches below read this URI back with getString inside apply and use it
                    // to tell the page which player the script targets.
                    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, audio?.data?.src)
                    putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, audio?.data?.getResizedCover(512))
                    putString(
                        MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
                        ContentResolver.SCHEME_ANDROID_RESOURCE + "://ru.galnelio.dtf/drawable/2131231074"
                    )
                    putLong("com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS", 1)
                }
                .build()
        }

        when (audio?.name) {
            "play" -> {
                metadata?.apply {
                    // The metadata is not sent to the service here; it only supplies the URI for
                    // the script that follows.
                    fragment.getViewModel().getMusicServiceConnection().getTransportControls().play()
                    fragment.getViewModel().executeScript(
                        CustomWebView.AudioEventTrigger.playingScript(
                            Uri.parse(getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)).toString()
                        )
                    )
                }
            }
            "pause" -> {
                metadata?.apply {
                    fragment.getViewModel().getMusicServiceConnection().getTransportControls().pause()
                    fragment.getViewModel().executeScript(
                        CustomWebView.AudioEventTrigger.pauseScript(
                            Uri.parse(getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)).toString()
                        )
                    )
                }
            }
            "seek" -> {
                metadata?.apply {
                    // seekTo takes milliseconds, so a currentTime of 12.5 becomes 12500 and a
                    // missing time seeks to 0.
                    fragment.getViewModel().getMusicServiceConnection().getTransportControls()
                        .seekTo(audio.data?.currentTime?.let { (it * 1000).toLong() } ?: 0L)
                    fragment.getViewModel().executeScript(
                        CustomWebView.AudioEventTrigger.playingScript(
                            Uri.parse(getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)).toString()
                        )
                    )
                }
            }
            "rate" -> {
                metadata?.apply {
                    // Cycles the speed 1 -> 1.25 -> 1.5 -> 1
                    val currentSpeed = audio.data?.playbackRate
                    // Exact float comparison: 1.0 becomes 1.25 and 1.25 becomes 1.5, while any
                    // other value, such as 1.5, 2.0 or null, resets to 1.
                    val nextSpeed = when {
                        currentSpeed == 1f -> 1.25f
                        currentSpeed == 1.25f -> 1.5f
                        else -> 1f
                    }

                    // The speed is sent as a custom action with a bundle argument rather than
                    // through a built-in transport call.
                    fragment.getViewModel().getMusicServiceConnection().getTransportControls().sendCustomAction("action_set_playback_speed", bundleOf(
                        "arg_playback_speed" to nextSpeed
                    ))

                    fragment.getViewModel().executeScript(
                        CustomWebView.AudioEventTrigger.playingScript(
                            Uri.parse(getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)).toString()
                        )
                    )
                }
            }
            "ready" -> {
                metadata?.apply {
                    // The page is reset to stopped first, so if the service is in none of the
                    // checked states the web player stays stopped.
                    fragment.getViewModel().executeScript(
                        CustomWebView.AudioEventTrigger.stoppedScript()
                    )

                    // Sync the web player with the current playback state
                    val mediaState = fragment.getViewModel().getMusicServiceConnection().getPlaybackState().value
                    val state = fragment.getViewModel().getMusicServiceConnection().getPlaybackState().value
                    if (mediaState?.state == PlaybackStateCompat.STATE_PLAYING) {
                        fragment.getViewModel().executeScript(
                            CustomWebView.AudioEventTrigger.playingScript(
                                Uri.parse(getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)).toString()
                            )
                        )
                    } else if (mediaState?.state == PlaybackStateCompat.STATE_PAUSED || state?.state == PlaybackStateCompat.STATE_STOPPED) {
                        fragment.getViewModel().executeScript(
                            CustomWebView.AudioEventTrigger.pauseScript(
                                Uri.parse(getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)).toString()
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onMediaClick(
        items: List<CustomWebView.GalleryMediaClickObject.GalleryMediaItem>?,
        clickedItem: CustomWebView.GalleryMediaClickObject.GalleryMediaItem?,
    ) {
        // Each item uses its playable source, and isMp4 marks it as a video so the gallery can
        // tell videos from images.
        val list = items?.map { GalleryItem(src = it.getPlayableSrc(), isVideo = it.isMp4, caption = it.title) }
        if (list?.isNotEmpty() == true) {
            // A null clickedItem yields a selected item with a null source and isVideo false.
            GalleryActivity.openGallery(
                fragment.requireContext(),
                GalleryItem(src = clickedItem?.getPlayableSrc(), isVideo = clickedItem?.isMp4 == true),
                list
            )
        }
    }
}
