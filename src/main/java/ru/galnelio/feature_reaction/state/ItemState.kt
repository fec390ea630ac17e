/*
 * Sealed set of cells a reaction row can render, so a when over ItemState must cover every case.
 */
package ru.galnelio.feature_reaction.state

import ru.galnelio.core_utils.file.FileSource
import ru.galnelio.feature_reaction.component.State

internal sealed interface ItemState {
    /** Представление реакций */
    sealed interface Reaction : ItemState {
        /**
         * Has no id, unlike Default, so donated items cannot be told apart by id.
         */
        data class Donated(
            val state: State,
            val count: Int,
            val source: FileSource.External,
        ) : Reaction

        data class Default(
            val id: Int,
            val state: State,
            val count: Int,
            val source: FileSource.External,
        ) : Reaction
    }

    /** Представление свернутого списка реакций */
    data class Collapsed(val restOfReactionStateCount: Int) : ItemState

    /** Представление кнопки-смайлика */
    data object Add : ItemState

    /** Заглушка */
    data object Default : ItemState
}
