/*
 * Translates post content blocks in both directions between the network form and the app's typed
 * BlockModel hierarchy. In the network form, a BlockDto carries a type string, a hidden flag, an
 * anchor and a raw JSON payload. convert works in three stages: it matches the type string to a
 * BlockModel.Type, decodes the payload with that type's serializer, and builds the matching
 * BlockModel subclass from the decoded DTO. revert encodes each model's data back into a
 * JsonElement and wraps it with the type anchor, hidden flag and anchor. Attachments go through
 * AndropovMapper, embedded posts go through EmbedPostMapper, and the injected Json does every
 * encode and decode.
 */
package ru.galnelio.core_mapper.post

import javax.inject.Inject
import kotlinx.serialization.json.Json
import ru.galnelio.core_mapper.andropov.AndropovMapper
import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.core_model.post.block.BlockModel
import ru.galnelio.core_utils.mapper.MapperRevert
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
import ru.galnelio.osnova.sdk.model.blocks.QuizBlockDto
import ru.galnelio.osnova.sdk.model.blocks.QuoteBlockDto
import ru.galnelio.osnova.sdk.model.blocks.SpotifyItemBlockDto
import ru.galnelio.osnova.sdk.model.blocks.TelegramBlockDto
import ru.galnelio.osnova.sdk.model.blocks.TypographyBlockDto
import ru.galnelio.osnova.sdk.model.blocks.UnsupportedBlockDto
import ru.galnelio.osnova.sdk.model.blocks.VideoBlockDto
import ru.galnelio.osnova.sdk.model.blocks.YaMusicItemBlockDto
import ru.galnelio.osnova.sdk.model.post.EmbedPostDto

/**
 * Holds no state of its own beyond the three injected collaborators. The Json instance's
 * configuration therefore decides how lenient both directions are toward unknown or missing
 * payload fields.
 */
