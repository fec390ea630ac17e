/*
 * Holds the settings for GIF requests. Only clientKey must be given; every other field has a
 * default, and by default both media formats are requested.
 */
package ru.galnelio.osnova.mvvm.gif.model

data class GifSettings(
    val clientKey: String,
    val locale: String = "ru_RU",
    val mediaFilter: List<MediaFilter> = listOf(MediaFilter.TINY_GIF, MediaFilter.GIF),
    val aspectRatio: AspectRatio = AspectRatio.STANDARD,
    val country: String = "RU",
    val contentFilter: ContentFilter = ContentFilter.MEDIUM
) {

    /**
     * value holds a lowercase string for each format; the other enums carry only their constant
     * names.
     */
    enum class MediaFilter(val value: String) {
        GIF("gif"),
        TINY_GIF("tinygif");
    }

    enum class AspectRatio {
        ALL,
        WIDE,
        STANDARD
    }

    enum class ContentFilter {
        HIGH,
        MEDIUM,
        LOW,
        OFF
    }
}
