/*
 * Holds a person block's image, title and description. Every field is nullable and defaults to
 * null, so a JSON object that lacks any of these keys still decodes.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.Attach
import ru.galnelio.osnova.sdk.serialization.AttachNullOnArraySerializer

@Serializable
data class PersonBlock(
    /**
     * Для десереализации используется соответствующий сериализатор
     */
    @Serializable(with = AttachNullOnArraySerializer::class)
    val image: Attach? = null,
    val title: String? = null,
    val description: String? = null
)
