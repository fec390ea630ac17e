/*
 * Converts post-editor block models to and from BlockDto records in both directions. revert builds
 * the DTO for the model's subtype, encodes it with the injected Json, and wraps the result with
 * the block's type value, hidden flag and anchor. convert goes the other way: it resolves the type
 * from that value, and toMappedDto decodes the payload into the matching DTO class or keeps it as
 * raw text. convert then dispatches on the DTO's runtime class to build the model, through the
 * to*Data helpers or inline. Attachments go through andropovMapper, universal boxes through
 * andropovUniversalBoxMapper, and the inner blocks of an embedded post through postBlockDtoMapper.
 */
package ru.galnelio.data_editor.mapper

import kotlinx.serialization.json.JsonElement

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement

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
import ru.galnelio.core_model.editor.PostEditorModel.BlockModel.LinkBlockModel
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
import ru.galnelio.osnova.sdk.model.blocks.LinkBlockDto
import ru.galnelio.osnova.sdk.model.blocks.ListBlockDto
import ru.galnelio.osnova.sdk.model.blocks.MediaBlockDto
import ru.galnelio.osnova.sdk.model.blocks.PersonBlockDto
import ru.galnelio.osnova.sdk.model.blocks.PostBlockDto
import ru.galnelio.osnova.sdk.model.blocks.QuizBlockDto
import ru.galnelio.osnova.sdk.model.blocks.QuoteBlockDto
import ru.galnelio.osnova.sdk.model.blocks.SpotifyItemBlockDto
import ru.galnelio.osnova.sdk.model.blocks.TelegramBlockDto
import ru.galnelio.osnova.sdk.model.blocks.TypographyBlockDto
import ru.galnelio.osnova.sdk.model.blocks.VideoBlockDto
import ru.galnelio.osnova.sdk.model.blocks.YaMusicItemBlockDto
import ru.galnelio.osnova.sdk.model.post.EmbedPostDto

/**
 * Maps editor blocks to and from BlockDto, whose payload is raw JSON. revert serializes
 * each model's data into that JSON, and convert parses it back according to the block type.
 */
