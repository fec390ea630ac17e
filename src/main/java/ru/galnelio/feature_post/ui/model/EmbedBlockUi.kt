/*
 * Embedded post reference: the id is always present, while the built post model is nullable.
 */
package ru.galnelio.feature_post.ui.model

data class EmbedBlockUi(
    val postId: Long,
    val post: PostUi?
) : BlockUi
