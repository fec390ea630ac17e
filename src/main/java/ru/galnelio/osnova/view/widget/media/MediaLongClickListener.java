/*
 * Callback for a long click on media, passed its media item.
 */
package ru.galnelio.osnova.view.widget.media;

public interface MediaLongClickListener {
    void onMediaLongClick(MediaItem mediaItem);
}
