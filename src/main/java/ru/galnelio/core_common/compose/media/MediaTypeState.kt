package ru.galnelio.core_common.compose.media

/**
 * Kind of media an item shows; it decides the play button and the label drawn over it.
 */
sealed interface MediaTypeState {
    data object Gif : MediaTypeState
    data object Youtube : MediaTypeState
    data object Image : MediaTypeState
    data class Video(
        val duration: String? = null
    ) : MediaTypeState
}
