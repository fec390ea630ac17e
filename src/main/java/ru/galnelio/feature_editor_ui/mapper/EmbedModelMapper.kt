/*
 * Turns a fully loaded embedded post from the editor model into the UI data shown for an embed
 * block: a header, then a list of child block UI models. convert builds the header from the
 * author, the subsite and the date, and then maps each inner block through toBlockUi. HTML text
 * passes through the injected TextParser with a link colour taken from the theme. Image URLs come
 * from Leonardo, either directly or through resolveImageUrl. Mapping throws an Exception for any
 * payload type the mapper cannot turn into an image or a block, and that aborts the whole
 * conversion.
 */
package ru.galnelio.feature_editor_ui.mapper

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import javax.inject.Inject
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.compose.substrate.Substrate
import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.core_model.editor.PostEditorModel
import ru.galnelio.core_model.post.block.BlockModel
import ru.galnelio.core_utils.context.ThemeResourcesProvider
import ru.galnelio.core_utils.datetime.DateHelper
import ru.galnelio.core_utils.file.FileSource
import ru.galnelio.core_utils.file.FileSourceStable
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.feature_editor_ui.post.block.EmbedBlock
import ru.galnelio.feature_post.ui.component.HeaderState
import ru.galnelio.feature_post.ui.component.SocialHeaderState
import ru.galnelio.feature_post.ui.component.media.MediaItemState
import ru.galnelio.feature_post.ui.component.media.MediaTypeState
import ru.galnelio.feature_post.ui.model.AudioBlockUi
import ru.galnelio.feature_post.ui.model.BlockUi
import ru.galnelio.feature_post.ui.model.ButtonBlockUi
import ru.galnelio.feature_post.ui.model.CodeBlockUi
import ru.galnelio.feature_post.ui.model.DividerBlockUi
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
import ru.galnelio.feature_post.ui.model.TitleBlockUi
import ru.galnelio.feature_post.ui.model.UnsupportedBlockUi
import ru.galnelio.feature_post.ui.model.YaMusicBlockUi
import ru.galnelio.feature_text_parser_api.TextParser
import ru.galnelio.feature_text_parser_api.model.HtmlLinksMetadata
import ru.galnelio.osnova.theme.R

/**
 * Implements Mapper from the Full embed data to EmbedBlock.Data. It keeps no state between calls
 * apart from the injected collaborators and one DateHelper.
 */
