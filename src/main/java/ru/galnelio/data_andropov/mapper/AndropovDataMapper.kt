/*
 * Turns an already parsed attachment object of unknown static type into the matching domain data
 * variant by checking its runtime class. Simple fields are copied by position, while nested parts
 * go to the audio info, external service and universal box mappers, and video thumbnails and link
 * images go back through AndropovMapper. That mapper depends on this one, so it is held lazily and
 * resolved only when a thumbnail or link image is mapped. Any object that is not one of the seven
 * handled DTO classes makes convert throw.
 */
package ru.galnelio.data_andropov.mapper

import dagger.Lazy

import javax.inject.Inject

import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.sdk.model.attach.AndropovDto

class AndropovDataMapper @Inject constructor(
    private val andropovExternalServiceMapper: AndropovExternalServiceMapper,
    private val andropovUniversalBoxMapper: AndropovUniversalBoxMapper,
    private val andropovAudioInfoMapper: AndropovAudioInfoMapper,
    // Lazy, because AndropovMapper itself depends on this mapper
    private val andropovMapper: Lazy<AndropovMapper>,
) : Mapper<Any, AndropovModel.Data> {
    /**
     * The input is the object AndropovMapper parsed from JSON for a given type, which is why the
     * parameter is Any; a video thumbnail is a full attachment, so converting it re-enters
     * AndropovMapper and recurses back here.
     */
    override fun convert(data: Any): AndropovModel.Data {
        // Branches are tried in order by class; a Link with a null image keeps a null image, a
        // non-null one is converted as a full attachment, and anything unmatched throws
        // IllegalArgumentException naming the object.
        return when (data) {
            is AndropovDto.Image -> AndropovModel.Data.Media.Image(
                data.uuid,
                data.type,
                data.width,
                data.height,
                data.size,
                data.color,
                data.hash,
                data.external,
            )
            is AndropovDto.Movie -> AndropovModel.Data.Media.Movie(
                data.uuid,
                data.type,
                data.width,
                data.height,
                data.size,
                data.color,
                data.hasAudio,
                data.duration,
            )
            is AndropovDto.Video -> AndropovModel.Data.Video(
                data.width,
                data.height,
                andropovMapper.get().convert(data.thumbnail),
                data.duration,
                andropovExternalServiceMapper.convert(data.externalService),
            )
            is AndropovDto.Audio -> AndropovModel.Data.Audio(
                data.uuid,
                data.filename,
                data.size,
                andropovAudioInfoMapper.convert(data.audioInfo),
            )
            is AndropovDto.UniversalBox -> AndropovModel.Data.UniversalBox(
                AndropovModel.Data.UniversalBox.Service.fromValue(data.service),
                andropovUniversalBoxMapper.convert(data.boxData),
            )
            is AndropovDto.Telegram -> AndropovModel.Data.Telegram(
                tgData = data.data.let {
                    // Copies the author and maps each photo and video entry one to one, so empty
                    // media or video lists stay empty, while text, entities and quote text pass
                    // through unchanged.
                    AndropovModel.Data.Telegram.TgData(
                        id = it.id,
                        views = it.views,
                        date = it.date,
                        edit = it.edit,
                        author = it.author.let { author ->
                            AndropovModel.Data.Telegram.TgData.Author(
                                author.name,
                                author.avatarUrl,
                                author.url
                            )
                        },
                        media = it.media.map { photo ->
                            AndropovModel.Data.Telegram.TgData.Photo(
                                photo.width,
                                photo.height,
                                photo.url
                            )
                        },
                        video = it.video.map { video ->
                            AndropovModel.Data.Telegram.TgData.Video(
                                video.width,
                                video.height,
                                video.url,
                                video.thumbnail,
                                video.duration
                            )
                        },
                        text = it.text,
                        entities = it.entities,
                        quoteText = it.quoteText,
                    )
                },
                footer = data.footer,
            )
            is AndropovDto.Link -> AndropovModel.Data.Link(
                AndropovModel.Data.Link.Data(
                    data.data.url,
                    data.data.title,
                    data.data.description,
                    data.data.hostname,
                    data.data.image?.let { andropovMapper.get().convert(it) },
                ),
                data.type
            )
            else -> throw IllegalArgumentException("Unknown Andropov data type: $data")
        }
    }
}
