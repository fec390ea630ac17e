package ru.galnelio.feature_comment.model

import androidx.compose.ui.text.AnnotatedString
import ru.galnelio.core_common.compose.embed.LinkEmbedState
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.compose.media.MediaItemState
import ru.galnelio.feature_post.ui.component.HeaderState

/**
 * A comment ready to show: author header, parsed text, its media and its link cards.
 */
data class CommentUi(
    val id: Long,
    val headerState: HeaderState,
    val text: AnnotatedString,
    val media: ImmutableList<MediaItemState>,
    val linkEmbed: ImmutableList<LinkEmbedState>,
)
