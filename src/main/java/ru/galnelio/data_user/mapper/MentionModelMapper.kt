/*
 * Converts a mention DTO into the core MentionModel, copying id, name, nickname and badge id as
 * they are and sending a present avatar through AndropovMapper.
 */
package ru.galnelio.data_user.mapper

import javax.inject.Inject
import ru.galnelio.core_mapper.andropov.AndropovMapper
import ru.galnelio.core_model.user.MentionModel
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.sdk.model.user.MentionDto

class MentionModelMapper @Inject constructor(private val andropovMapper: AndropovMapper) : Mapper<MentionDto, MentionModel> {
    override fun convert(data: MentionDto): MentionModel {
        // A null avatar stays null and the Andropov mapper is not called.
        return MentionModel(
            data.id,
            data.name,
            data.nickname,
            data.avatar?.let { andropovMapper.convert(it) },
            data.badgeId
        )
    }
}
