package ru.galnelio.data_editor.mapper

import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.JsonObject

import javax.inject.Inject

import ru.galnelio.core_mapper.andropov.AndropovMapper
import ru.galnelio.core_mapper.andropov.AndropovUniversalBoxMapper
import ru.galnelio.core_mapper.post.PostBlockDtoMapper
import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.AudioBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.ButtonBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.CodeBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.DividerBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.EmbedBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.HeaderBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.ListBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.MediaBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.PersonBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.QuizBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.QuoteBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.Spotify
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.TelegramBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.TypographyBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.UnsupportedBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.VideoBlockModel
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.YaMusic
import ru.galnelio.core_utils.mapper.MapperRevert
import ru.galnelio.osnova.sdk.model.attach.AndropovDto
import ru.galnelio.osnova.sdk.model.blocks.AudioBlockDto
import ru.galnelio.osnova.sdk.model.blocks.BlockDto
import ru.galnelio.osnova.sdk.model.blocks.ButtonBlockDto
import ru.galnelio.osnova.sdk.model.blocks.CodeBlockDto
import ru.galnelio.osnova.sdk.model.blocks.DividerBlockDto
import ru.galnelio.osnova.sdk.model.blocks.EmbedBlockDto
import ru.galnelio.osnova.sdk.model.blocks.HeaderBlockDto
import ru.galnelio.osnova.sdk.model.blocks.ListBlockDto
import ru.galnelio.osnova.sdk.model.blocks.MediaBlockDto
import ru.galnelio.osnova.sdk.model.blocks.PersonBlockDto
import ru.galnelio.osnova.sdk.model.blocks.QuizBlockDto
import ru.galnelio.osnova.sdk.model.blocks.QuoteBlockDto
import ru.galnelio.osnova.sdk.model.blocks.SpotifyItemBlockDto
import ru.galnelio.osnova.sdk.model.blocks.TelegramBlockDto
import ru.galnelio.osnova.sdk.model.blocks.TypographyBlockDto
import ru.galnelio.osnova.sdk.model.blocks.VideoBlockDto
import ru.galnelio.osnova.sdk.model.blocks.YaMusicItemBlockDto

/**
 * Maps editor blocks to and from BlockDto, whose payload is a raw JSON string. convert serializes
 * each model's data into that string, and toModel parses it back according to the block type.
 */
