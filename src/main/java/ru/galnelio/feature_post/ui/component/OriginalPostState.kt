package ru.galnelio.feature_post.ui.component

import ru.galnelio.core_utils.text.Text

/**
 * The "original post" line of a repost: the original's author text, or the notice that the
 * original was removed.
 */
sealed interface OriginalPostState {
    data class Ready(val text: Text) : OriginalPostState

    data object Removed : OriginalPostState
}
