/*
 * Models a person block as a PostBlockDto. Title and description have no defaults, so decoding
 * fails when either is missing, while image falls back to null.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.attach.AndropovDto
import ru.galnelio.osnova.sdk.serialization.AndropovDtoNullOnArraySerializer

@Serializable
data class PersonBlockDto(
    /**
     * Для десереализации используется соответствующий сериализатор
     */
    @Serializable(with = AndropovDtoNullOnArraySerializer::class)
    val image: AndropovDto? = null,
    val title: String,
    val description: String
) : PostBlockDto
