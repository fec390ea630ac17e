/*
 * Translates post content blocks in both directions between the domain BlockModel hierarchy and
 * the editor's CommonBlock hierarchy, as a MapperRevert pair: convert builds the editor block and
 * revert rebuilds the domain block. Media, video and person images go through the injected
 * AndropovModelMapper, and embedded posts go through PostUiMapper. Telegram and audio payloads use
 * extension functions brought into scope with `with(...)`. The class itself keeps no mutable
 * state, so calls can happen in any order. Some data does not survive a round trip: null anchors
 * come back as "", embedded post contents are dropped, and media captions collapse into one.
 */
package ru.galnelio.feature_editor_ui.mapper

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import javax.inject.Inject
import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.core_model.post.block.BlockModel
import ru.galnelio.core_utils.mapper.MapperRevert
import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_editor_ui.post.block.AudioBlock
import ru.galnelio.feature_editor_ui.post.block.ButtonBlock
import ru.galnelio.feature_editor_ui.post.block.CodeBlock
import ru.galnelio.feature_editor_ui.post.block.CommonBlock
import ru.galnelio.feature_editor_ui.post.block.DividerBlock
import ru.galnelio.feature_editor_ui.post.block.EmbedBlock
import ru.galnelio.feature_editor_ui.post.block.HeaderBlock
import ru.galnelio.feature_editor_ui.post.block.LinkBlock
import ru.galnelio.feature_editor_ui.post.block.ListBlock
import ru.galnelio.feature_editor_ui.post.block.MediaBlock
import ru.galnelio.feature_editor_ui.post.block.MediaData
import ru.galnelio.feature_editor_ui.post.block.PersonBlock
import ru.galnelio.feature_editor_ui.post.block.QuizBlock
import ru.galnelio.feature_editor_ui.post.block.QuoteBlock
import ru.galnelio.feature_editor_ui.post.block.TelegramBlock
import ru.galnelio.feature_editor_ui.post.block.TypographyBlock
import ru.galnelio.feature_editor_ui.post.block.UnsupportedBlock
import ru.galnelio.feature_editor_ui.post.ktx.getMediaPath
import ru.galnelio.feature_post.mapper.PostUiMapper

/**
 * The application context is used only to load the localized button labels for the Spotify and
 * Yandex Music blocks. All other work is delegated to the injected mappers.
 */
