/*
 * Lays out one comment from a ready CommentUi as a vertical stack. The header, text and link
 * embeds are padded in by 16 dp, while the media runs edge to edge. The composable keeps no state.
 * Each media click is passed up together with the item clicked, and media stays disabled unless
 * the caller sets mediaEnabled.
 */
@file:JvmName("CommentContentKt")

package ru.galnelio.feature_comment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import ru.galnelio.core_common.compose.embed.LinkEmbed
import ru.galnelio.core_common.compose.media.MediaItemContent
import ru.galnelio.core_common.compose.media.MediaItemState
import ru.galnelio.core_common.compose.substrate.SubstrateView
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.feature_comment.model.CommentUi
import ru.galnelio.feature_post.ui.component.Header

/**
 * Draws the header, the text, the link embeds and then the media items in one column.
 */
@Composable
fun CommentContent(
    modifier: Modifier = Modifier,
    comment: CommentUi,
    mediaEnabled: Boolean = false,
    onMediaClicked: (MediaItemState) -> Unit = {},
    onMediaCancelClicked: (MediaItemState) -> Unit = {},
) {
    // The list is read once, so the loop and the spacer check below both see the same list.
    val linkEmbeds = comment.linkEmbed.items
    Column(modifier = modifier) {
        Header(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            state = comment.headerState
        )
        Text(
            text = comment.text,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = AppTheme.colors.textPrimary,
            style = mediumTitle
        )
        // A nested column with 4 dp gaps between the link embeds.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Embeds are drawn in list order. With none, this column draws nothing but still takes
            // part in the layout.
            for (linkEmbed in linkEmbeds) {
                LinkEmbed(state = linkEmbed)
            }
            // A 12 dp gap appears only when there is at least one embed.
            if (linkEmbeds.isNotEmpty()) {
                Spacer(modifier = Modifier.size(12.dp))
            }
        }
        // The media column, again with 4 dp between items.
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // This column has no horizontal padding, unlike the text and embeds above, so each
            // media item spans the full width.
            for (mediaItemState in comment.media.items) {
                SubstrateView(substrate = mediaItemState.substrate) {
                    // Crop fills the item's bounds and cuts off whatever overflows. Each click
                    // lambda captures its own mediaItemState, so the callbacks receive the exact
                    // item that was tapped.
                    MediaItemContent(
                        modifier = Modifier,
                        state = mediaItemState,
                        contentScale = ContentScale.Crop,
                        enabled = mediaEnabled,
                        onItemClicked = { onMediaClicked(mediaItemState) },
                        onCancelClicked = { onMediaCancelClicked(mediaItemState) }
                    )
                }
            }
        }
    }
}
