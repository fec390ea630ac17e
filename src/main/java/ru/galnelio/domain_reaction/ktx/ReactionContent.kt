/*
 * Maps either kind of reaction content to one Long id, widening the Post id with toLong.
 */
package ru.galnelio.domain_reaction.ktx

import ru.galnelio.core_model.reaction.ReactionContent

fun ReactionContent.contentId(): Long = when (this) {
    is ReactionContent.Comment -> this.contentId
    is ReactionContent.Post -> this.contentId.toLong()
}
