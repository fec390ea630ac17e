package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Блок с цитатой
 *
 * @param subline1 Атрибуция цитаты (подпись после тире)
 * @param text Текст цитаты
 * @param textSize Размер шрифт текста
 *
 * @see [QuoteBlockDto]
 */

@Serializable
data class QuoteBlock(
    val subline1: String = "",
    val text: String = "",
    @SerialName("text_size") val textSize: String = TEXT_SIZE_SMALL,
    val type: String = TYPE_DEFAULT
) {

    companion object {
        /**
         * Default for type, applied when decoded JSON lacks "type".
         */
        const val TYPE_DEFAULT = "default"
        const val TYPE_QUOTE = "quote"

        /**
         * Default for textSize, applied when decoded JSON lacks "text_size".
         */
        const val TEXT_SIZE_SMALL = "small"
        const val TEXT_SIZE_MEDIUM = "medium"
        const val TEXT_SIZE_BIG = "big"
    }
}
