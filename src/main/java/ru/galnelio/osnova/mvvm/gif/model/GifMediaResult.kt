/*
 * Represents a picked GIF as either a bare source link or a blob with its URL.
 */
package ru.galnelio.osnova.mvvm.gif.model

sealed interface GifMediaResult {
    data class Link(val src: String): GifMediaResult
    data class Andropov(val blob: String, val url: String): GifMediaResult
}
