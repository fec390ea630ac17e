/*
 * Holds a mentioned subsite's id, optional name and avatar, and flags.
 */
package ru.galnelio.osnova.models

data class SubsiteMentionModel(
    val id: Int,
    val name: String?,
    val avatarUrl: String?,
    val isMe: Boolean,
    val isVerified: Boolean
)
