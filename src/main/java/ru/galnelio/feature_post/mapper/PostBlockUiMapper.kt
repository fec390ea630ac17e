package ru.galnelio.feature_post.mapper

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import dagger.Lazy
import javax.inject.Inject
import ru.galnelio.core_common.compose.embed.LinkEmbedState
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.compose.media.MediaItemState
import ru.galnelio.core_common.compose.media.MediaTypeState
import ru.galnelio.core_common.compose.substrate.Substrate
import ru.galnelio.core_common.compose.substrate.create
import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.core_model.andropov.asImageUrl
import ru.galnelio.core_model.post.block.BlockModel
import ru.galnelio.core_utils.common.ktx.toExternalSource
import ru.galnelio.core_utils.context.ThemeResourcesProvider
import ru.galnelio.core_utils.datetime.DateHelper
import ru.galnelio.core_utils.file.FileSource
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.feature_post.ui.component.SocialHeaderState
import ru.galnelio.feature_post.ui.model.AudioBlockUi
import ru.galnelio.feature_post.ui.model.BlockUi
import ru.galnelio.feature_post.ui.model.ButtonBlockUi
import ru.galnelio.feature_post.ui.model.CodeBlockUi
import ru.galnelio.feature_post.ui.model.DividerBlockUi
import ru.galnelio.feature_post.ui.model.EmbedBlockUi
import ru.galnelio.feature_post.ui.model.HeaderBlockUi
import ru.galnelio.feature_post.ui.model.LinkBlockUi
import ru.galnelio.feature_post.ui.model.ListBlockUi
import ru.galnelio.feature_post.ui.model.MediaBlockUi
import ru.galnelio.feature_post.ui.model.PersonBlockUi
import ru.galnelio.feature_post.ui.model.QuizBlockUi
import ru.galnelio.feature_post.ui.model.QuoteBlockUi
import ru.galnelio.feature_post.ui.model.SpotifyBlockUi
import ru.galnelio.feature_post.ui.model.TelegramBlockUi
import ru.galnelio.feature_post.ui.model.TextBlockUi
import ru.galnelio.feature_post.ui.model.UnsupportedBlockUi
import ru.galnelio.feature_post.ui.model.YaMusicBlockUi
import ru.galnelio.feature_text_parser_api.TextParser
import ru.galnelio.feature_text_parser_api.model.HtmlLinksMetadata

/**
 * PostUiMapper is Lazy and is resolved only when a PostEmbed block actually carries a post.
 */
