/*
 * Maps a stored reaction counter row to the counter model, renaming reactionId to id and
 * isSelected to selected.
 */
package ru.galnelio.data_reaction.mapper

import javax.inject.Inject
import ru.galnelio.core_model.reaction.ReactionsModel.CounterModel
import ru.galnelio.osnova.db.entities.ReactionCounterDb
import ru.galnelio.osnova.mapper.Mapper

class ReactionCounterModelMapper @Inject constructor() : Mapper<ReactionCounterDb, CounterModel> {
    override fun convert(data: ReactionCounterDb) = CounterModel(
        id = data.reactionId,
        count = data.count,
        selected = data.isSelected
    )
}
