package ru.galnelio.core_model.reaction

/**
 * Reactions of a post or comment; CounterModel is one reaction's counter.
 */
class ReactionsModel {
    data class CounterModel(
        val id: Int,
        val count: Int,
        val selected: Boolean
    )
}
