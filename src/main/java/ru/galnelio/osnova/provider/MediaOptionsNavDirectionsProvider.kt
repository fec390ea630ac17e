/*
 * Builds the navigation action that opens the media options dialog for a media item. The dialog
 * data is filled from the item and its thumbnail. The work is done by a companion function, so the
 * injectable instance holds no state.
 */
package ru.galnelio.osnova.provider

import androidx.navigation.NavDirections
import javax.inject.Inject
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.dialog.mediaOptionsDialog.MediaOptionsDialog
import ru.galnelio.osnova.view.widget.media.MediaItem

class MediaOptionsNavDirectionsProvider @Inject constructor() {
    companion object {
        /**
         * Returns null when the item has no original URL. uuid and type stay null when the item
         * has no thumb.
         */
        fun create(mediaItem: MediaItem): NavDirections? {
            val thumb: Embeds.DBThumb? = mediaItem.thumb
            // Media items are never Tenor or favourite gifs; the rest comes from the media item and
            // its thumb.
            val mediaOptionsDial = GraphsDirections.mediaOptionsDialog(
                MediaOptionsDialog.Data(
                    url = mediaItem.originalUrl ?: return null,
                    uuid = thumb?.uuid,
                    tenorId = null,
                    type = thumb?.type,
                    isFavoriteGif = false,
                    duration = mediaItem.time,
                    hasAudio = mediaItem.hasAudio
                )
            )

            return mediaOptionsDial
        }
    }
}
