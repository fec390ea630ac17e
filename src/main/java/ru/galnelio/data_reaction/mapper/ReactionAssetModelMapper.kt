/*
 * Maps a stored reaction asset row to the domain model.
 */
package ru.galnelio.data_reaction.mapper

import javax.inject.Inject
import ru.galnelio.domain_reaction.model.ReactionAssetModel
import ru.galnelio.osnova.db.entities.ReactionAssetDb
import ru.galnelio.osnova.mapper.Mapper

class ReactionAssetModelMapper @Inject constructor() : Mapper<ReactionAssetDb, ReactionAssetModel> {
    /**
     * Calling valueOf on the uppercased stored type makes matching case-insensitive; a name
     * outside the enum throws IllegalArgumentException.
     */
    override fun convert(data: ReactionAssetDb) = ReactionAssetModel(
        id = data.id,
        type = ReactionAssetModel.Type.valueOf(data.type.uppercase()),
        staticUuid = data.staticUuid,
        animatedUuid = data.animatedUuid,
        order = data.order
    )
}
