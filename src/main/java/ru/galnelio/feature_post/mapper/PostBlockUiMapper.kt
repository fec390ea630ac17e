/*
 * Turns each post block model into the UI state the post screen renders, with one branch per
 * BlockModel subtype in convert. Text fields go through parseText, which hands the string to
 * TextParser with link-styling metadata built from the theme's link color. Media, Telegram and
 * video blocks become lists of MediaItemState wrapped in MediaBlockUi, with URLs scaled through
 * Leonardo. Embedded posts go back through PostUiMapper, which is obtained lazily. Several
 * branches cast embed data to a specific AndropovModel.Data subtype, so those branches require
 * that subtype and throw ClassCastException on any other.
 */
package ru.galnelio.feature_post.mapper

import dagger.hilt.android.qualifiers.ApplicationContext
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
import ru.galnelio.core_utils.file.FileSourceStable
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.feature_post.R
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
 * PostUiMapper comes through Dagger Lazy, so it is created only on the first get() call, which
 * happens in the PostEmbed branch.
 */
class PostBlockUiMapper @Inject constructor(
    @ApplicationContext context: Context,
    val textParser: TextParser,
    val themeResourcesProvider: ThemeResourcesProvider,
    val postUiMapper : Lazy<PostUiMapper>
) : Mapper<BlockModel, BlockUi> {

    /**
     * Built once per mapper from the application context; it formats audio durations and Telegram
     * time-ago subtitles.
     */
    val dateHelper = DateHelper(context)

    /**
     * The Media branch keeps only items whose embed data is AndropovModel.Data.Media; any other
     * item is dropped. Images with type "gif" and movies get a Video media type, and other images
     * get Image. For example, three items of which one is not media give a MediaBlockUi with two
     * entries.
     */
    override fun convert(o: BlockModel): BlockUi = when (o) {
        is BlockModel.Audio -> {
            // The duration is converted to Long and formatted by dateHelper as seconds, so a value
            // of 125 is passed in as 125L.
            val duration = (o.data.embed.data as AndropovModel.Data.Audio).info.duration.toLong()
            AudioBlockUi(
                duration = duration.let(dateHelper::formatDurationSeconds),
                state = AudioBlockUi.State.Ready
            )
        }
        is BlockModel.Divider -> DividerBlockUi.instance
        is BlockModel.Header -> o.data.text.parseText().let(::HeaderBlockUi)
        is BlockModel.ListBlock -> o.data.run {
            // Only ordinals 0 and 1 are mapped; any other ordinal throws
            // NoWhenBranchMatchedException. Each list item is parsed separately into its own
            // AnnotatedString.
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
            when (val data = item.embed.data) {
                is AndropovModel.Data.Media -> MediaItemState(
                    id = data.uuid,
                    source = FileSourceStable(FileSource.External(Leonardo.defaultScaledUrl(data.uuid))),
                    mode = MediaItemState.Mode.Default(
                        type = when (data) {
                            is AndropovModel.Data.Media.Image -> when (data.type) {
                                "gif" -> MediaTypeState.Video()
                                else -> MediaTypeState.Image
                            }
                            is AndropovModel.Data.Media.Movie -> MediaTypeState.Video()
                            else -> MediaTypeState.Image
                        }
                    ),
                    substrate = Substrate.create(
                        width = data.width,
                        height = data.height,
                        colorHex = data.color
                    )
                )
                else -> null
            }
        }.let { ImmutableList.from(it) }.let { MediaBlockUi(it, false) }
        is BlockModel.Quiz -> QuizBlockUi(
            title = o.data.title,
            options = ImmutableList.from(o.data.options.map { option -> option.text })
        )
        is BlockModel.Person -> o.data.run {
            // The avatar is set only when the image yields an image URL; that URL is scaled to 700
            // and wrapped as an external source. Otherwise avatarSource is null.
            PersonBlockUi(
                title = title.parseText(),
                description = description.parseText(),
                avatarSource = image?.asImageUrl()?.let { Leonardo.scaledUrl(700, it) }?.toExternalSource()?.let(::FileSourceStable)
            )
        }
        is BlockModel.Quote -> QuoteBlockUi(
            primaryText = o.data.text.parseText(),
            secondaryText = o.data.subline.parseText()
        )
        is BlockModel.Telegram -> {
            // The embed must hold Telegram data; text, author, photos and videos are all read from
            // tgData.
            val tgData = (o.data.embed.data as AndropovModel.Data.Telegram).tgData
            val text = tgData.text
            val author = tgData.author
            val photos = tgData.photos
            val videos = tgData.videos

            // A blank parsed text gives null instead of an empty TextBlockUi, so no text block is
            // shown.
            val textUi = text.parseText()
                .takeUnless(AnnotatedString::isBlank)
                ?.let(::TextBlockUi)

            // Photos come first and videos after them, each item using its URL as both id and
            // source. Two photos and one video give three items in that order.
            val items = photos.map {
                MediaItemState(
                    id = it.leonardoUrl,
                    source = FileSourceStable(FileSource.External(it.leonardoUrl)),
                    mode = MediaItemState.Mode.Default(MediaTypeState.Image),
                    substrate = Substrate.Sizable(height = it.height, width = it.width)
                )
            } + videos.map {
                MediaItemState(
                    id = it.src,
                    source = FileSourceStable(FileSource.External(it.src)),
                    mode = MediaItemState.Mode.Default(MediaTypeState.Video()),
                    substrate = Substrate.Sizable(height = it.height, width = it.width)
                )
            }

            // The media block exists only when there is at least one photo or video; otherwise it
            // is null and is left out of the block list.
            val mediaUi = ImmutableList.from(items).let {
                MediaBlockUi(it, false)
            }.takeIf { items.isNotEmpty() }

            // The subtitle is a relative time with the back word added; a null result from
            // formatTimeAgo becomes an empty string.
            val header = SocialHeaderState(
                title = author.name,
                subtitle = dateHelper.formatTimeAgo(
                    mls = tgData.datetime,
                    isRelativeTime = true,
                    addBackWord = true
                ).orEmpty(),
                primaryImage = FileSourceStable(FileSource.External(author.avatarUrl))
            )

            // The blocks are text, then media, and missing parts are removed. A text-only post
            // gives one TextBlockUi, and a post with blank text and no media gives an empty list.
            TelegramBlockUi(
                headerState = header,
                blocks = ImmutableList.from(listOfNotNull(textUi, mediaUi))
            )
        }
        is BlockModel.Typography -> o.data.text.parseText().let(::TextBlockUi)
        is BlockModel.Spotify -> SpotifyBlockUi.instance
        is BlockModel.YaMusic -> YaMusicBlockUi.instance
        is BlockModel.Button -> o.data.text.let(::ButtonBlockUi)
        is BlockModel.Unsupported -> UnsupportedBlockUi
        is BlockModel.Video -> {
            // The video's thumbnail embed must itself hold Media data; its uuid, width and height
            // describe the single item.
            val media = (o.data.embed.data as AndropovModel.Data.Video).thumbnail.data as AndropovModel.Data.Media

            // A video block always yields exactly one item, typed as Video and sourced from the
            // thumbnail's scaled URL.
            ImmutableList.of(
                MediaItemState(
                    id = media.uuid,
                    source = FileSourceStable(FileSource.External(Leonardo.defaultScaledUrl(media.uuid))),
                    mode = MediaItemState.Mode.Default(MediaTypeState.Video()),
                    substrate = Substrate.Sizable(height = media.height, width = media.width)
                )
            ).let {
                MediaBlockUi(it, false)
            }
        }
        is BlockModel.Code -> CodeBlockUi(o.data.text)
        is BlockModel.Link -> LinkEmbedState(
            domainName = o.data.hostName,
            urlDescription = o.data.description,
            imageSource = o.data.image?.let { it.asImageUrl()?.let { url -> Leonardo.scaledUrl(700, url) }?.toExternalSource() }?.let(::FileSourceStable)
        ).let(::LinkBlockUi)
        is BlockModel.PostEmbed -> {
            // When the embedded post is null, postUi is null and EmbedBlockUi carries only postId;
            // PostUiMapper is resolved only when a post is present.
            val postUi = o.post?.let { postUiMapper.get().convert(it) }
            EmbedBlockUi(o.postId, postUi)
        }
    }

    /**
     * Builds the link metadata on every call, so the link color is read from
     * themeResourcesProvider each time; the other two arguments are fixed at 28 and false.
     */
    fun String.parseText(): AnnotatedString {
        val metadata = HtmlLinksMetadata(
            themeResourcesProvider.getThemeColor(R.color.link),
            28,
            false
        )
        // Parsing and styling are left to textParser, which returns the AnnotatedString used by
        // the headers, lists, quotes, persons, typography and Telegram text.
        return textParser.toAnnotatedString(this, metadata)
    }
}
