package ru.galnelio.osnova.view.widget.media;

import android.view.View;

/**
 * Callback for taps on a media item; receives the tapped view.
 */
public interface MediaClickListener<T extends View> {
    /**
     * Вызывается, когда пользователь [нажимает] на медиа-объект.
     */
    void onClick(View view);
}
