/*
 * Converts a comment model into UI state for display. The header gets the author name, a
 * smart-formatted date, an optional badge asset URL and a scaled avatar. The HTML text is parsed
 * into an annotated string using the theme's link color. The comment's embed list is walked twice,
 * once for media items and once for link previews, and each result keeps the embeds' order.
 */
package ru.galnelio.feature_comment.mapper

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import javax.inject.Inject
import ru.galnelio.core_common.compose.embed.LinkEmbedState
import ru.galnelio.core_common.compose.list.toImmutableList
import ru.galnelio.core_common.compose.media.MediaItemState
import ru.galnelio.core_common.compose.media.MediaTypeState
import ru.galnelio.core_common.compose.substrate.asSizableColorfulOrSizable
import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.core_model.andropov.asImageUrl
import ru.galnelio.core_model.comment.CommentModel
import ru.galnelio.core_utils.common.ktx.toExternalSource
import ru.galnelio.core_utils.context.ThemeResourcesProvider
import ru.galnelio.core_utils.datetime.DateHelper
import ru.galnelio.core_utils.file.FileSource
import ru.galnelio.core_utils.file.FileSourceStable
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.dtf.R
import ru.galnelio.feature_badges.delegate.ktx.getAssetUrl
import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache
import ru.galnelio.feature_comment.model.CommentUi
import ru.galnelio.feature_post.ui.component.HeaderState
import ru.galnelio.feature_text_parser_api.TextParser
import ru.galnelio.feature_text_parser_api.model.HtmlLinksMetadata

class CommentUiMapper @Inject constructor(
    @ApplicationContext context: Context,
    private val textParser: TextParser,
    private val themeResourcesProvider: ThemeResourcesProvider,
    private val badgeAssetMemoryCache: BadgeAssetMemoryCache
) : Mapper<CommentModel, CommentUi> {
    /**
     * Built once per mapper from the application context and reused for every conversion.
     */
    private val dateHelper = DateHelper(context)

    override fun convert(data: CommentModel): CommentUi = with(data) {
        val headerState = HeaderState(
            author.name,
            null,
            dateHelper.formatSmartDate(date),
            author.badgeId?.let { id ->
                badgeAssetMemoryCache.getAssetUrl(id).takeIf(String::isNotEmpty)?.let { FileSource.External(it) }
            },
            Leonardo.defaultScaledUrl(author.avatar.asImageUrl()).toExternalSource(),
            null
        )
        // On the right-hand side, text is still the model's HTML property, because the local val
        // is only in scope after its declaration.
        val text = textParser.toAnnotatedString(
            html = text,
            // link color resource
            metadata = HtmlLinksMetadata(themeResourcesProvider.getThemeColor(R.color.link), 24, false)
        )
        // Embeds whose data is not a Media subtype are dropped. For each kept media item, both the
        // id and the scaled URL come from the uuid.
        val media = media.mapNotNull { embed ->
            val data = embed.data as? AndropovModel.Data.Media ?: return@mapNotNull null

            return@mapNotNull MediaItemState(
                id = data.uuid,
                source = FileSourceStable(FileSource.External(Leonardo.defaultScaledUrl(
                    data.uuid
                ))),
                substrate = asSizableColorfulOrSizable(
                    data.width,
                    data.height,
                    data.color
                ),
                mode = MediaItemState.Mode.Default(
                    type = when (data) {
                        is AndropovModel.Data.Media.Image -> {
                            // An Image whose type is "gif" is shown as video. A Movie is also
                            // video, and any other media subtype falls back to Image.
                            if (data.type == "gif") MediaTypeState.Video() else MediaTypeState.Image
                        }
                        is AndropovModel.Data.Media.Movie -> MediaTypeState.Video()
                        else -> MediaTypeState.Image
                    }
                ),
            )
        }.toImmutableList()
        // The code uses data.media because the local media now holds the mapped list. Inside the
        // lambda, data is shadowed by the embed's link data.
        val links = data.media.mapNotNull { embed ->
            val data = embed.data as? AndropovModel.Data.Link ?: return@mapNotNull null

            return@mapNotNull LinkEmbedState(
                domainName = data.hostName,
                urlDescription = data.description,
                imageSource = data.image?.asImageUrl()
                    ?.let { Leonardo.scaledUrl(700, it)?.toExternalSource() }?.let(::FileSourceStable)
            )
        }.toImmutableList()

        return@with CommentUi(
            id = id,
            headerState = headerState,
            text = text,
            media = media,
            linkEmbed = links
        )
    }
}