class PostBlockUiMapper @Inject constructor(
    context: Context,
    val textParser: TextParser,
    val themeResourcesProvider: ThemeResourcesProvider,
    val postUiMapper : Lazy<PostUiMapper>
) : Mapper<BlockModel, BlockUi> {

    val dateHelper = DateHelper(context)

    /**
     * This when has no else branch, so every BlockModel subtype needs a branch here. In Media
     * blocks, items whose payload is not Media are dropped, and gif images are shown as video.
     */
    override fun convert(o: BlockModel): BlockUi = when (o) {
        is BlockModel.Audio -> {
            // The casts in this method assume the andropov payload matches the block type. Any
            // other payload throws ClassCastException and fails the whole conversion.
            val duration = (o.data.andropov.data as AndropovModel.Data.Audio).audioInfo.duration.toLong()
            AudioBlockUi(
                duration = duration.let(dateHelper::formatDuration),
                state = AudioBlockUi.State.Ready
            )
        }
        is BlockModel.Divider -> DividerBlockUi
        is BlockModel.Header -> o.data.text.parseText().let(::HeaderBlockUi)
        is BlockModel.ListBlock -> o.data.run {
            ListBlockUi(
                // Model list type by ordinal: 0 is unordered, 1 is ordered
                type = when (type.ordinal) {
                    0 -> ListBlockUi.Type.UNORDERED
                    1 -> ListBlockUi.Type.ORDERED
                    else -> throw NoWhenBranchMatchedException()
                },
                items = ImmutableList.from(items.map { it.parseText() })
            )
        }
        is BlockModel.Media -> o.data.items.mapNotNull { item ->
            when (val data = item.andropov.data) {
                is AndropovModel.Data.Media -> MediaItemState(
                    id = data.id(),
                    fileSource = FileSource.External(Leonardo.defaultScaledUrl(data.id())),
                    mode = MediaItemState.Mode.Default(
                        mediaType = when (data) {
                            is AndropovModel.Data.Media.Image -> when (data.format) {
                                "gif" -> MediaTypeState.Video()
                                else -> MediaTypeState.Image
                            }
                            is AndropovModel.Data.Media.Movie -> MediaTypeState.Video()
                        }
                    ),
                    substrate = Substrate.create(
                        width = data.width(),
                        height = data.height(),
                        type = data.contentType()
                    )
                )
                else -> null
            }
        }.let { ImmutableList.from(it) }.let { MediaBlockUi(items = it, isInline = false) }
        is BlockModel.Quiz -> QuizBlockUi(
            title = o.data.title,
            options = ImmutableList.from(o.data.options.map { option -> option.text })
        )
        is BlockModel.Person -> o.data.run {
            // The avatar is scaled to 700. It stays null when absent or when asImageUrl yields
            // null.
            PersonBlockUi(
                name = title.parseText(),
                description = description.parseText(),
                avatar = avatar?.asImageUrl()?.let { Leonardo.scaledUrl(700, it) }?.toExternalSource()
            )
        }
        is BlockModel.Quote -> QuoteBlockUi(
            quote = o.data.primaryText.parseText(),
            author = o.data.secondaryText.parseText()
        )
        is BlockModel.Telegram -> {
            val tgData = (o.data.andropov.data as AndropovModel.Data.Telegram).tgData
            val text = tgData.text
            val author = tgData.author
            val photos = tgData.photos
            val videos = tgData.videos

            // Blank text produces no text block, so a media-only message shows just its media.
            val textUi = text.parseText()
                .takeUnless(AnnotatedString::isBlank)
                ?.let(::TextBlockUi)

            // Photos always come before videos. Each URL doubles as the item id, so repeated URLs
            // give repeated ids.
            val items = photos.map {
                MediaItemState(
                    id = it.url,
                    fileSource = FileSource.External(it.url),
                    mode = MediaItemState.Mode.Default(MediaTypeState.Image),
                    substrate = Substrate.Sizable(it.width, it.height)
                )
            } + videos.map {
                MediaItemState(
                    id = it.url,
                    fileSource = FileSource.External(it.url),
                    mode = MediaItemState.Mode.Default(MediaTypeState.Video()),
                    substrate = Substrate.Sizable(it.width, it.height)
                )
            }

            // With no photos and no videos the media block is left out. If the text is blank as
            // well, the block holds only the header.
            val mediaUi = ImmutableList.from(items).let {
                MediaBlockUi(items = it, isInline = false)
            }.takeIf { items.isNotEmpty() }

            // A null formatted date becomes an empty details line rather than null.
            val header = SocialHeaderState(
                name = author.name,
                details = dateHelper.format(
                    time = tgData.publishedAt,
                    formatted = true,
                    relative = true
                ).orEmpty(),
                avatar = FileSource.External(author.avatarUrl)
            )

            // The text block always comes first, then the media block. Null entries are skipped.
            TelegramBlockUi(
                header = header,
                blocks = ImmutableList.from(listOfNotNull(textUi, mediaUi))
            )
        }
        is BlockModel.Typography -> o.data.text.parseText().let(::TextBlockUi)
        is BlockModel.Spotify -> SpotifyBlockUi
        is BlockModel.YaMusic -> YaMusicBlockUi
        is BlockModel.Button -> o.data.text.let(::ButtonBlockUi)
        is BlockModel.Unsupported -> UnsupportedBlockUi
        is BlockModel.Video -> {
            // The video payload must wrap Media, or the cast throws. The result is always a
            // single-item, non-inline media block.
            val media = (o.data.andropov.data as AndropovModel.Data.Video).media.data as AndropovModel.Data.Media

            ImmutableList.of(
                MediaItemState(
                    id = media.id(),
                    fileSource = FileSource.External(Leonardo.defaultScaledUrl(media.id())),
                    mode = MediaItemState.Mode.Default(MediaTypeState.Video()),
                    substrate = Substrate.Sizable(media.width(), media.height())
                )
            ).let {
                MediaBlockUi(items = it, isInline = false)
            }
        }
        is BlockModel.Code -> CodeBlockUi(o.data.code)
        is BlockModel.Link -> LinkEmbedState(
            domain = o.data.domain,
            description = o.data.description,
            icon = o.data.image?.let { it.asImageUrl()?.let { url -> Leonardo.scaledUrl(700, url) }?.toExternalSource() }
        ).let(::LinkBlockUi)
        is BlockModel.PostEmbed -> {
            // With no embedded post, postUi is null and only postId is carried.
            val postUi = o.post?.let { postUiMapper.get().convert(it) }
            EmbedBlockUi(o.postId, postUi)
        }
    }

    /**
     * Builds new metadata on every call, so the link colour is read from the theme each time text
     * is parsed.
     */
    fun String.parseText(): AnnotatedString {
        val metadata = HtmlLinksMetadata(
            linkColor = themeResourcesProvider.getThemeColor(2131100913),
            codeBackgroundRadius = 28,
            silentLinksColor = false
        )
        return textParser.toAnnotatedString(this, metadata)
    }
}
