package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Представляет блок-врезку
 * @property text текст врезки
 * @property textSize размер текста в блоке
 */
@Serializable
data class IncutBlock(var text: String = "", @SerialName("text_size") var textSize: String = TEXT_SIZE_BIG, var type: String = TYPE_LEFT) {
    /**
     * Allowed string values for textSize and type; a new instance defaults to big and left.
     */
    companion object {
        const val TEXT_SIZE_SMALL = "small"
        const val TEXT_SIZE_MEDIUM = "medium"
        const val TEXT_SIZE_BIG = "big"

        const val TYPE_LEFT = "left"
        const val TYPE_CENTERED = "centered"
    }
}
