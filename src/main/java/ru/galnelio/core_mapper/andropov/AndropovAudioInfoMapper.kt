/*
 * Copies audio technical info field by field between the SDK DTO and the app model in both
 * directions. The static toModel lets other mappers convert without an injected instance, and
 * convert just delegates to it.
 */
package ru.galnelio.core_mapper.andropov

import javax.inject.Inject
import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.core_utils.mapper.MapperRevert
import ru.galnelio.osnova.sdk.model.attach.AndropovDto

class AndropovAudioInfoMapper @Inject constructor(

) : MapperRevert<AndropovDto.Audio.Info, AndropovModel.Data.Audio.Info> {

    /**
     * AndropovDataMapper calls toModel directly when it converts audio attachments.
     */
    companion object {
        fun toModel(data: AndropovDto.Audio.Info) = AndropovModel.Data.Audio.Info(
            data.bitrate,
            data.duration,
            data.channel,
            data.framesCount,
            data.format,
            data.listensCount
        )
    }

    override fun revert(data: AndropovModel.Data.Audio.Info) = AndropovDto.Audio.Info(
        data.bitrate,
        data.duration,
        data.channel,
        data.framesCount,
        data.format,
        data.listensCount
    )

    override fun convert(data: AndropovDto.Audio.Info) = toModel(data)
}
