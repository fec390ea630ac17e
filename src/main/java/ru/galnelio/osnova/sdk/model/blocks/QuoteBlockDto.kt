package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Блок с цитатой
 *
 * @param subline Атрибуция цитаты (подпись после тире)
 * @param text Текст цитаты
 *
 * @see [QuoteBlock]
 */
@Serializable
data class QuoteBlockDto(
    val text: String,
    @SerialName("subline1")
    val subline : String,
) : PostBlockDto
