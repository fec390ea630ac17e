/*
 * States for showing banned content: idle, loading, or a loaded post or comment.
 */
package ru.galnelio.feature_notifications.bans.model

import ru.galnelio.feature_comment.model.CommentUi
import ru.galnelio.feature_post.ui.model.EmbedBlockUi

sealed interface BannedContentState {

    data object Idle : BannedContentState

    data object Loading : BannedContentState

    /**
     * Content is not itself a BannedContentState. It only groups Post and Comment, which implement
     * the state directly.
     */
    sealed class Content {

        data class Post(
            val post: EmbedBlockUi
        ) : BannedContentState

        data class Comment(
            val comment: CommentUi
        ) : BannedContentState

    }

}
