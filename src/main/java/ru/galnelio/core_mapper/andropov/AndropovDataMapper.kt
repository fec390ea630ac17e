/*
 * Converts each concrete attachment payload between its SDK DTO class and its app model class,
 * choosing the target by runtime type in both directions. Nested pieces reuse other mappers:
 * thumbnails and link images go back through AndropovMapper, external services and audio info use
 * companion toModel functions, and Telegram photo URLs pass through Leonardo.withWebpFormat.
 * AndropovMapper decodes the raw JSON into one of these DTO classes before calling this mapper, so
 * the two call each other for nested attachments. Any class without a branch ends in
 * IllegalArgumentException.
 */
package ru.galnelio.core_mapper.andropov

import dagger.Lazy
import javax.inject.Inject
import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.core_utils.mapper.MapperRevert
import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.osnova.sdk.model.attach.AndropovDataDto
import ru.galnelio.osnova.sdk.model.attach.AndropovDto
import ru.galnelio.osnova.sdk.model.attach.ExternalServiceDto

/**
 * andropovMapper is a dagger Lazy because AndropovMapper takes this class in its own constructor.
 * Calling get() defers creating it until a Video or Link is first mapped, which breaks the
 * construction cycle.
 */
class AndropovDataMapper @Inject constructor(
    andropovExternalServiceMapper: AndropovExternalServiceMapper,
    andropovAudioInfoMapper: AndropovAudioInfoMapper,
    val andropovMapper: Lazy<AndropovMapper>
) : MapperRevert<AndropovDataDto, AndropovModel.Data> {
    /**
     * Fields are passed by position, and the DTO and model constructors do not always share an
     * order. For example, the model Video takes width first, while the DTO takes thumbnail first,
     * so a new field must follow each class's own signature. A service string that matches no
     * UniversalBox.Service entry makes first throw NoSuchElementException, and an unknown external
     * service name makes valueOf throw. A null Link image stays null, while a Video thumbnail is
     * always converted.
     */
    override fun convert(data: AndropovDataDto): AndropovModel.Data = when (data) {
        is AndropovDto.Image -> AndropovModel.Data.Media.Image(
            data.uuid,
            data.type,
            data.width,
            data.height,
            data.size,
            data.color,
            data.base64Preview,
            data.isVideo
        )
        is AndropovDto.Movie -> AndropovModel.Data.Media.Movie(
            data.uuid,
            data.type,
            data.width,
            data.height,
            data.size,
            data.color,
            data.hasAudio,
            data.duration
        )
        is AndropovDto.Video -> AndropovModel.Data.Video(
            data.width,
            data.height,
            andropovMapper.get().convert(data.thumbnail),
            data.time,
            AndropovExternalServiceMapper.toModel(data.externalService)
        )
        is AndropovDto.Audio -> AndropovModel.Data.Audio(
            data.uuid,
            data.filename,
            data.size,
            AndropovAudioInfoMapper.toModel(data.info)
        )
        is AndropovDto.UniversalBox -> AndropovModel.Data.UniversalBox(
            AndropovModel.Data.UniversalBox.Service.entries.first { it.serviceName == data.service },
            AndropovModel.Data.UniversalBox.BoxData(
                data.boxData.id,
                data.boxData.src,
                data.boxData.url,
                data.boxData.type,
                data.boxData.dataEncoded
            )
        )
        is AndropovDto.Telegram -> AndropovModel.Data.Telegram(
            AndropovModel.Data.Telegram.TgData(
                data.tgData.id,
                data.tgData.url,
                data.tgData.version,
                data.tgData.text,
                AndropovModel.Data.Telegram.TgData.Author(
                    data.tgData.author.name,
                    data.tgData.author.avatarUrl,
                    data.tgData.author.url
                ),
                data.tgData.photos.map {
                    // Only the photo URL is rewritten, through Leonardo.withWebpFormat; width and
                    // height are copied unchanged.
                    AndropovModel.Data.Telegram.TgData.Photo(
                        it.width,
                        it.height,
                        Leonardo.withWebpFormat(it.leonardoUrl)
                    )
                },
                data.tgData.videos.map {
                    // Video URLs and ratio are copied without change, unlike photo URLs.
                    AndropovModel.Data.Telegram.TgData.Video(
                        it.width,
                        it.height,
                        it.src,
                        it.thumbnailUrl,
                        it.ratio
                    )
                },
                data.tgData.views,
                data.tgData.datetime,
                data.tgData.isSupported
            ),
            data.tgDataEncoded
        )
        is AndropovDto.Link -> AndropovModel.Data.Link(
            data.url,
            data.title,
            data.description,
            data.hostname,
            data.image?.let { andropovMapper.get().convert(it) }
        )
        else -> throw IllegalArgumentException("Unknown andropov data ${data::class.java}")
    }

    /**
     * Rebuilds the DTO for each model class. External service names are written back in lowercase,
     * so an enum name ABC becomes "abc", and a DTO name only survives the round trip if it was
     * already lowercase.
     */
    override fun revert(data: AndropovModel.Data): AndropovDataDto = when (data) {
        is AndropovModel.Data.Media.Image -> AndropovDto.Image(
            data.uuid,
            data.type,
            data.width,
            data.height,
            data.size,
            data.color,
            data.base64Preview,
            data.isVideo
        )
        is AndropovModel.Data.Media.Movie -> AndropovDto.Movie(
            data.uuid,
            data.type,
            data.width,
            data.height,
            data.size,
            data.color,
            data.hasAudio,
            data.duration
        )
        is AndropovModel.Data.Video -> AndropovDto.Video(
            andropovMapper.get().revert(data.thumbnail),
            data.width,
            data.height,
            data.time,
            ExternalServiceDto(
                data.externalService.id,
                data.externalService.name.name.lowercase()
            )
        )
        is AndropovModel.Data.Audio -> AndropovDto.Audio(
            data.uuid,
            data.fileName,
            data.size,
            data.info.let {
                // Built inline rather than through AndropovAudioInfoMapper, using the same six
                // fields in the same order, so a change to the audio info fields must be made in
                // both places.
                AndropovDto.Audio.Info(
                    it.bitrate,
                    it.duration,
                    it.channel,
                    it.framesCount,
                    it.format,
                    it.listensCount
                )
            }
        )
        is AndropovModel.Data.UniversalBox -> AndropovDto.UniversalBox(
            data.service.serviceName,
            AndropovDto.UniversalBox.BoxData(
                data.boxData.id,
                data.boxData.url,
                data.boxData.src,
                data.boxData.type,
                data.boxData.dataEncoded
            )
        )
        is AndropovModel.Data.Telegram -> AndropovDto.Telegram(
            AndropovDto.Telegram.TgData(
                data.tgData.id,
                data.tgData.url,
                data.tgData.version,
                data.tgData.text,
                AndropovDto.Telegram.TgData.Author(
                    data.tgData.author.name,
                    data.tgData.author.avatarUrl,
                    data.tgData.author.telegramUrl
                ),
                data.tgData.photos.map {
                    // The model URL is passed back as stored, so a photo that went through convert
                    // keeps whatever withWebpFormat returned.
                    AndropovDto.Telegram.TgData.Photo(
                        it.width,
                        it.height,
                        it.leonardoUrl
                    )
                },
                data.tgData.videos.map {
                    // The DTO video constructor takes src, thumbnail URL and ratio before width
                    // and height, the reverse of the model order used in convert.
                    AndropovDto.Telegram.TgData.Video(
                        it.src,
                        it.thumbnailUrl,
                        it.ratio,
                        it.width,
                        it.height
                    )
                },
                data.tgData.views,
                data.tgData.datetime,
                data.tgData.isSupported
            ),
            data.tgDataEncoded
        )
        is AndropovModel.Data.Link -> AndropovDto.Link(
            data.url,
            data.title,
            data.description,
            data.hostName,
            data.image?.let { andropovMapper.get().revert(it) }
        )
        else -> throw IllegalArgumentException("Unknown andropov data ${data::class.java}")
    }
}
