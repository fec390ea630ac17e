/*
 * Holds a mentioned user's id, optional nickname, name and text range.
 */
package ru.galnelio.osnova.view.widget.comment.model

data class MentionTag(
    val id: Long,
    val nickname: String?,
    val name: String,
    val range: IntRange
)
