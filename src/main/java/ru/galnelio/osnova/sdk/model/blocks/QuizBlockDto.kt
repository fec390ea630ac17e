/*
 * Quiz block whose hash, title and string-keyed items map are all required.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.Serializable

@Serializable
data class QuizBlockDto(
    val hash: String,
    val title: String,
    val items: Map<String, String>
) : PostBlockDto
