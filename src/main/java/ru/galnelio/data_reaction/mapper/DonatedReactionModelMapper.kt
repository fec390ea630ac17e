/*
 * Converts a donated reaction DTO into the domain model, flattening the nested user into id, name
 * and avatar, and passing the amount through unchanged.
 */
package ru.galnelio.data_reaction.mapper

import javax.inject.Inject
import ru.galnelio.core_mapper.andropov.AndropovMapper
import ru.galnelio.core_model.donatedReaction.DonatedReactionModel
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.sdk.model.donatedReactions.DonatedReactionDto

class DonatedReactionModelMapper @Inject constructor(
    private val andropovMapper: AndropovMapper
) : Mapper<DonatedReactionDto, DonatedReactionModel> {
    /**
     * Avatar conversion is delegated to AndropovMapper.
     */
    override fun convert(data: DonatedReactionDto) = DonatedReactionModel(
        userId = data.user.id,
        name = data.user.name,
        amount = data.amount,
        avatarData = andropovMapper.convert(data.user.avatar)
    )
}
