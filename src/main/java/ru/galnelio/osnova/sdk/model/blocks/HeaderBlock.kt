package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.Serializable

/**
 * Представляет текстовый блок типа "заголовок"
 * @property text текст заголовка
 * @property style стиль заголовка
 */
@Serializable
data class HeaderBlock(val text: String = "", val style: String = "")
