package ru.galnelio.osnova.mvvm.gif.model

/**
 * What the GIF sheet hands back to its host: the picked GIF, just before the sheet closes.
 */
interface GifBottomSheetCallbacks {
    fun onMediaSelected(result: GifMediaResult)
}
