package ru.galnelio.osnova.view.widget.media;

/**
 * Callback for taps on the play button of a video; receives the video's media item.
 */
public interface MediaPlayButtonClickListener {
    void onPlayClick(MediaItem mediaItem);
}
