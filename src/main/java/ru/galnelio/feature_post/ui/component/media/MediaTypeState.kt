/*
 * Kinds of media a post item can show; only Video carries data, an optional duration text.
 */
package ru.galnelio.feature_post.ui.component.media

sealed interface MediaTypeState {
    data object Gif : MediaTypeState
    data object Youtube : MediaTypeState
    data object Image : MediaTypeState
    data class Video(
        val duration: String?
    ) : MediaTypeState
}