class CommonBlockMapper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val andropovModelMapper: AndropovModelMapper,
    audioAndropovModelMapper: AudioAndropovModelMapper,
    telegramAndropovModelMapper: TelegramAndropovModelMapper,
    private val postUiMapper: PostUiMapper
) : MapperRevert<BlockModel, CommonBlock> {

    /**
     * There is no else branch, so the when must cover every BlockModel subtype, and a new subtype
     * will not compile until it gets a branch here. Most branches copy isHidden and replace a null
     * anchor with "", so anchor null becomes "" and reverts as "", not null. The embedded post is
     * converted only when present; revert keeps just its id.
     */
    override fun convert(data: BlockModel): CommonBlock = when (data) {
        is BlockModel.Link -> LinkBlock(
            anchor = data.anchor ?: "",
            isHidden = data.isHidden,
            data = data.data
        )

        is BlockModel.Code -> CodeBlock(
            text = data.data.text,
            lang = data.data.lang,
            anchor = data.anchor ?: "",
            isHidden = data.isHidden,
        )

        is BlockModel.PostEmbed -> EmbedBlock(
            anchor = data.anchor ?: "",
            isHidden = data.isHidden,
            data = EmbedBlock.Data(
                originalId = data.postId,
                post = data.post?.let(postUiMapper::convert)
            )
        )

        is BlockModel.Telegram -> TelegramBlock(
            anchor = data.anchor ?: "",
            isHidden = data.isHidden,
            description = data.data.title,
            data = with(TelegramAndropovModelMapper) { data.data.embed.toTelegramData() },
        )

        is BlockModel.Unsupported -> UnsupportedBlock(
            anchor = data.anchor ?: "",
            isHidden = data.isHidden,
            data = data.data,
            type = data.type.anchor
        )

        is BlockModel.Person -> PersonBlock(
            anchor = data.anchor ?: "",
            isHidden = data.isHidden,
            imageData = data.data.image?.let(andropovModelMapper::convert),
            title = data.data.title,
            description = data.data.description,
        )

        is BlockModel.Quiz -> QuizBlock(
            anchor = data.anchor ?: "",
            hash = data.data.hash,
            isHidden = data.isHidden,
            title = data.data.title,
            options = data.data.options.map {
                // Options keep their id and text, one to one and in order. An empty options list
                // gives a quiz with no options.
                QuizBlock.Option(
                    id = it.id,
                    text = it.text,
                )
            },
        )

        is BlockModel.Divider -> {
            // DEFAULT is the only divider type handled. Because this when is used as a value, a
            // new Divider.Type constant breaks compilation here and in revert until it is mapped.
            when (data.data.type) {
                BlockModel.Divider.Type.DEFAULT -> DividerBlock(
                    anchor = data.anchor ?: "",
                    isHidden = data.isHidden,
                    type = DividerBlock.Type.DEFAULT,
                )
            }
        }

        is BlockModel.ListBlock -> ListBlock(
            anchor = data.anchor ?: "",
            isHidden = data.isHidden,
            type = when (data.data.type) {
                // List types map by name, and revert uses the inverse table. The items are passed
                // through without change.
                BlockModel.ListBlock.Type.UL -> ListBlock.Type.UL
                BlockModel.ListBlock.Type.OL -> ListBlock.Type.OL
            },
            items = data.data.items
        )

        is BlockModel.Audio -> AudioBlock(
            anchor = data.anchor ?: "",
            isHidden = data.isHidden,
            data = with(AudioAndropovModelMapper) { data.data.embed.toAudioData() },
            state = AudioBlock.State.Ready
        )

        is BlockModel.Media -> MediaBlock(
            anchor = data.anchor ?: "",
            isHidden = data.isHidden,
            html = data.data.items.first().title,
            items = data.data.items.map {
                // The html argument above is evaluated first and reads items.first(), so an empty
                // item list throws NoSuchElementException before any item is mapped. Each embed is
                // converted once, and that one result supplies both the item's id, through
                // getMediaPath, and its data.
                val andropovData = andropovModelMapper.convert(it.embed)
                MediaBlock.Item(
                    id = andropovData.getMediaPath(),
                    data = andropovData,
                )
            },
        )

        is BlockModel.Video -> {
            // A video becomes a one-item MediaBlock that uses the video's title. Revert turns it
            // back into a Video only if that item's data is MediaData.Andropov.Video.
            val andropovData = andropovModelMapper.convert(data.data.embed)
            // The id is derived exactly as for Media items. A Video and a one-item Media with the
            // same embed therefore give the same item and differ only in where the caption came
            // from.
            MediaBlock(
                anchor = data.anchor ?: "",
                isHidden = data.isHidden,
                html = data.data.title,
                items = listOf(
                    MediaBlock.Item(
                        id = andropovData.getMediaPath(),
                        data = andropovData,
                    )
                ),
            )
        }

        is BlockModel.Spotify -> {
            // The Spotify and YaMusic branches differ only in the button label. The service value
            // is copied into the box because revert picks the domain type from it and never reads
            // the label back.
            val boxData = data.data.boxData
            ButtonBlock(
                data = ButtonBlock.Data.AndropovUniversalBox(
                    service = data.data.service,
                    id = boxData.id,
                    url = boxData.url,
                    src = boxData.src,
                    dataEncoded = boxData.dataEncoded,
                    type = boxData.type,
                ),
                text = context.getString(R.string.editor_button_spotify)
            )
        }
        is BlockModel.YaMusic -> {
            // Same mapping as Spotify, but with the Yandex Music label taken from the application
            // context's current resources.
            val boxData = data.data.boxData
            ButtonBlock(
                data = ButtonBlock.Data.AndropovUniversalBox(
                    service = data.data.service,
                    id = boxData.id,
                    url = boxData.url,
                    src = boxData.src,
                    dataEncoded = boxData.dataEncoded,
                    type = boxData.type,
                ),
                text = context.getString(R.string.editor_button_yamusic)
            )
        }
        is BlockModel.Button -> ButtonBlock(
            text = data.data.text,
            data = ButtonBlock.Data.Text(
                url = data.data.url,
                textColor = data.data.textColor,
                backgroundColor = data.data.backgroundColor
            )
        )
        is BlockModel.Header -> HeaderBlock(
            anchor = data.anchor ?: "",
            isHidden = data.isHidden,
            text = data.data.text,
            type = when (data.data.style) {
                // Header styles map one to one, H2 to H2 and H3 to H3; revert holds the inverse
                // table.
                BlockModel.Header.Type.H2 -> HeaderBlock.Type.H2
                BlockModel.Header.Type.H3 -> HeaderBlock.Type.H3
            },
        )
        is BlockModel.Quote -> QuoteBlock(
            anchor = data.anchor ?: "",
            isHidden = data.isHidden,
            html = data.data.text,
            summaryHtml = data.data.subline
        )
        is BlockModel.Typography -> TypographyBlock(
            anchor = data.anchor ?: "",
            isHidden = data.isHidden,
            html = data.data.text
        )
    }

    /**
     * There is no else branch here either, so every CommonBlock subtype must be covered. Each
     * domain block gets its BlockModel.Type explicitly, and a few names differ from the UI side:
     * TypographyBlock becomes Type.Text, DividerBlock becomes Type.Delimiter and EmbedBlock
     * becomes Type.Embed. Unsupported blocks rebuild their type from the anchor string that
     * convert stored in UnsupportedBlock.type.
     */
    override fun revert(block: CommonBlock): BlockModel = when (block) {
        is TypographyBlock -> BlockModel.Typography(
            type = BlockModel.Type.Text,
            isHidden = block.isHidden,
            anchor = block.anchor,
            data = BlockModel.Typography.Data(
                text = block.html
            )
        )
        is QuoteBlock -> BlockModel.Quote(
            type = BlockModel.Type.Quote,
            isHidden = block.isHidden,
            anchor = block.anchor,
            data = BlockModel.Quote.Data(
                text = block.html,
                subline = block.summaryHtml
            )
        )
        is HeaderBlock -> BlockModel.Header(
            type = BlockModel.Type.Header,
            isHidden = block.isHidden,
            anchor = block.anchor,
            data = BlockModel.Header.Data(
                text = block.text,
                style = when (block.type) {
                    HeaderBlock.Type.H2 -> BlockModel.Header.Type.H2
                    HeaderBlock.Type.H3 -> BlockModel.Header.Type.H3
                }
            )
        )
        is MediaBlock -> {
            val id = block.id
            val anchor = block.anchor
            val isHidden = block.isHidden
            val items = block.items

            // Only the first item's data type decides the result, and an empty item list throws
            // NoSuchElementException here. If the first item is MediaData.Andropov.Video, the
            // block becomes a Video built from that item alone and any further items are dropped;
            // for example, items [video, image] revert to a single Video. Otherwise every item,
            // later videos included, goes into a Media block.
            when (val firstMediaData = items.first().data) {
                is MediaData.Andropov.Video -> {
                    // The block caption becomes the video title, which mirrors convert's Video
                    // branch, so a converted Video returns with the same title and embed.
                    BlockModel.Video(
                        type = BlockModel.Type.Video,
                        isHidden = isHidden,
                        anchor = anchor,
                        data = BlockModel.Video.Data(
                            title = block.html,
                            embed = andropovModelMapper.revert(firstMediaData),
                        )
                    )
                }
                else -> {
                    // Item order is kept, and each item's MediaData is turned back into an embed
                    // through andropovModelMapper.revert.
                    BlockModel.Media(
                        type = BlockModel.Type.Media,
                        isHidden = isHidden,
                        anchor = anchor,
                        data = BlockModel.Media.ItemData(
                            items = items.map {
                                // Every item gets the block-level caption. Convert took it from
                                // the first media item, so titles ["a", "b"] come back as ["a",
                                // "a"].
                                BlockModel.Media.Data(
                                    title = block.html,
                                    embed = andropovModelMapper.revert(it.data)
                                )
                            }
                        )
                    )
                }
            }

        }
        is AudioBlock -> BlockModel.Audio(
            type = BlockModel.Type.Audio,
            isHidden = block.isHidden,
            anchor = block.anchor,
            data = BlockModel.Audio.Data(
                title = "",
                hash = "",
                embed = block.data.let {
                    // This cast throws ClassCastException for any audio data other than
                    // AndropovAudio. The title and hash fields above are written as "", and convert
                    // never reads them.
                    it as AudioBlock.Data.AndropovAudio
                    // The rebuilt model is always typed AUDIO and copies uuid, fileName, size and
                    // every Info field from the cast data. Convert reads this embed back with
                    // toAudioData.
                    AndropovModel(
                        type = AndropovModel.Type.AUDIO,
                        data = AndropovModel.Data.Audio(
                            uuid = it.uuid,
                            fileName = it.fileName,
                            size = it.size,
                            info = AndropovModel.Data.Audio.Info(
                                bitrate = it.info.bitrate,
                                duration = it.info.duration,
                                channel = it.info.channel,
                                framesCount = it.info.framesCount,
                                format = it.info.format,
                                listensCount = it.info.listensCount
                            )
                        )
                    )
                }
            )
        )
        is ListBlock -> BlockModel.ListBlock(
            type = BlockModel.Type.List,
            isHidden = block.isHidden,
            anchor = block.anchor,
            data = BlockModel.ListBlock.Data(
                type = when (block.type) {
                    // This is the inverse of convert's list type table. The branch order differs
                    // but has no effect.
                    ListBlock.Type.OL -> BlockModel.ListBlock.Type.OL
                    ListBlock.Type.UL -> BlockModel.ListBlock.Type.UL
                },
                items = block.items
            )
        )
        is DividerBlock -> when (block.type) {
            // The single DEFAULT divider type is rebuilt with BlockModel.Type.Delimiter, the
            // domain's type for a divider.
            DividerBlock.Type.DEFAULT -> BlockModel.Divider(
                type = BlockModel.Type.Delimiter,
                isHidden = block.isHidden,
                anchor = block.anchor,
                data = BlockModel.Divider.Data(
                    type = BlockModel.Divider.Type.DEFAULT
                )
            )
        }
        is QuizBlock -> BlockModel.Quiz(
            type = BlockModel.Type.Quiz,
            isHidden = block.isHidden,
            anchor = block.anchor,
            data = BlockModel.Quiz.Data(
                hash = block.hash,
                title = block.title,
                options = block.options.map {
                    // Options keep the same ids and texts in the same order, so convert followed
                    // by revert gives the original option values.
                    BlockModel.Quiz.Data.Option(
                        id = it.id,
                        text = it.text,
                    )
                },
            )
        )
        is PersonBlock -> BlockModel.Person(
            type = BlockModel.Type.Person,
            isHidden = block.isHidden,
            anchor = block.anchor,
            data = BlockModel.Person.Data(
                title = block.title,
                description = block.description,
                image = block.imageData?.let(andropovModelMapper::revert),
            )
        )
        is UnsupportedBlock -> BlockModel.Unsupported(
            type = BlockModel.Type.Unsupported(block.type),
            isHidden = block.isHidden,
            anchor = block.anchor,
            data = block.data
        )
        is TelegramBlock -> BlockModel.Telegram(
            type = BlockModel.Type.Telegram,
            isHidden = block.isHidden,
            anchor = block.anchor,
            data = BlockModel.Telegram.Data(
                embed = with(TelegramAndropovModelMapper) { block.data.toAndropovModel() },
                title = block.description,
            )
        )
        is EmbedBlock -> BlockModel.PostEmbed(
            type = BlockModel.Type.Embed,
            isHidden = block.isHidden,
            anchor = block.anchor,
            postId = block.data.originalId,
            post = null,
        )
        is CodeBlock -> BlockModel.Code(
            type = BlockModel.Type.Code,
            isHidden = block.isHidden,
            anchor = block.anchor,
            data = BlockModel.Code.Data(
                text = block.text,
                lang = block.lang,
            )
        )
        is LinkBlock -> BlockModel.Link(
            type = BlockModel.Type.Link,
            isHidden = block.isHidden,
            anchor = block.anchor,
            data = block.data,
        )
        is ButtonBlock -> {
            // The button's data subtype picks the domain type: a universal box becomes Spotify or
            // YaMusic, and Text data becomes Button. block.text is read back only for Text
            // buttons; for universal boxes the label is discarded because convert loads it again
            // from resources.
            when (val data = block.data) {
                is ButtonBlock.Data.AndropovUniversalBox -> {
                    // The service value alone chooses between Spotify and YaMusic. Both branches
                    // rebuild the same UniversalBox from the five box fields that convert copied
                    // out.
                    when (data.service) {
                        // src and url are passed by name, so their order, which differs from
                        // convert, does not matter.
                        AndropovModel.Data.UniversalBox.Service.SPOTIFY -> BlockModel.Spotify(
                            type = BlockModel.Type.Spotify,
                            isHidden = block.isHidden,
                            anchor = block.anchor,
                            data = AndropovModel.Data.UniversalBox(
                                service = data.service,
                                boxData = AndropovModel.Data.UniversalBox.BoxData(
                                    id = data.id,
                                    src = data.src,
                                    url = data.url,
                                    dataEncoded = data.dataEncoded,
                                    type = data.type,
                                )
                            )
                        )
                        // Type.YaMusic pairs with Service.YANDEX_MUSIC, and the box is rebuilt
                        // field by field as in the Spotify branch.
                        AndropovModel.Data.UniversalBox.Service.YANDEX_MUSIC -> BlockModel.YaMusic(
                            type = BlockModel.Type.YaMusic,
                            isHidden = block.isHidden,
                            anchor = block.anchor,
                            data = AndropovModel.Data.UniversalBox(
                                service = data.service,
                                boxData = AndropovModel.Data.UniversalBox.BoxData(
                                    id = data.id,
                                    src = data.src,
                                    url = data.url,
                                    dataEncoded = data.dataEncoded,
                                    type = data.type,
                                )
                            )
                        )
                    }
                }
                is ButtonBlock.Data.Text -> {
                    // The url and colors come from the Text data, while the label comes from the
                    // block itself, which convert filled from the domain button's text.
                    BlockModel.Button(
                        type = BlockModel.Type.Button,
                        isHidden = block.isHidden,
                        anchor = block.anchor,
                        data = BlockModel.Button.Data(
                            text = block.text,
                            url = data.url,
                            textColor = data.textColor,
                            backgroundColor = data.backgroundColor,
                        )
                    )
                }
            }
        }
    }
}
