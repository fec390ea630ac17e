package ru.galnelio.feature_post.ui.block

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.feature_post.ui.model.BlockUi
import ru.galnelio.feature_post.ui.model.DividerBlockUi
import ru.galnelio.feature_post.ui.model.ListBlockUi
import ru.galnelio.feature_post.ui.model.MediaBlockUi
import ru.galnelio.feature_post.ui.model.TextBlockUi
import ru.galnelio.feature_post.ui.model.TitleBlockUi

/**
 * Returns one padding per block, in list order, from each block's type and the type of the block
 * before it. The result is remembered by the sequence of block types, since padding depends on
 * types alone. Bottom is always 0: the gap between blocks comes from the next block's top.
 */
@Composable
fun rememberBlockPadding(list: List<BlockUi>): ImmutableList<PaddingValues> {
    val key = list.joinToString { it::class.java.name }
    return remember(key) {
        ImmutableList(list.mapIndexed { index, item ->
            val prev = list.getOrNull(index - 1)
            val top = when {
                // The first block, and any block after a title, starts flush.
                prev == null || prev is TitleBlockUi -> 0
                // Text: 4 after a divider, 12 after any other block.
                item is TextBlockUi -> if (prev is DividerBlockUi) 4 else 12
                // Divider: 4 after text, 12 after anything else, another divider included.
                item is DividerBlockUi -> if (prev is TextBlockUi) 4 else 12
                // Every other block: 12 after a divider, 20 after anything else.
                else -> if (prev is DividerBlockUi) 12 else 20
            }
            // Media and list blocks span the full width.
            val horizontal = if (item is MediaBlockUi || item is ListBlockUi) 0 else 16
            PaddingValues(start = horizontal.dp, top = top.dp, end = horizontal.dp, bottom = 0.dp)
        })
    }
}
