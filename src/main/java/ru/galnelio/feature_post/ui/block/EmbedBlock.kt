/*
 * Renders an embedded post inside a clipped, bordered card. When a post is present it is shown as
 * full PostContent; when the post is null, a fixed title text from a string resource is shown
 * instead. The enabled flag both gates clicks and is passed on as the video autoplay flag.
 */
package ru.galnelio.feature_post.ui.block

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.size.ContentSize
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.largeTitle
import ru.galnelio.feature_post.R
import ru.galnelio.feature_post.ui.PostContent
import ru.galnelio.feature_post.ui.model.EmbedBlockUi

@Composable
fun EmbedBlock(
    modifier: Modifier,
    state: EmbedBlockUi,
    enabled: Boolean = true,
    size: ContentSize = ContentSize.Compact,
    onClick: () -> Unit = {}
) {
    // Clip is applied before border and clickable so the ripple stays inside the 10 dp rounded
    // corners. With a null post the card is not clickable, even when enabled is true.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .border(1.dp, AppTheme.colorScheme.borderColor(), RoundedCornerShape(10.dp))
            .clickable(enabled = enabled && state.post != null, onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        if (state.post != null) {
            // isFilterBlocks is always true here, and size is forwarded as contentSize, which is
            // Compact by default.
            PostContent(
                modifier = Modifier,
                state = state.post,
                isFilterBlocks = true,
                isAutoplayVideo = enabled,
                contentSize = size
            )
        } else {
            // Shown when the embedded post is not available
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                text = stringResource(id = R.string.embed_post_blocked),
                color = AppTheme.colorScheme.text,
                style = largeTitle,
            )
        }
    }
}
