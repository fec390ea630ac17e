/*
 * Models the rows of a GIF list as either a plain-text title or a sized GIF preview with its
 * source.
 */
package ru.galnelio.osnova.mvvm.gif.model

import ru.galnelio.core_utils.text.Text

sealed interface GifItem {
    data class Title(val text: Text.Plain): GifItem
    data class Gif(
        val localId: String,
        val id: String,
        val width: Int,
        val height: Int,
        val src: String,
    ): GifItem
}