class BlockDtoMapper @Inject constructor(
    private val gson: Gson,
    private val andropovMapper: AndropovMapper,
    private val andropovUniversalBoxMapper: AndropovUniversalBoxMapper,
    private val postBlockDtoMapper: PostBlockDtoMapper,
) : MapperRevert<BlockModel, BlockDto> {

    /**
     * The injected gson defines the stored JSON shape (field names, null handling), so parsing in
     * toMappedDto only matches output written with the same configuration.
     */
    private fun Parcelable.toRawJsonString(): String = gson.toJson(this)

    /**
     * Returns Any: either one of the DTO classes or the String itself. toModel dispatches on the
     * runtime class, and a String there becomes an UnsupportedBlockModel. The Unsupported type
     * hands the input back unchanged.
     */
    private fun String.toMappedDto(type: BlockModel.Type): Any {
        return when (type) {
            is BlockModel.Type.Header -> gson.fromJson(this, HeaderBlockDto::class.java)
            is BlockModel.Type.Media -> gson.fromJson(this, MediaBlockDto::class.java)
            is BlockModel.Type.Video -> {
                // The mapped result is thrown away; toModel calls toVideoData again on the
                // returned dto. The check only decides whether the block stays a VideoBlockDto or
                // falls back to the raw string.
                val dto = gson.fromJson(this, VideoBlockDto::class.java)
                // keep the raw string (unsupported block) when the video can't be mapped
                runCatching { dto.toVideoData() }.fold({ dto }, { this })
            }
            is BlockModel.Type.Spotify -> gson.fromJson(this, SpotifyItemBlockDto::class.java)
            is BlockModel.Type.YaMusic -> gson.fromJson(this, YaMusicItemBlockDto::class.java)
            is BlockModel.Type.Audio -> gson.fromJson(this, AudioBlockDto::class.java)
            is BlockModel.Type.List -> gson.fromJson(this, ListBlockDto::class.java)
            is BlockModel.Type.Quote -> gson.fromJson(this, QuoteBlockDto::class.java)
            is BlockModel.Type.Text -> gson.fromJson(this, TypographyBlockDto::class.java)
            is BlockModel.Type.Delimiter -> gson.fromJson(this, DividerBlockDto::class.java)
            is BlockModel.Type.Quiz -> gson.fromJson(this, QuizBlockDto::class.java)
            // The image is parsed on its own and the key removed before the rest is read as
            // PersonBlockDto. The final image comes only from this separate parse, or null,
            // through copy.
            BlockModel.Type.Person -> {
                val obj = gson.fromJson(this, JsonObject::class.java)
                val image = obj["image"].let {
                    if (it.r()) {
                        gson.fromJson(it, AndropovDto::class.java)
                    } else {
                        it.p()
                        null
                    }
                }
                // Without this removal, PersonBlockDto deserialization would also try to read the
                // image field in its raw form.
                obj.remove("image")
                val bloc = gson.fromJson(obj, PersonBlockDto::class.java)
                bloc.copy(image = image)
            }
            is BlockModel.Type.Embed -> gson.fromJson(this, EmbedBlockDto::class.java)
            is BlockModel.Type.Telegram -> gson.fromJson(this, TelegramBlockDto::class.java)
            is BlockModel.Type.Code -> gson.fromJson(this, CodeBlockDto::class.java)
            is BlockModel.Type.Button -> gson.fromJson(this, ButtonBlockDto::class.java)
            is BlockModel.Type.Unsupported -> this
        }
    }

    //region Dto to Data mapper
    private fun AudioBlockDto.toAudioData() = BlockModel.AudioBlockModel.Data(
        title = title,
        hash = hash,
        audio = andropovMapper.convert(audio)
    )

    /**
     * convert writes type.toString(), so a round trip relies on DividerBlockModel.Type.from
     * accepting that string.
     */
    private fun DividerBlockDto.toDividerData() = BlockModel.DividerBlockModel.Data(
        type = BlockModel.DividerBlockModel.Type.from(type)
    )

    /**
     * The stored style is headerType.toString(), read back through HeaderType.from.
     */
    private fun HeaderBlockDto.toHeaderData() = BlockModel.HeaderBlockModel.Data(
        text = text,
        headerType = HeaderBlockModel.HeaderType.from(style)
    )

    /**
     * valueOf throws IllegalArgumentException unless the string exactly matches a constant name.
     * convert writes toString().uppercase(), so a round trip works only when that upper-cased
     * string is a constant name.
     */
    private fun ListBlockDto.toListData() = BlockModel.ListBlockModel.Data(
        type = BlockModel.ListBlockModel.ListType.valueOf(type),
        items = items
    )

    /**
     * An empty items list gives an ItemData with an empty list.
     */
    private fun MediaBlockDto.toMediaItemData(): MediaBlockModel.ItemData {
        return MediaBlockModel.ItemData(items.map {
            MediaBlockModel.Data(it.title, andropovMapper.convert(it.image))
        })
    }

    private fun QuoteBlockDto.toQuoteData() = BlockModel.QuoteBlockModel.Data(
        text = text,
        subline = subline
    )

    private fun TypographyBlockDto.toTypographyData() = BlockModel.TypographyBlockModel.Data(
        text = text
    )

    private fun VideoBlockDto.toVideoData() = BlockModel.VideoBlockModel.Data(
        title = title,
        video = andropovMapper.convert(video)
    )
    //endregion

    //region Data to Dto mapper
    override fun convert(data: BlockModel): BlockDto {
        // Every branch yields a JSON string. UnsupportedBlockModel passes its stored string
        // through untouched, so blocks this mapper cannot parse are saved back exactly as they
        // were read.
        val dataRaw = when (data) {
            is HeaderBlockModel -> HeaderBlockDto(
                text = data.data.text,
                style = data.data.headerType.toString()
                ).toRawJsonString()
            is MediaBlockModel -> MediaBlockDto(
                items = data.data.items.map {
                    MediaBlockDto.MediaItemBlockDto(
                        title = it.title,
                        image = andropovMapper.revert(it.image)
                    )
                }
            ).toRawJsonString()
            is VideoBlockModel -> VideoBlockDto(
                video = andropovMapper.revert(data.data.video),
                title = data.data.title
            ).toRawJsonString()
            is AudioBlockModel -> AudioBlockDto(
                title = data.data.title,
                hash = data.data.hash,
                audio = andropovMapper.revert(data.data.audio)
            ).toRawJsonString()
            is QuoteBlockModel -> QuoteBlockDto(
                text = data.data.text,
                subline = data.data.subline
            ).toRawJsonString()
            is TypographyBlockModel -> TypographyBlockDto(
                text = data.data.text
            ).toRawJsonString()
            is ListBlockModel -> ListBlockDto(
                type = data.data.type.toString().uppercase(),
                items = data.data.items
            ).toRawJsonString()
            is DividerBlockModel -> DividerBlockDto(
                type = data.data.type.toString()
            ).toRawJsonString()
            is Spotify -> SpotifyItemBlockDto(
                itemBox = AndropovDto.UniversalItemBoxDto(
                    type = AndropovModel.Type.UNIVERSAL_BOX.value,
                    box = AndropovDto.UniversalBox(
                        service = data.data.service.value,
                        item = andropovUniversalBoxMapper.revert(data.data.item)
                    )
                )
            ).toRawJsonString()
            is YaMusic -> YaMusicItemBlockDto(
                itemBox = AndropovDto.UniversalItemBoxDto(
                    type = AndropovModel.Type.UNIVERSAL_BOX.value,
                    box = AndropovDto.UniversalBox(
                        service = data.data.service.value,
                        item = andropovUniversalBoxMapper.revert(data.data.item)
                    )
                )
            ).toRawJsonString()
            is QuizBlockModel -> QuizBlockDto(
                hash = data.data.hash,
                title = data.data.title,
                items = data.data.options.associate { it.key to it.value }
            ).toRawJsonString()
            is PersonBlockModel -> PersonBlockDto(
                image = data.data.image?.let { andropovMapper.revert(it) },
                title = data.data.title,
                description = data.data.description
            ).toRawJsonString()
            is UnsupportedBlockModel -> data.data
            is TelegramBlockModel -> TelegramBlockDto(
                telegram = andropovMapper.revert(data.data.telegram),
                title = data.data.title
            ).toRawJsonString()
            is EmbedBlockModel -> {
                // Only the Reference variant can be saved here; any other Data subtype makes this
                // cast throw ClassCastException.
                val embedData = data.data as EmbedBlockModel.Data.Reference

                // Only originalId is written for an embed, yet toModel reads the embed back as the
                // full EmbedBlockModel.Data.Full shape.
                val refData = EmbedBlockDto.ReferenceData(originalId = embedData.originalId)
                // toJsonTree keeps the reference as a nested JSON object inside Item.data rather
                // than as a quoted string.
                val jsonRefData = gson.toJsonTree(refData)
                val item = EmbedBlockDto.Item(data = jsonRefData)
                EmbedBlockDto(item).toRawJsonString()
            }
            is CodeBlockModel -> CodeBlockDto(text = data.data.text, lang = data.data.lang).toRawJsonString()
            is ButtonBlockModel -> ButtonBlockDto(text = data.data.text, textColor = data.data.textColor, backgroundColor = data.data.backgroundColor, url = data.data.url).toRawJsonString()
        }

        // BlockDto takes hidden before cover, while the models in toModel take cover before
        // hidden. Keep each call in its own order.
        return BlockDto(data.type.value, data.hidden, data.cover, data.anchor, dataRaw)
    }
    //endregion

    override fun toModel(data: BlockDto): BlockModel {
        // The DTO class is chosen from the stored type string, not from the JSON content.
        val type = BlockModel.Type.from(data.type)
        // Any result of toMappedDto not listed below reaches the else branch and throws.
        return when (val bloc = data.data.toMappedDto(type)) {
            is HeaderBlockDto -> BlockModel.HeaderBlockModel(type, data.cover, data.hidden, data.anchor, bloc.toHeaderData())
            is TypographyBlockDto -> BlockModel.TypographyBlockModel(type, data.cover, data.hidden, data.anchor, bloc.toTypographyData())
            is QuoteBlockDto -> BlockModel.QuoteBlockModel(type, data.cover, data.hidden, data.anchor, bloc.toQuoteData())
            is MediaBlockDto -> MediaBlockModel(type, data.cover, data.hidden, data.anchor, bloc.toMediaItemData())
            is VideoBlockDto -> VideoBlockModel(type, data.cover, data.hidden, data.anchor, bloc.toVideoData())
            is AudioBlockDto -> AudioBlockModel(type, data.cover, data.hidden, data.anchor, bloc.toAudioData())
            is ListBlockDto -> ListBlockModel(type, data.cover, data.hidden, data.anchor, bloc.toListData())
            is DividerBlockDto -> DividerBlockModel(type, data.cover, data.hidden, data.anchor, bloc.toDividerData())
            is QuizBlockDto -> {
                // The items map comes from convert's associate call, so options sharing a key
                // collapse to the last value at the first key's position. For example, saving [(a,
                // Yes), (b, No), (a, Maybe)] reads back as [(a, Maybe), (b, No)].
                val blocItems = bloc.items.map {
                    QuizBlockModel.Data.Option(
                        key = it.key,
                        value = it.value
                    )
                }
                QuizBlockModel(type, data.cover, data.hidden, data.anchor, QuizBlockModel.Data(
                    hash = bloc.hash,
                    title = bloc.title,
                    options = blocItems
                ))
            }
            is YaMusicItemBlockDto -> YaMusic(type, data.cover, data.hidden, data.anchor, AndropovModel.Data.UniversalBox(
                service = AndropovModel.Data.UniversalBox.Service.YANDEX_MUSIC,
                item = andropovUniversalBoxMapper.convert(bloc.itemBox.box.item))
            )
            is SpotifyItemBlockDto -> Spotify(type, data.cover, data.hidden, data.anchor, AndropovModel.Data.UniversalBox(
                service = AndropovModel.Data.UniversalBox.Service.SPOTIFY,
                item = andropovUniversalBoxMapper.convert(bloc.itemBox.box.item))
            )
            is PersonBlockDto -> PersonBlockModel(type, data.cover, data.hidden, data.anchor, PersonBlockModel.Data(
                image = bloc.image?.let { andropovMapper.convert(it) },
                title = bloc.title,
                description = bloc.description))
            is TelegramBlockDto -> TelegramBlockModel(type, data.cover, data.hidden, data.anchor, TelegramBlockModel.Data(
                telegram = andropovMapper.convert(bloc.telegram),
                title = bloc.title))
            is EmbedBlockDto -> {
                // bloc.embed.data is parsed a second time, here into the full embed shape
                // including nested blocks, which go through postBlockDtoMapper.
                val embedData = gson.fromJson(bloc.embed.data, EmbedBlockDto.Data::class.java).let {
                    EmbedBlockModel.Data.Full(
                        originalId = it.originalId,
                        title = it.title,
                        subsite = it.subsite?.let { subsite ->
                            EmbedBlockModel.Data.Full.User(
                                id = subsite.id, // Int
                                name = subsite.name,
                                avatar = subsite.avatar.let(andropovMapper::convert),
                            )
                        },
                        author = it.author.let { author ->
                            EmbedBlockModel.Data.Full.User(
                                id = author.id,
                                name = author.name,
                                avatar = author.avatar.let(andropovMapper::convert)
                            )
                        },
                        isEditorial = it.isEditorial,
                        blocks = postBlockDtoMapper.convertList(it.blocks),
                        date = it.date
                    )
                }
                // The resulting model always holds Data.Full, never Reference. Saving it again
                // reaches the Reference cast in convert.
                EmbedBlockModel(type, data.cover, data.hidden, data.anchor, embedData)
            }
            is CodeBlockDto -> CodeBlockModel(type, data.cover, data.hidden, data.anchor, CodeBlockModel.Data(
                text = bloc.text,
                lang = bloc.lang))
            is ButtonBlockDto -> ButtonBlockModel(type, data.cover, data.hidden, data.anchor, ButtonBlockModel.Data(
                text = bloc.text,
                textColor = bloc.textColor,
                backgroundColor = bloc.backgroundColor,
                url = bloc.url))
            is String -> UnsupportedBlockModel(type, data.cover, data.hidden, data.anchor, bloc)
            else -> throw Exception("Unexpected type: ${bloc.javaClass}. Check String.toMappedDto parser")
        }
    }
}
