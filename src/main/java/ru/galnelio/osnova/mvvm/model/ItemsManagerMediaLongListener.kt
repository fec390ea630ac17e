/*
 * Posts the long-pressed media item, which may be null, to the entry model's mediaLongEvents
 * stream.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.ktx.postEvent
import ru.galnelio.osnova.view.widget.media.MediaItem
import ru.galnelio.osnova.view.widget.media.MediaLongClickListener

class ItemsManagerMediaLongListener(
    private val model: EntryModel
) : MediaLongClickListener {
    override fun onMediaLongClick(item: MediaItem?) = postEvent(model.mediaLongEvents, item)
}
