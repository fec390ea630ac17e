/*
 * Holds a post's topic, deserialized from the post's subsite field.
 */
package ru.galnelio.osnova.sdk.model.post

import kotlinx.serialization.Serializable

import ru.galnelio.osnova.sdk.model.attach.AndropovDto

/**
 * All three properties lack defaults, so decoding requires each one.
 */
@Serializable
data class TopicDto(
    val id: Long,
    val name: String,
    val avatar: AndropovDto
)
