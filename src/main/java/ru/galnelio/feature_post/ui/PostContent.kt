/*
 * Draws a post as a single column: the header, then every block in order with its precomputed
 * padding, then a closing gap unless the post ends in media.
 */
package ru.galnelio.feature_post.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.size.ContentSize
import ru.galnelio.feature_post.ui.component.Header
import ru.galnelio.feature_post.ui.block.RenderBlock
import ru.galnelio.feature_post.ui.block.rememberBlockPadding
import ru.galnelio.feature_post.ui.model.MediaBlockUi
import ru.galnelio.feature_post.ui.model.PostUi

@Composable
fun PostContent(
    modifier: Modifier = Modifier,
    state: PostUi,
    isFilterBlocks: Boolean,
    isAutoplayVideo: Boolean,
    contentSize: ContentSize
) {
    val blocks = state.blocks

    // The paddings from rememberBlockPadding are read by the same index as blocks.items, so there
    // must be exactly one padding entry per block.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header gets 16dp on the top and sides but only 8dp below, so it sits closer to the
        // content than to the edges.
        Header(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 8.dp
            ),
            state = state.headerState
        )

        // Рассчитываем паддинги
        val paddings = rememberBlockPadding(blocks)

        // Отрисовываем элементы
        blocks.items.forEachIndexed { index, item ->
            item.RenderBlock(
                paddingValues = paddings.items[index],
                extendedSpoilerAnimation = isAutoplayVideo,
                spoilerVisibility = isFilterBlocks,
            )
        }

        // Добавляем небольшой отступ в конце поста
        if (blocks.items.last() !is MediaBlockUi) {
            // A trailing media block ends the post without the extra 12dp gap, and any other last
            // block gets it.
            Spacer(Modifier.size(12.dp))
        }
    }
}
