/*
 * Builds a cache key from content id plus type suffix, so comment 42 gives 42-1.
 */
package ru.galnelio.data_reaction.ktx

import ru.galnelio.core_model.reaction.ReactionContent

fun ReactionContent.toKey() = when (this) {
    is ReactionContent.Comment -> "$contentId-1"
    is ReactionContent.Post -> "$contentId-0"
}
