/*
 * Bundles a mentionable user's id, names, avatar, optional badge, its text match and a ChatGpt
 * flag.
 */
package ru.galnelio.osnova.view.widget.comment.model

import ru.galnelio.core_utils.file.FileSource

data class MentionUi(
    val userId: Long,
    val name: String,
    val nickname: String?,
    val mentionName: String,
    val avatar: FileSource.External,
    val badge: FileSource?,
    val mentionTextMatch: MentionTextMatch,
    val isChatGpt: Boolean
)