class BlockDtoMapper @Inject constructor(
    private val json: Json,
    private val andropovMapper: AndropovMapper,
    private val andropovUniversalBoxMapper: AndropovUniversalBoxMapper,
    private val postBlockDtoMapper: PostBlockDtoMapper,
) : MapperRevert<BlockDto, BlockModel> {

    /**
     * The injected json defines the stored JSON shape (field names, null handling), so parsing in
     * toMappedDto only matches output written with the same configuration.
     */
    private inline fun <reified T : PostBlockDto> T.toRawJsonString(): JsonElement = json.encodeToJsonElement(this)

    /**
     * Returns Any: either one of the DTO classes or the String itself. toModel dispatches on the
     * runtime class, and a String there becomes an UnsupportedBlockModel. The Unsupported type
     * hands the input back as its JSON text.
     */
    private fun JsonElement.toMappedDto(type: BlockModel.Type): Any {
        // The when is an expression with no else, so every BlockModel.Type case must be listed
        // here, and a new type fails to compile until it gets a branch. Most branches decode
        // straight into one DTO class; a JSON shape that does not fit the serializer throws a
        // SerializationException, and nothing in this mapper catches it.
        return when (type) {
            is BlockModel.Type.Header -> json.decodeFromJsonElement(HeaderBlockDto.serializer(), this)
            is BlockModel.Type.Media -> json.decodeFromJsonElement(MediaBlockDto.serializer(), this)
            is BlockModel.Type.Video -> {
                // Only the decode is outside runCatching, so a malformed video JSON still throws.
                // toVideoData runs here just as a probe, and its result is thrown away. convert
                // calls toVideoData again on the same dto, so the probe and the real call must
                // stay identical or the check no longer matches.
                val dto = json.decodeFromJsonElement(VideoBlockDto.serializer(), this)
                // keep the raw string (unsupported block) when the video can't be mapped
                runCatching { dto.toVideoData() }.fold({ dto }, { this.toString() })
            }
            is BlockModel.Type.Spotify -> json.decodeFromJsonElement(SpotifyItemBlockDto.serializer(), this)
            is BlockModel.Type.YaMusic -> json.decodeFromJsonElement(YaMusicItemBlockDto.serializer(), this)
            is BlockModel.Type.Audio -> json.decodeFromJsonElement(AudioBlockDto.serializer(), this)
            is BlockModel.Type.List -> json.decodeFromJsonElement(ListBlockDto.serializer(), this)
            is BlockModel.Type.Quote -> json.decodeFromJsonElement(QuoteBlockDto.serializer(), this)
            is BlockModel.Type.Text -> json.decodeFromJsonElement(TypographyBlockDto.serializer(), this)
            is BlockModel.Type.Delimiter -> json.decodeFromJsonElement(DividerBlockDto.serializer(), this)
            is BlockModel.Type.Quiz -> json.decodeFromJsonElement(QuizBlockDto.serializer(), this)
            // Person has no `is`, so this branch is an equality match on a single Type value
            // rather than a subtype check.
            BlockModel.Type.Person -> {
                // This assumes a person payload is always a JSON object. Any other element, such
                // as an array or a primitive, throws ClassCastException here.
                val personJson = this as JsonObject
                // image is read by key. A missing key, JsonNull or any non-object value all end up
                // as a null image, and only a JSON object is decoded as an AndropovDto.
                val image = personJson["image"].let {
                    if (it is JsonObject) {
                        // The nested object goes through AndropovDto's serializer on its own, so
                        // its failures are separate from the decoding of the person's other
                        // fields.
                        json.decodeFromJsonElement(AndropovDto.serializer(), it)
                    } else {
                        // Non-object image values are dropped here, so they never reach the
                        // PersonBlockDto decoder below.
                        it
                        // Null is the value the let returns for every non-object image, and
                        // PersonBlockModel.Data later keeps it as a null image.
                        null
                    }
                }
                // `personJson - "image"` gives a Map without that key, and JsonObject wraps it
                // again. This way the PersonBlockDto serializer never sees the raw image value in
                // whatever shape it arrived.
                val rest = JsonObject(personJson - "image")
                // Decoding the remaining fields (title, description and anything else the DTO
                // declares) leaves image at whatever default PersonBlockDto has for it.
                val bloc = json.decodeFromJsonElement(PersonBlockDto.serializer(), rest)
                // copy puts back the image decoded separately above, so the returned DTO has the
                // fields from both decodes.
                bloc.copy(image = image)
            }
            is BlockModel.Type.Embed -> json.decodeFromJsonElement(EmbedBlockDto.serializer(), this)
            is BlockModel.Type.Telegram -> json.decodeFromJsonElement(TelegramBlockDto.serializer(), this)
            is BlockModel.Type.Code -> json.decodeFromJsonElement(CodeBlockDto.serializer(), this)
            is BlockModel.Type.Button -> json.decodeFromJsonElement(ButtonBlockDto.serializer(), this)
            is BlockModel.Type.Link -> json.decodeFromJsonElement(LinkBlockDto.serializer(), this)
            is BlockModel.Type.Unsupported -> this.toString()
        }
    }

    //region Dto to Data mapper
    private fun AudioBlockDto.toAudioData() = BlockModel.AudioBlockModel.Data(
        title = title,
        hash = hash,
        audio = andropovMapper.convert(audio)
    )

    /**
     * revert stores data.type.toString(), so Type.from must accept that same string for a divider
     * to survive a save and reload.
     */
    private fun DividerBlockDto.toDividerData() = BlockModel.DividerBlockModel.Data(
        type = BlockModel.DividerBlockModel.Type.from(type)
    )

    /**
     * revert writes headerType.toString() into style, and from turns it back into the HeaderType.
     * Both sides must agree on that string form.
     */
    private fun HeaderBlockDto.toHeaderData() = BlockModel.HeaderBlockModel.Data(
        text = text,
        headerType = HeaderBlockModel.HeaderType.from(style)
    )

    /**
     * valueOf matches the exact constant name and throws IllegalArgumentException for any other
     * string. revert writes type.toString().uppercase(), so a round trip works only while that
     * uppercased string equals a constant's name.
     */
    private fun ListBlockDto.toListData() = BlockModel.ListBlockModel.Data(
        type = BlockModel.ListBlockModel.ListType.valueOf(type),
        items = items
    )

    /**
     * Items are mapped one for one in their stored order, each image through andropovMapper. An
     * empty items list gives an empty ItemData.
     */
    private fun MediaBlockDto.toMediaItemData(): MediaBlockModel.ItemData {
        // The title is copied as is. Only the image needs conversion, and a failure in
        // andropovMapper.convert propagates out of convert.
        return MediaBlockModel.ItemData(items.map {
            MediaBlockModel.Data(it.title, andropovMapper.convert(it.image))
        })
    }

    /**
     * Both fields are copied straight across. revert writes them back under the same names, so a
     * quote round-trips unchanged.
     */
    private fun QuoteBlockDto.toQuoteData() = BlockModel.QuoteBlockModel.Data(
        text = text,
        subline = subline
    )

    /**
     * A typography block carries only its text. No formatting is parsed here; the string is kept
     * as stored.
     */
    private fun TypographyBlockDto.toTypographyData() = BlockModel.TypographyBlockModel.Data(
        text = text
    )

    /**
     * This helper runs twice per video block: once in toMappedDto as a probe and once in convert
     * to build the model. So andropovMapper.convert(video) is called twice for each video that
     * loads.
     */
    private fun VideoBlockDto.toVideoData() = BlockModel.VideoBlockModel.Data(
        title = title,
        video = andropovMapper.convert(video)
    )
    //endregion

    //region Data to Dto mapper
    override fun revert(data: BlockModel): BlockDto {
        // Every branch yields JSON. UnsupportedBlockModel passes its stored JSON text
        // through unchanged, so blocks this mapper cannot parse are saved back exactly as they
        // were read.
        val dataRaw = when (data) {
            is HeaderBlockModel -> HeaderBlockDto(
                text = data.data.text,
                style = data.data.headerType.toString()
                ).toRawJsonString()
            is MediaBlockModel -> MediaBlockDto(
                items = data.data.items.map {
                    // Each model item becomes one MediaItemBlockDto in the same order.
                    // andropovMapper.revert is the inverse of the convert used in toMediaItemData.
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
                itemBox = AndropovDto(
                    type = AndropovModel.Type.UNIVERSAL_BOX.typeName,
                    data = json.encodeToJsonElement(AndropovDto.UniversalBox.serializer(), AndropovDto.UniversalBox(
                        service = data.data.service.serviceName,
                        boxData = andropovUniversalBoxMapper.revert(data.data.boxData)
                    ))
                )
            ).toRawJsonString()
            is YaMusic -> YaMusicItemBlockDto(
                itemBox = AndropovDto(
                    type = AndropovModel.Type.UNIVERSAL_BOX.typeName,
                    data = json.encodeToJsonElement(AndropovDto.UniversalBox.serializer(), AndropovDto.UniversalBox(
                        service = data.data.service.serviceName,
                        boxData = andropovUniversalBoxMapper.revert(data.data.boxData)
                    ))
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
            is UnsupportedBlockModel -> json.parseToJsonElement(data.data)
            is TelegramBlockModel -> TelegramBlockDto(
                telegram = andropovMapper.revert(data.data.telegram),
                title = data.data.title
            ).toRawJsonString()
            is EmbedBlockModel -> {
                // Reference and Full both carry the original id, which is all that is saved.
                val embedData = data.data

                // Only originalId is written for an embed, yet convert reads the embed back as the
                // full EmbedBlockModel.Data.Full shape.
                val refData = EmbedBlockDto.ReferenceData(originalId = embedData.originalId)
                // encodeToJsonElement keeps the reference as a nested JSON object inside Item.data
                // rather than as a quoted string.
                val jsonRefData = json.encodeToJsonElement(EmbedBlockDto.ReferenceData.serializer(), refData)
                // The encoded reference object becomes the item's data element as is.
                val item = EmbedBlockDto.Item(data = jsonRefData)
                // Like the other branches, the embed DTO itself is encoded to JSON. When read
                // back, convert decodes the item's data as a full EmbedPostDto, not as
                // ReferenceData.
                EmbedBlockDto(item).toRawJsonString()
            }
            is CodeBlockModel -> CodeBlockDto(text = data.data.text, lang = data.data.lang).toRawJsonString()
            is ButtonBlockModel -> ButtonBlockDto(text = data.data.text, textColor = data.data.textColor, backgroundColor = data.data.backgroundColor, url = data.data.url).toRawJsonString()
            is LinkBlockModel -> LinkBlockDto(link = andropovMapper.revert(AndropovModel(AndropovModel.Type.LINK, data.data.link))).toRawJsonString()
        }

        // BlockDto carries no cover flag; the models in convert take cover before hidden.
        return BlockDto(data.type.value, data.hidden, data.anchor, dataRaw)
    }
    //endregion

    override fun convert(data: BlockDto): BlockModel {
        // revert writes data.type.value into BlockDto.type, and from maps that string back to a
        // BlockModel.Type. toMappedDto then picks its serializer from that Type.
        val type = BlockModel.Type.from(data.type)
        // The API sends no cover flag, so read blocks are never the cover.
        val cover = false
        // Dispatch uses the runtime class that toMappedDto returned, and each model gets type,
        // cover, hidden and anchor from the BlockDto. For example, a Video block whose attachment
        // fails to convert comes back as its JSON String and becomes an UnsupportedBlockModel that
        // still has type Video. revert then writes that text back under the same type value.
        // Spotify and YaMusic take their service from the branch, not from the stored box, and
        // decode itemBox.data again just for boxData. Because toMappedDto only returns the DTO
        // classes listed here or a String, the else is reached only when a branch is added there
        // without one here.
        return when (val bloc = data.data.toMappedDto(type)) {
            is HeaderBlockDto -> BlockModel.HeaderBlockModel(type, cover, data.hidden, data.anchor, bloc.toHeaderData())
            is TypographyBlockDto -> BlockModel.TypographyBlockModel(type, cover, data.hidden, data.anchor, bloc.toTypographyData())
            is QuoteBlockDto -> BlockModel.QuoteBlockModel(type, cover, data.hidden, data.anchor, bloc.toQuoteData())
            is MediaBlockDto -> MediaBlockModel(type, cover, data.hidden, data.anchor, bloc.toMediaItemData())
            is VideoBlockDto -> VideoBlockModel(type, cover, data.hidden, data.anchor, bloc.toVideoData())
            is AudioBlockDto -> AudioBlockModel(type, cover, data.hidden, data.anchor, bloc.toAudioData())
            is ListBlockDto -> ListBlockModel(type, cover, data.hidden, data.anchor, bloc.toListData())
            is DividerBlockDto -> DividerBlockModel(type, cover, data.hidden, data.anchor, bloc.toDividerData())
            is QuizBlockDto -> {
                // items is a key-to-value map, and each entry becomes one Option. On save, revert
                // rebuilds the map with associate, so options sharing a key collapse to the last
                // one.
                val blocItems = bloc.items.map {
                    QuizBlockModel.Data.Option(
                        key = it.key,
                        value = it.value
                    )
                }
                // The hash and title are copied unchanged next to the options list.
                QuizBlockModel(type, cover, data.hidden, data.anchor, QuizBlockModel.Data(
                    hash = bloc.hash,
                    title = bloc.title,
                    options = blocItems
                ))
            }
            is YaMusicItemBlockDto -> YaMusic(type, cover, data.hidden, data.anchor, AndropovModel.Data.UniversalBox(
                service = AndropovModel.Data.UniversalBox.Service.YANDEX_MUSIC,
                boxData = andropovUniversalBoxMapper.convert(json.decodeFromJsonElement(AndropovDto.UniversalBox.serializer(), bloc.itemBox.data).boxData))
            )
            is SpotifyItemBlockDto -> Spotify(type, cover, data.hidden, data.anchor, AndropovModel.Data.UniversalBox(
                service = AndropovModel.Data.UniversalBox.Service.SPOTIFY,
                boxData = andropovUniversalBoxMapper.convert(json.decodeFromJsonElement(AndropovDto.UniversalBox.serializer(), bloc.itemBox.data).boxData))
            )
            is PersonBlockDto -> PersonBlockModel(type, cover, data.hidden, data.anchor, PersonBlockModel.Data(
                image = bloc.image?.let { andropovMapper.convert(it) },
                title = bloc.title,
                description = bloc.description))
            is TelegramBlockDto -> TelegramBlockModel(type, cover, data.hidden, data.anchor, TelegramBlockModel.Data(
                telegram = andropovMapper.convert(bloc.telegram),
                title = bloc.title))
            is EmbedBlockDto -> {
                // The item's data is decoded as a full EmbedPostDto, so the payload must contain
                // every field that class requires. The reference-only shape that revert writes has
                // just originalId.
                val embedData = json.decodeFromJsonElement(EmbedPostDto.serializer(), bloc.embed.data).let {
                    // topic may be null and then gives a null subsite, but author is read without
                    // a null check. Avatars go through andropovMapper, and the embedded post's own
                    // blocks are converted by postBlockDtoMapper.convertAll.
                    EmbedBlockModel.Data.Full(
                        originalId = it.originalId,
                        title = it.title,
                        subsite = it.topic?.let { subsite ->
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
                        blocks = postBlockDtoMapper.convertAll(it.blocks),
                        date = it.date
                    )
                }
                // The resulting model always holds Data.Full, never Reference; revert saves its
                // original id.
                EmbedBlockModel(type, cover, data.hidden, data.anchor, embedData)
            }
            is CodeBlockDto -> CodeBlockModel(type, cover, data.hidden, data.anchor, CodeBlockModel.Data(
                text = bloc.text,
                lang = bloc.lang))
            is ButtonBlockDto -> ButtonBlockModel(type, cover, data.hidden, data.anchor, ButtonBlockModel.Data(
                text = bloc.text,
                textColor = bloc.textColor,
                backgroundColor = bloc.backgroundColor,
                url = bloc.url))
            is LinkBlockDto -> LinkBlockModel(type, cover, data.hidden, data.anchor, LinkBlockModel.Data(
                link = andropovMapper.convert(bloc.link).data as AndropovModel.Data.Link))
            is String -> UnsupportedBlockModel(type, cover, data.hidden, data.anchor, bloc)
            else -> throw Exception("Unexpected type: ${bloc.javaClass}. Check String.toMappedDto parser")
        }
    }
}