class EmbedModelMapper @Inject constructor(
    context: Context,
    private val textParser: TextParser,
    private val themeResourcesProvider: ThemeResourcesProvider
) : Mapper<PostEditorModel.BlockModel.EmbedBlockModel.Data.Full, EmbedBlock.Data> {
    /**
     * The DateHelper is built once per mapper from the injected Context. It formats the audio
     * durations, the Telegram dates and the embed header date.
     */
    private val dateHelper = DateHelper(context)

    /**
     * Every HTML field goes through this helper: header, list items, person name and description,
     * quote text and author, Telegram text, typography text and title.
     */
    private fun String.toAnnotatedString(): AnnotatedString {
        // Builds new link metadata on each call, so the A0 colour is read from the theme every
        // time a string is parsed.
        val linksMetadata = HtmlLinksMetadata(themeResourcesProvider.getColor(R.color.A0), false, false)
        return textParser.parseHtml(this, linksMetadata, false)
    }

    /**
     * An Image resolves to the URL of its own uuid. A Video resolves to the URL of its thumbnail,
     * and that thumbnail must be an Image, otherwise the cast throws ClassCastException. Person
     * photos, link images, the author avatar and the subsite badge all depend on this helper.
     */
    private fun AndropovModel.Data.resolveImageUrl() = when (this) {
        is AndropovModel.Data.Media.Image -> Leonardo.getUrl(uuid)
        is AndropovModel.Data.Video -> Leonardo.getUrl((thumbnail.data as AndropovModel.Data.Media.Image).uuid)
        is AndropovModel.Data.Audio,
        is AndropovModel.Data.Media.Movie,
        is AndropovModel.Data.Telegram,
        is AndropovModel.Data.Link,
        is AndropovModel.Data.UniversalBox -> {
            // Any other payload type stops the mapping here, so one unexpected avatar or link
            // image fails the whole convert call.
            throw Exception("Impossible to map ${this.javaClass} as image URL")
        }
    }

    /**
     * An exhaustive when over every BlockModel subtype, so a new subtype will not compile until it
     * gets a branch. The audio branch requires an Audio payload, turns its duration into a Long
     * and formats it, and always reports one source with a Ready state.
     */
    private fun BlockModel.toBlockUi(): BlockUi = when (this) {
        is BlockModel.AudioBlockModel -> AudioBlockUi(
            duration = data.audio.data.let { it as AndropovModel.Data.Audio }.info.duration.toLong()
                .let { dateHelper.formatDuration(it) },
            audioSourcesCount = 1,
            state = AudioBlockUi.State.Ready
        )

        is BlockModel.DividerBlockModel -> DividerBlockUi

        is BlockModel.HeaderBlockModel -> HeaderBlockUi(
            header = data.text.toAnnotatedString()
        )

        is BlockModel.ListBlockModel -> ListBlockUi(
            type = when (data.type) {
                // The when has no else branch, so each ListType needs its own mapping.
                BlockModel.ListBlockModel.ListType.OL -> ListBlockUi.Type.ORDERED
                BlockModel.ListBlockModel.ListType.UL -> ListBlockUi.Type.UNORDERED
            },
            children = ImmutableList.from(data.items.map { it.toAnnotatedString() })
        )

        is BlockModel.MediaBlockModel -> MediaBlockUi(
            children = ImmutableList.from(data.items.map { item ->
                val media = item.media.data.let { it as AndropovModel.Data.Media }
                // Each media item uses its uuid both as the id and as the source of the Leonardo
                // image URL, and its width and height as the aspect ratio. Every item must be
                // Media, otherwise the cast above throws.
                MediaItemState(
                    id = media.uuid,
                    imageSource = media.uuid
                        .let { Leonardo.getUrl(it) }
                        .let { FileSource.External(it) }
                        .let { FileSourceStable(it) },
                    ratio = Substrate.Sizable(media.width, media.height),
                    mode = MediaItemState.Mode.Default(
                        type = when (media) {
                            is AndropovModel.Data.Media.Image -> if (Leonardo.isVideo(media.type)) {
                                // An Image whose type Leonardo.isVideo flags is shown as a video
                                // with a null argument, the same as a Movie.
                                MediaTypeState.Video(null)
                            } else {
                                // Any other Image stays a plain image.
                                MediaTypeState.Image
                            }
                            is AndropovModel.Data.Media.Movie -> MediaTypeState.Video(null)
                        }
                    ),
                    caption = null
                )
            }),
            background = false
        )

        is BlockModel.Spotify -> SpotifyBlockUi

        is BlockModel.YaMusic -> YaMusicBlockUi

        is BlockModel.ButtonBlockModel -> ButtonBlockUi(
            title = data.title
        )

        is BlockModel.PersonBlockModel -> PersonBlockUi(
            params = data.description.toAnnotatedString(),
            name = data.name.toAnnotatedString(),
            photo = data.image?.data?.resolveImageUrl()?.let {
                // When the image, its data or the resolved URL is null, the photo is null and no
                // exception is thrown.
                FileSource.External(it).let { FileSourceStable(it) }
            },
            photoPlaceholder = null
        )

        is BlockModel.QuizBlockModel -> QuizBlockUi(
            title = data.title,
            children = ImmutableList.from(data.options.map { it.text })
        )

        is BlockModel.QuoteBlockModel -> QuoteBlockUi(
            quote = data.text.toAnnotatedString(),
            authors = data.author.toAnnotatedString()
        )

        is BlockModel.TelegramBlockModel -> TelegramBlockUi(
            header = data.telegram.data.let { it as AndropovModel.Data.Telegram }.let { telegram ->
                SocialHeaderState(
                    name = telegram.tgData.author.name,
                    icon = null,
                    subtitle = dateHelper.formatDate(telegram.tgData.date).orEmpty(),
                    avatar = telegram.tgData.author.avatar
                        .let { FileSource.External(it) }
                        .let { FileSourceStable(it) },
                    avatarPlaceholder = R.drawable.n1,
                    url = null
                )
            },
            children = ImmutableList.from(
                listOfNotNull(
                    data.telegram.data.let { it as AndropovModel.Data.Telegram }.let { telegram ->
                        telegram.tgData.text.toAnnotatedString().takeUnless { it.isBlank() }?.let {
                            // Text that parses to blank yields null, and listOfNotNull drops it.
                            // For example, a post with only two photos produces just one
                            // MediaBlockUi child, and a post with neither text nor media produces
                            // an empty children list.
                            TextBlockUi(it)
                        }
                    },
                    data.telegram.data.let { it as AndropovModel.Data.Telegram }.let { telegram ->
                        (telegram.tgData.photos.map {
                            // Photos come first in the combined media list. Each one uses its url
                            // as both the id and the image source, so two photos with the same url
                            // get the same id.
                            MediaItemState(
                                id = it.url,
                                imageSource = it.url
                                    .let { FileSource.External(it) }
                                    .let { FileSourceStable(it) },
                                ratio = Substrate.Sizable(it.width, it.height),
                                mode = MediaItemState.Mode.Default(MediaTypeState.Image),
                                caption = null
                            )
                        } + telegram.tgData.videos.map {
                            // Videos follow the photos and are built the same way, except that
                            // they are typed as video. If both lists are empty, takeIf yields null
                            // and the media block is left out.
                            MediaItemState(
                                id = it.url,
                                imageSource = it.url
                                    .let { FileSource.External(it) }
                                    .let { FileSourceStable(it) },
                                ratio = Substrate.Sizable(it.width, it.height),
                                mode = MediaItemState.Mode.Default(MediaTypeState.Video(null)),
                                caption = null
                            )
                        })
                            .takeIf { it.isNotEmpty() }
                            ?.let { MediaBlockUi(ImmutableList.from(it), false) }
                    }
                )
            )
        )

        is BlockModel.TypographyBlockModel -> TextBlockUi(
            text = data.text.toAnnotatedString()
        )

        is BlockModel.UnsupportedBlockModel -> UnsupportedBlockUi

        is BlockModel.VideoBlockModel -> MediaBlockUi(
            children = ImmutableList.of(
                arrayOf(
                    data.video.data.let { it as AndropovModel.Data.Video }.thumbnail.data.let {
                                // A video block always becomes a one-item MediaBlockUi built from
                                // the video's thumbnail. The thumbnail must be Media, otherwise
                                // this cast throws.
                                it as AndropovModel.Data.Media
                            }.let { media ->
                            MediaItemState(
                                id = media.uuid,
                                imageSource = media.uuid
                                    .let { Leonardo.getUrl(it) }
                                    .let { FileSource.External(it) }
                                    .let { FileSourceStable(it) },
                                ratio = Substrate.Sizable(media.width, media.height),
                                mode = MediaItemState.Mode.Default(MediaTypeState.Video(null)),
                                caption = null
                            )
                        }
                )
            ),
            background = false
        )

        is BlockModel.CodeBlockModel -> CodeBlockUi(
            text = data.text,
            isExpanded = false
        )

        is BlockModel.LinkBlockModel -> LinkBlockUi(
            title = data.link.title,
            domain = data.link.domain,
            image = data.link.image?.data?.resolveImageUrl()?.let { uri ->
                uri.let { FileSource.External(it) }
                    .let { FileSourceStable(it) }
            },
            imagePlaceholder = null
        )

        is BlockModel.EmbedBlockModel -> run {
            // A nested embed inside an embed is rejected rather than mapped recursively, and the
            // exception ends the whole convert call.
            val msg = "Impossible to map ${this.javaClass} to embed due to cycling dependency."
            // Wrapped in run so that this branch has the BlockUi-typed result the expression needs
            // while it only throws.
            throw Exception(msg)
        }
    }

    /**
     * Builds the header first and the children after it. Any exception thrown by resolveImageUrl
     * or toBlockUi passes straight to the caller, and no partial result is returned.
     */
    override fun convert(data: PostEditorModel.BlockModel.EmbedBlockModel.Data.Full): EmbedBlock.Data {
        // Keeps the embed's id, so the resulting Data shares its identity with the source model.
        return EmbedBlock.Data(
            id = data.id,
            header = HeaderState(
                user = data.author.name,
                // The subsite is shown only when it differs from the author
                community = data.subsite?.name.takeIf { data.author.id != data.subsite?.id },
                date = dateHelper.formatDate(data.date, true),
                label = null,
                avatar = data.author.avatar.data.resolveImageUrl().let {
                    // The author avatar is mandatory here: it must resolve through
                    // resolveImageUrl, otherwise the conversion throws.
                    it.let { FileSource.External(it) }.let { FileSourceStable(it) }
                },
                badge = data.subsite?.takeIf {
                    // The badge follows the same rule as the community name. With author id 5 and
                    // subsite id 7, both the community and the badge are set. With a subsite id of
                    // 5, both are null. With no subsite, the badge is null because takeIf runs
                    // only on a non-null subsite.
                    data.author.id != it.id
                }?.avatar?.data?.resolveImageUrl()?.let {
                    // A missing subsite avatar, or missing avatar data, gives a null badge instead
                    // of an exception.
                    it.let { FileSource.External(it) }.let { FileSourceStable(it) }
                },
                onClick = null
            ),
            children = (listOfNotNull(
                data.title.let { title ->
                    title.takeIf { it.isNotBlank() }?.let { TitleBlockUi(it.toAnnotatedString(), data.isTitleHighlighted) }
                }
            ) + data.blocks.map { it.toBlockUi() })
        )
    }
}
