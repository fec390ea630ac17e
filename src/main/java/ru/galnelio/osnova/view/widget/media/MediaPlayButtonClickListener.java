package ru.galnelio.osnova.view.widget.media;

/**
 * Declares no methods, so implementing it adds no callbacks.
 */
public interface MediaPlayButtonClickListener {
}
