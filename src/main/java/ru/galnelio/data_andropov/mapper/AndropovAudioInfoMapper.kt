/*
 * Maps audio track metadata between the network DTO and the domain model in both directions,
 * copying each value unchanged.
 */
package ru.galnelio.data_andropov.mapper

import javax.inject.Inject

import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.core_utils.mapper.MapperRevert
import ru.galnelio.osnova.sdk.model.attach.AndropovDto

class AndropovAudioInfoMapper @Inject constructor() :
    MapperRevert<AndropovDto.Audio.Info, AndropovModel.Data.Audio.Info> {

    /**
     * Arguments are positional, so reordering the model constructor's parameters would silently
     * swap fields of matching type.
     */
    override fun convert(data: AndropovDto.Audio.Info): AndropovModel.Data.Audio.Info =
        AndropovModel.Data.Audio.Info(
            data.title,
            data.artist,
            data.album,
            data.duration,
            data.thumbnail,
            data.hash
        )

    /**
     * Uses the same order as convert, so converting and then reverting gives back the same field
     * values.
     */
    override fun revert(data: AndropovModel.Data.Audio.Info): AndropovDto.Audio.Info =
        AndropovDto.Audio.Info(
            data.title,
            data.artist,
            data.album,
            data.duration,
            data.thumbnail,
            data.hash
        )
}
