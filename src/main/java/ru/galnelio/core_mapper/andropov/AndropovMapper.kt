/*
 * Turns a raw attachment, made of a type string and an untyped JSON payload, into a typed model
 * and back again. convert finds the Type whose typeName equals the string, decodes the payload
 * into the matching DTO class with the injected Json, and passes it to AndropovDataMapper. revert
 * runs the same chain in reverse.
 */
package ru.galnelio.core_mapper.andropov

import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement
import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.core_utils.mapper.MapperRevert
import ru.galnelio.osnova.sdk.model.attach.AndropovDataDto
import ru.galnelio.osnova.sdk.model.attach.AndropovDto

class AndropovMapper @Inject constructor(
    val json: Json,
    andropovDataMapper: AndropovDataMapper
) : MapperRevert<AndropovDto, AndropovModel> {

    val dataMapper = andropovDataMapper

    override fun convert(data: AndropovDto): AndropovModel {
        // first throws NoSuchElementException when the type string matches no entry, so an unknown
        // attachment type fails the whole conversion.
        val type = AndropovModel.Type.entries.first { it.typeName == data.type }
        val jsonData = data.data
        // The when has no else branch, so adding a Type entry fails to compile until a decode
        // branch is added; decoding errors from Json are not caught here.
        val dataDto: AndropovDataDto = when (type) {
            AndropovModel.Type.IMAGE -> json.decodeFromJsonElement<AndropovDto.Image>(jsonData)
            AndropovModel.Type.VIDEO -> json.decodeFromJsonElement<AndropovDto.Video>(jsonData)
            AndropovModel.Type.UNIVERSAL_BOX -> json.decodeFromJsonElement<AndropovDto.UniversalBox>(jsonData)
            AndropovModel.Type.AUDIO -> json.decodeFromJsonElement<AndropovDto.Audio>(jsonData)
            AndropovModel.Type.MOVIE -> json.decodeFromJsonElement<AndropovDto.Movie>(jsonData)
            AndropovModel.Type.LINK -> json.decodeFromJsonElement<AndropovDto.Link>(jsonData)
            AndropovModel.Type.TELEGRAM -> json.decodeFromJsonElement<AndropovDto.Telegram>(jsonData)
        }

        val model = dataMapper.convert(dataDto)
        return AndropovModel(type, model)
    }

    override fun revert(model: AndropovModel): AndropovDto {
        // Each branch smart-casts data, so the reified encodeToJsonElement uses that concrete
        // class's serializer rather than one for AndropovDataDto.
        val data = when (val data = dataMapper.revert(model.data)) {
            is AndropovDto.Image -> json.encodeToJsonElement(data)
            is AndropovDto.Movie -> json.encodeToJsonElement(data)
            is AndropovDto.Video -> json.encodeToJsonElement(data)
            is AndropovDto.Audio -> json.encodeToJsonElement(data)
            is AndropovDto.UniversalBox -> json.encodeToJsonElement(data)
            is AndropovDto.Telegram -> json.encodeToJsonElement(data)
            is AndropovDto.Link -> json.encodeToJsonElement(data)
            else -> throw IllegalArgumentException("Unknown andropov data ${data::class.java}")
        }

        // The type string comes from model.type, not from the class of the data, so the model must
        // keep the two in agreement.
        return AndropovDto(model.type.typeName, data)
    }
}
