/*
 * Turns a post model into the state of the post screen: a header and an ordered list of blocks.
 * The title's HTML goes through the text parser and the other blocks go through PostBlockUiMapper.
 * The header layout depends on whether the post sits in a topic other than its author's own. A
 * badge appears only when the badge memory cache can give its asset URL.
 */
package ru.galnelio.feature_post.mapper

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import javax.inject.Inject
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_model.andropov.asImageUrl
import ru.galnelio.core_model.post.PostModel
import ru.galnelio.core_model.post.block.BlockModel
import ru.galnelio.core_utils.common.ktx.toExternalSource
import ru.galnelio.core_utils.context.ThemeResourcesProvider
import ru.galnelio.core_utils.datetime.DateHelper
import ru.galnelio.core_utils.file.FileSource
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.feature_badges.delegate.ktx.getAssetUrl
import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache
import ru.galnelio.feature_post.R
import ru.galnelio.feature_post.ui.component.HeaderState
import ru.galnelio.feature_post.ui.model.PostUi
import ru.galnelio.feature_post.ui.model.TitleBlockUi
import ru.galnelio.feature_text_parser_api.TextParser
import ru.galnelio.feature_text_parser_api.model.HtmlLinksMetadata

class PostUiMapper @Inject constructor(
    @ApplicationContext context: Context,
    private val textParser: TextParser,
    private val themeResourcesProvider: ThemeResourcesProvider,
    private val postBlockUiMapper: PostBlockUiMapper,
    private val badgeAssetMemoryCache: BadgeAssetMemoryCache
) : Mapper<PostModel, PostUi> {

    /**
     * Built once per mapper from the application context and reused to format the date of every
     * converted post.
     */
    private val dateHelper = DateHelper(context)

    override fun convert(data: PostModel): PostUi {
        val parentPost = data.topic
        val user = data.user

        // Title
        val titleBlock = data.title.takeIf(String::isNotBlank)?.let {
            // A blank title yields no block at all; otherwise the HTML becomes styled text whose
            // links take the current theme's link colour.
            val annotatedString = textParser.toAnnotatedString(
                html = it,
                metadata = HtmlLinksMetadata(
                    themeResourcesProvider.getThemeColor(R.color.link),
                    24,
                    false
                )
            )
            TitleBlockUi(
                text = annotatedString,
                showVerificationBadge = data.isEditorial
            )
        }

        // Content
        val blocks = postBlockUiMapper.convertAll(data.blocks.filterIsInstance<BlockModel>())

        // True when the topic's id equals the author's id, so the post lives in the author's own
        // space; a post with no topic never counts as such.
        val isAuthor = parentPost != null && user.id == parentPost.id
        // The topic's avatar is scaled to 700 and kept only for someone else's topic; for example,
        // a post in the author's own topic gets null here, so the header falls back to the user
        // avatar.
        val mainPhoto = parentPost?.avatar
            ?.asImageUrl()
            ?.let { Leonardo.scaledUrl(700, it) }
            ?.let(String::toExternalSource)
            .takeUnless { isAuthor }
        val parentPostName = parentPost?.name.takeUnless { isAuthor }
        val date = dateHelper.formatSmartDate(data.date)

        // Null when the user has no badge id or the cache returns an empty URL.
        val userBadge = user.badgeId
            ?.let { badgeAssetMemoryCache.getAssetUrl(it) }
            ?.takeIf(String::isNotEmpty)
            ?.let(FileSource::External)
        val userAvatar = user.avatar
            .asImageUrl()
            .let(Leonardo::defaultScaledUrl)
            .let(String::toExternalSource)
        // In a blog of someone else the blog leads: its photo with the author's avatar in the
        // corner, its name as the title and the author's name under it.
        val headerState = HeaderState(
            title = parentPostName ?: user.name,
            subtitle = user.name.takeIf { parentPostName != null },
            subtitleRightText = date,
            titleRightIconSource = userBadge.takeIf { parentPostName == null },
            primaryImageSource = mainPhoto ?: userAvatar,
            secondaryImageSource = userAvatar.takeIf { mainPhoto != null }
        )

        // The title block, when present, always comes before the content blocks.
        return PostUi(
            headerState = headerState,
            blocks = ImmutableList.from(listOfNotNull(titleBlock) + blocks)
        )
    }
}
