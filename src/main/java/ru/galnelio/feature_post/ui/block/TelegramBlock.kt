/*
 * Draws a Telegram post as a rounded, bordered, clickable card. A social-media header comes first,
 * then each nested block renders with the padding at its own index, and a bottom spacer is added
 * unless the last block is media. The paddings come from rememberBlockPadding over the same
 * blocks, so the two lists must stay aligned by index.
 */
package ru.galnelio.feature_post.ui.block

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.galnelio.core_theme.AppTheme
import ru.galnelio.feature_post.ui.component.socialMediaHeader
import ru.galnelio.feature_post.ui.model.MediaBlockUi
import ru.galnelio.feature_post.ui.model.TelegramBlockUi

@Composable
internal fun TelegramBlock(
    modifier: Modifier = Modifier,
    state: TelegramBlockUi,
    enabled: Boolean = true,
    onClick: () -> Unit = { }
) {
    val blocks = state.blocks

    // The clip comes before background, border and clickable, so the fill and the press ripple
    // stay inside the 10dp corners. enabled switches off click handling without changing how the
    // card looks.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(Color(AppTheme.colors.getCardBackground().toULong()))
            .border(1.dp, AppTheme.colors.borderColor(), RoundedCornerShape(10.dp))
            .clickable(enabled = enabled, onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header carries its own 16dp top and side padding and 8dp below. The blocks that
        // follow get their spacing only from the paddings list.
        socialMediaHeader(
            Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp, top = 16.dp),
            state.headerState
        )

        // paddings.items is read at each block's index, so it needs at least as many entries as
        // blocks.items.
        val paddings = rememberBlockPadding(blocks)
        blocks.items.forEachIndexed { index, block ->
            block.RenderBlock(
                spoilerVisibility = false,
                paddingValues = paddings.items[index],
                extendedSpoilerAnimation = true
            )
        }
        // Media blocks already end flush with the card, other blocks need bottom spacing
        if (blocks.last() !is MediaBlockUi) {
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