class PostBlockMapper @Inject constructor(
    val json: Json,
    val andropovMapper: AndropovMapper,
    val embedPostMapper: EmbedPostMapper
) : MapperRevert<BlockDto, BlockModel> {
    /**
     * Any exception thrown by a decode in the second stage reaches the caller uncaught. The Video
     * and Embed branches are the only places that catch failures and degrade instead.
     */
    override fun convert(dto: BlockDto): BlockModel {
        // Compares the raw type string with each type's anchor, and the first equal anchor wins. A
        // string that matches none, for example "weather", becomes Unsupported("weather"), so the
        // original type string is kept even though the payload is not interpreted.
        val type = when (dto.type) {
            BlockModel.Type.Header.anchor -> BlockModel.Type.Header
            BlockModel.Type.Text.anchor -> BlockModel.Type.Text
            BlockModel.Type.Quote.anchor -> BlockModel.Type.Quote
            BlockModel.Type.Media.anchor -> BlockModel.Type.Media
            BlockModel.Type.Audio.anchor -> BlockModel.Type.Audio
            BlockModel.Type.Video.anchor -> BlockModel.Type.Video
            BlockModel.Type.List.anchor -> BlockModel.Type.List
            BlockModel.Type.Delimiter.anchor -> BlockModel.Type.Delimiter
            BlockModel.Type.Quiz.anchor -> BlockModel.Type.Quiz
            BlockModel.Type.Button.anchor -> BlockModel.Type.Button
            BlockModel.Type.Spotify.anchor -> BlockModel.Type.Spotify
            BlockModel.Type.YaMusic.anchor -> BlockModel.Type.YaMusic
            BlockModel.Type.Person.anchor -> BlockModel.Type.Person
            BlockModel.Type.Telegram.anchor -> BlockModel.Type.Telegram
            BlockModel.Type.Embed.anchor -> BlockModel.Type.Embed
            BlockModel.Type.Code.anchor -> BlockModel.Type.Code
            BlockModel.Type.Link.anchor -> BlockModel.Type.Link
            else -> BlockModel.Type.Unsupported(dto.type)
        }

        // The result is held as a common supertype of the DTO classes. The next stage must
        // therefore dispatch again with is-checks on the concrete class rather than on the type.
        val advancedBlock = when (type) {
            is BlockModel.Type.Header -> json.decodeFromJsonElement(HeaderBlockDto.serializer(), dto.data)
            is BlockModel.Type.Text -> json.decodeFromJsonElement(TypographyBlockDto.serializer(), dto.data)
            is BlockModel.Type.Quote -> json.decodeFromJsonElement(QuoteBlockDto.serializer(), dto.data)
            is BlockModel.Type.Media -> json.decodeFromJsonElement(MediaBlockDto.serializer(), dto.data)
            is BlockModel.Type.Audio -> json.decodeFromJsonElement(AudioBlockDto.serializer(), dto.data)
            is BlockModel.Type.Video -> {
                // This decode is not guarded, so malformed video JSON still throws. Only a failure
                // in the attachment mapping below is turned into an unsupported block.
                val video = json.decodeFromJsonElement(VideoBlockDto.serializer(), dto.data)
                // A video whose attachment cannot be mapped is treated as unsupported
                runCatching {
                    // The Data built here is only a probe and is discarded on success. The decoded
                    // VideoBlockDto is returned and converted a second time in the last stage. On
                    // failure, the block keeps Type.Video but becomes BlockModel.Unsupported,
                    // which carries the raw payload.
                    BlockModel.Video.Data(
                        video.title,
                        andropovMapper.convert(video.video)
                    )
                }.fold(
                    onSuccess = { video },
                    onFailure = { UnsupportedBlockDto(dto.data) }
                )
            }
            is BlockModel.Type.List -> json.decodeFromJsonElement(ListBlockDto.serializer(), dto.data)
            is BlockModel.Type.Delimiter -> json.decodeFromJsonElement(DividerBlockDto.serializer(), dto.data)
            is BlockModel.Type.Quiz -> json.decodeFromJsonElement(QuizBlockDto.serializer(), dto.data)
            is BlockModel.Type.Button -> json.decodeFromJsonElement(ButtonBlockDto.serializer(), dto.data)
            is BlockModel.Type.Spotify -> json.decodeFromJsonElement(SpotifyItemBlockDto.serializer(), dto.data)
            is BlockModel.Type.YaMusic -> json.decodeFromJsonElement(YaMusicItemBlockDto.serializer(), dto.data)
            is BlockModel.Type.Person -> json.decodeFromJsonElement(PersonBlockDto.serializer(), dto.data)
            is BlockModel.Type.Telegram -> json.decodeFromJsonElement(TelegramBlockDto.serializer(), dto.data)
            is BlockModel.Type.Embed -> json.decodeFromJsonElement(EmbedBlockDto.serializer(), dto.data)
            is BlockModel.Type.Code -> json.decodeFromJsonElement(CodeBlockDto.serializer(), dto.data)
            is BlockModel.Type.Link -> json.decodeFromJsonElement(LinkBlockDto.serializer(), dto.data)
            is BlockModel.Type.Unsupported -> UnsupportedBlockDto(dto.data)
        }

        // Every DTO the second stage can produce has a branch here. The closing else therefore
        // fires only if a decode branch is added above without a matching branch below.
        return when (advancedBlock) {
            is HeaderBlockDto -> BlockModel.Header(
                type = type,
                isHidden = dto.hidden,
                anchor = dto.anchor,
                data = BlockModel.Header.Data(
                    text = advancedBlock.text,
                    style = BlockModel.Header.Type.values().firstOrNull {
                        // Matches the style case-insensitively against the enum constant names,
                        // and any unmatched or differently spelled style falls back to H2. revert
                        // writes style.toString(), which is the constant name unless toString is
                        // overridden, so a round trip finds the same constant again.
                        it.name.equals(advancedBlock.style, ignoreCase = true)
                    } ?: BlockModel.Header.Type.H2
                )
            )
            is TypographyBlockDto -> BlockModel.Typography(
                type = type,
                isHidden = dto.hidden,
                anchor = dto.anchor,
                data = BlockModel.Typography.Data(
                    text = advancedBlock.text
                )
            )
            is QuoteBlockDto -> BlockModel.Quote(
                type = type,
                isHidden = dto.hidden,
                anchor = dto.anchor,
                data = BlockModel.Quote.Data(
                    text = advancedBlock.text,
                    subline = advancedBlock.subline,
                )
            )
            is MediaBlockDto -> BlockModel.Media(
                type = type,
                isHidden = dto.hidden,
                anchor = dto.anchor,
                data = BlockModel.Media.ItemData(
                    items = advancedBlock.items.map {
                        // Each media item's image is mapped on its own. A failure in any single
                        // item's conversion propagates and fails the whole block, unlike the
                        // guarded video case.
                        BlockModel.Media.Data(
                            title = it.title,
                            embed = andropovMapper.convert(it.image)
                        )
                    }
                )
            )
            is VideoBlockDto -> BlockModel.Video(
                type = type,
                isHidden = dto.hidden,
                anchor = dto.anchor,
                data = BlockModel.Video.Data(
                    title = advancedBlock.title,
                    embed = andropovMapper.convert(advancedBlock.video)
                )
            )
            is AudioBlockDto -> BlockModel.Audio(
                type = type,
                isHidden = dto.hidden,
                anchor = dto.anchor,
                data = BlockModel.Audio.Data(
                    title = advancedBlock.title,
                    hash = advancedBlock.hash,
                    embed = andropovMapper.convert(advancedBlock.audio)
                )
            )
            is ListBlockDto -> BlockModel.ListBlock(
                type = type,
                isHidden = dto.hidden,
                anchor = dto.anchor,
                data = BlockModel.ListBlock.Data(
                    type = BlockModel.ListBlock.Type.valueOf(advancedBlock.type),
                    items = advancedBlock.items
                )
            )
            is DividerBlockDto -> BlockModel.Divider(
                type = type,
                isHidden = dto.hidden,
                anchor = dto.anchor,
                data = BlockModel.Divider.Data(
                    type = BlockModel.Divider.Type.values().firstOrNull {
                        // Uses the same case-insensitive lookup as header styles, falling back to
                        // DEFAULT. By contrast, the list type above uses valueOf, which needs an
                        // exact, case-sensitive name and throws IllegalArgumentException on a
                        // mismatch.
                        it.name.equals(advancedBlock.type, ignoreCase = true)
                    } ?: BlockModel.Divider.Type.DEFAULT
                )
            )
            is QuizBlockDto -> BlockModel.Quiz(
                type = type,
                isHidden = dto.hidden,
                anchor = dto.anchor,
                data = BlockModel.Quiz.Data(
                    hash = advancedBlock.hash,
                    title = advancedBlock.title,
                    options = advancedBlock.items.map {
                        // Each key of the quiz items becomes an option id and its value the option
                        // text. The options follow the iteration order of the decoded items.
                        BlockModel.Quiz.Data.Option(
                            id = it.key,
                            text = it.value
                        )
                    }
                )
            )
            is YaMusicItemBlockDto -> BlockModel.YaMusic(
                type = type,
                isHidden = dto.hidden,
                anchor = dto.anchor,
                data = andropovMapper.convert(advancedBlock.itemBox).data as AndropovModel.Data.UniversalBox
            )
            is SpotifyItemBlockDto -> BlockModel.Spotify(
                type = type,
                isHidden = dto.hidden,
                anchor = dto.anchor,
                data = andropovMapper.convert(advancedBlock.itemBox).data as AndropovModel.Data.UniversalBox
            )
            is ButtonBlockDto -> BlockModel.Button(
                type = type,
                isHidden = dto.hidden,
                anchor = dto.anchor,
                data = BlockModel.Button.Data(
                    text = advancedBlock.text,
                    textColor = advancedBlock.textColor,
                    backgroundColor = advancedBlock.backgroundColor,
                    url = advancedBlock.url
                )
            )
            is PersonBlockDto -> BlockModel.Person(
                type = type,
                isHidden = dto.hidden,
                anchor = dto.anchor,
                data = BlockModel.Person.Data(
                    title = advancedBlock.title,
                    description = advancedBlock.description,
                    image = advancedBlock.image?.let(andropovMapper::convert)
                )
            )
            is TelegramBlockDto -> BlockModel.Telegram(
                type = type,
                isHidden = dto.hidden,
                anchor = dto.anchor,
                data = BlockModel.Telegram.Data(
                    title = advancedBlock.title,
                    embed = andropovMapper.convert(advancedBlock.telegram)
                )
            )
            is EmbedBlockDto -> {
                // Tries to read the embed payload as a full post. Any failure, whether in decoding
                // or in embedPostMapper, is swallowed and leaves model null, so a bare reference
                // still yields a block.
                val model = runCatching {
                    // The embed payload is decoded a second time here, after the EmbedBlockDto
                    // itself was already decoded. This is because its shape, full post or bare
                    // reference, is only known by trying.
                    val embed = json.decodeFromJsonElement(EmbedPostDto.serializer(), advancedBlock.embed.data)
                    embedPostMapper.convert(embed)
                }.getOrNull()

                // The id comes from the converted post when there is one. Otherwise the payload is
                // read as ReferenceData. That fallback decode is not guarded, so a payload that is
                // neither shape throws out of convert.
                val originalId = model?.id ?: json.decodeFromJsonElement(
                    EmbedBlockDto.ReferenceData.serializer(),
                    advancedBlock.embed.data
                ).originalId


                // post is null whenever the full-post attempt failed. Consumers then have only
                // postId to work with.
                BlockModel.PostEmbed(
                    type = type,
                    isHidden = dto.hidden,
                    anchor = dto.anchor,
                    postId = originalId,
                    post = model
                )
            }
            is CodeBlockDto -> BlockModel.Code(
                type = type,
                isHidden = dto.hidden,
                anchor = dto.anchor,
                data = BlockModel.Code.Data(
                    text = advancedBlock.text,
                    lang = advancedBlock.lang
                )
            )
            is LinkBlockDto -> BlockModel.Link(
                type = type,
                isHidden = dto.hidden,
                anchor = dto.anchor,
                data = andropovMapper.convert(advancedBlock.link).data as AndropovModel.Data.Link
            )
            is UnsupportedBlockDto -> BlockModel.Unsupported(
                type = type,
                isHidden = dto.hidden,
                anchor = dto.anchor,
                data = advancedBlock.data.toString()
            )
            else -> throw IllegalArgumentException("Unknown block ${advancedBlock::class.java}")
        }
    }

    /**
     * Builds the DTO payload from the model's data alone. Fields of the network form that the
     * model never stored, such as a full embedded post, are not reproduced.
     */
    override fun revert(model: BlockModel): BlockDto {
        // Spotify, YaMusic and Link models store only the inner AndropovModel data, because
        // convert took .data. Here each is rewrapped in an AndropovModel with an explicit type
        // (UNIVERSAL_BOX or LINK) so that andropovMapper.revert can rebuild the attachment.
        val data = when (model) {
            is BlockModel.Header -> json.encodeToJsonElement(
                HeaderBlockDto.serializer(),
                HeaderBlockDto(model.data.text, model.data.style.toString())
            )
            is BlockModel.Media -> json.encodeToJsonElement(
                MediaBlockDto.serializer(),
                MediaBlockDto(model.data.items.map {
                    // Each media item is reverted through andropovMapper one by one, keeping the
                    // item order of the model list.
                    MediaBlockDto.MediaItemBlockDto(
                        title = it.title,
                        image = andropovMapper.revert(it.embed)
                    )
                })
            )
            is BlockModel.Video -> json.encodeToJsonElement(
                VideoBlockDto.serializer(),
                VideoBlockDto(
                    title = model.data.title,
                    video = andropovMapper.revert(model.data.embed)
                )
            )
            is BlockModel.Audio -> json.encodeToJsonElement(
                AudioBlockDto.serializer(),
                AudioBlockDto(
                    title = model.data.title,
                    hash = model.data.hash,
                    audio = andropovMapper.revert(model.data.embed)
                )
            )
            is BlockModel.Quote -> json.encodeToJsonElement(
                QuoteBlockDto.serializer(),
                QuoteBlockDto(
                    text = model.data.text,
                    subline = model.data.subline
                )
            )
            is BlockModel.Typography -> json.encodeToJsonElement(
                TypographyBlockDto.serializer(),
                TypographyBlockDto(model.data.text)
            )
            is BlockModel.ListBlock -> json.encodeToJsonElement(
                ListBlockDto.serializer(),
                ListBlockDto(
                    type = model.data.type.toString().uppercase(),
                    items = model.data.items
                )
            )
            is BlockModel.Divider -> json.encodeToJsonElement(
                DividerBlockDto.serializer(),
                DividerBlockDto(model.data.type.toString())
            )
            is BlockModel.Spotify -> json.encodeToJsonElement(
                SpotifyItemBlockDto.serializer(),
                SpotifyItemBlockDto(
                    itemBox = andropovMapper.revert(
                        AndropovModel(
                            type = AndropovModel.Type.UNIVERSAL_BOX,
                            data = model.data
                        )
                    )
                )
            )
            is BlockModel.YaMusic -> json.encodeToJsonElement(
                YaMusicItemBlockDto.serializer(),
                YaMusicItemBlockDto(
                    itemBox = andropovMapper.revert(
                        AndropovModel(
                            type = AndropovModel.Type.UNIVERSAL_BOX,
                            data = model.data
                        )
                    )
                )
            )
            is BlockModel.Quiz -> json.encodeToJsonElement(
                QuizBlockDto.serializer(),
                QuizBlockDto(
                    hash = model.data.hash,
                    title = model.data.title,
                    items = model.data.options.associate {
                        // associate builds a map keyed by option id. If two options share an id,
                        // the later one overwrites the earlier, and the block ends up with fewer
                        // items.
                        it.id to it.text
                    }
                )
            )
            is BlockModel.Person -> json.encodeToJsonElement(
                PersonBlockDto.serializer(),
                PersonBlockDto(
                    title = model.data.title,
                    description = model.data.description,
                    image = model.data.image?.let(andropovMapper::revert)
                )
            )
            is BlockModel.Telegram -> json.encodeToJsonElement(
                TelegramBlockDto.serializer(),
                TelegramBlockDto(
                    telegram = andropovMapper.revert(model.data.embed),
                    title = model.data.title
                )
            )
            is BlockModel.PostEmbed -> json.encodeToJsonElement(
                EmbedBlockDto.serializer(),
                EmbedBlockDto(
                    EmbedBlockDto.Item(
                        data = json.parseToJsonElement(
                            json.encodeToString(
                                EmbedBlockDto.ReferenceData.serializer(),
                                EmbedBlockDto.ReferenceData(
                                    originalId = model.postId
                                )
                            )
                        )
                    )
                )
            )
            is BlockModel.Code -> json.encodeToJsonElement(
                CodeBlockDto.serializer(),
                CodeBlockDto(
                    text = model.data.text,
                    lang = model.data.lang
                )
            )
            is BlockModel.Button -> json.encodeToJsonElement(
                ButtonBlockDto.serializer(),
                ButtonBlockDto(
                    text = model.data.text,
                    textColor = model.data.textColor,
                    backgroundColor = model.data.backgroundColor,
                    url = model.data.url
                )
            )
            is BlockModel.Link -> json.encodeToJsonElement(
                LinkBlockDto.serializer(),
                LinkBlockDto(
                    link = andropovMapper.revert(
                        AndropovModel(
                            type = AndropovModel.Type.LINK,
                            data = model.data
                        )
                    )
                )
            )
            is BlockModel.Unsupported -> json.parseToJsonElement(model.data)
        }

        // For a recognised type, convert chose it because dto.type equalled that type's anchor.
        // Writing model.type.anchor back therefore restores the original type string, and
        // unsupported blocks are restored from the raw JSON text kept in model.data.
        return BlockDto(
            type = model.type.anchor,
            hidden = model.isHidden,
            anchor = model.anchor,
            data = data
        )
    }
}
