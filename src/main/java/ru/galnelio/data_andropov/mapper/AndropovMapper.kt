/*
 * Converts a raw attachment, holding a type string and an untyped JSON element, into the domain
 * model and back. On the way in, the type string chooses the class Gson parses the JSON into, and
 * AndropovDataMapper maps that parsed object to a data variant. On the way out, the data variant
 * is rebuilt as its DTO class, with nested media going through revert again, and Gson serializes
 * it into a JSON tree stored with the type value. AndropovDataMapper also calls back into this
 * mapper for thumbnails and link images.
 */
package ru.galnelio.data_andropov.mapper

import com.google.gson.Gson
import com.google.gson.JsonElement

import javax.inject.Inject

import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.core_model.andropov.AndropovModel.Type
import ru.galnelio.core_utils.mapper.MapperRevert
import ru.galnelio.osnova.sdk.model.attach.AndropovDto

class AndropovMapper @Inject constructor(
    private val gson: Gson,
    private val andropovDataMapper: AndropovDataMapper,
    private val andropovExternalServiceMapper: AndropovExternalServiceMapper,
    private val andropovUniversalBoxMapper: AndropovUniversalBoxMapper,
    private val andropovAudioInfoMapper: AndropovAudioInfoMapper,
) : MapperRevert<AndropovDto, AndropovModel> {

    /**
     * The type is resolved first because it alone decides which DTO class the JSON is read as; the
     * data mapper then dispatches on that class.
     */
    override fun convert(data: AndropovDto): AndropovModel {
        val type = AndropovModel.Type.fromValue(data.type)
        val dto = data.data.parseDto(type)

        return AndropovModel(
            type = type,
            data = andropovDataMapper.convert(dto)
        )
    }

    override fun revert(data: AndropovModel): AndropovDto {
        // This when has no else branch, so it must stay exhaustive over the Data variants, and a
        // new variant needs a branch here; video thumbnails and link images recurse through
        // revert.
        val dto = when (val data = data.data) {
            is AndropovModel.Data.Media.Image -> AndropovDto.Image(
                data.uuid,
                data.type,
                data.width,
                data.height,
                data.size,
                data.color,
                data.hash,
                data.external,
            )
            is AndropovModel.Data.Media.Movie -> AndropovDto.Movie(
                data.uuid,
                data.type,
                data.width,
                data.height,
                data.size,
                data.color,
                data.hasAudio,
                data.duration,
            )
            is AndropovModel.Data.Video -> AndropovDto.Video(
                revert(data.thumbnail),
                data.width,
                data.height,
                data.duration,
                andropovExternalServiceMapper.revert(data.externalService),
            )
            is AndropovModel.Data.Audio -> AndropovDto.Audio(
                data.uuid,
                data.filename,
                data.size,
                andropovAudioInfoMapper.revert(data.audioInfo),
            )
            is AndropovModel.Data.UniversalBox -> AndropovDto.UniversalBox(
                data.service.value,
                andropovUniversalBoxMapper.revert(data.boxData),
            )
            is AndropovModel.Data.Telegram -> AndropovDto.Telegram(
                data = data.tgData.let {
                    // The video DTO takes url, thumbnail and duration before width and height, the
                    // reverse of the model's argument order, so each side's positions must be kept
                    // in step.
                    AndropovDto.Telegram.TgData(
                        id = it.id,
                        views = it.views,
                        date = it.date,
                        edit = it.edit,
                        author = it.author.let { author ->
                            AndropovDto.Telegram.TgData.Author(
                                author.name,
                                author.avatarUrl,
                                author.url
                            )
                        },
                        media = it.media.map { photo ->
                            AndropovDto.Telegram.TgData.Photo(
                                photo.width,
                                photo.height,
                                photo.url
                            )
                        },
                        video = it.video.map { video ->
                            AndropovDto.Telegram.TgData.Video(
                                video.url,
                                video.thumbnail,
                                video.duration,
                                video.width,
                                video.height
                            )
                        },
                        text = it.text,
                        entities = it.entities,
                        quoteText = it.quoteText,
                    )
                },
                footer = data.footer,
            )
            is AndropovModel.Data.Link -> AndropovDto.Link(
                data = AndropovDto.Link.Data(
                    data.data.url,
                    data.data.title,
                    data.data.description,
                    data.data.hostname,
                    data.data.image?.let { revert(it) },
                ),
                type = data.type,
            )
        }

        // The type written out comes from the model's type field, not from the data variant, so
        // the two must agree for the JSON to parse back as the same class.
        return AndropovDto(data.type.value, data = gson.toJsonTree(dto))
    }

    /**
     * Maps every Type constant to one DTO class and lets Gson read the element into it; as the
     * when is exhaustive over Type, a new constant needs a branch here.
     */
    private fun JsonElement.parseDto(type: Type): Any {
        return when (type) {
            Type.IMAGE -> gson.fromJson(this, AndropovDto.Image::class.java)
            Type.MOVIE -> gson.fromJson(this, AndropovDto.Movie::class.java)
            Type.VIDEO -> gson.fromJson(this, AndropovDto.Video::class.java)
            Type.AUDIO -> gson.fromJson(this, AndropovDto.Audio::class.java)
            Type.LINK -> gson.fromJson(this, AndropovDto.Link::class.java)
            Type.UNIVERSAL_BOX -> gson.fromJson(this, AndropovDto.UniversalBox::class.java)
            Type.TELEGRAM -> gson.fromJson(this, AndropovDto.Telegram::class.java)
        }
    }
}
