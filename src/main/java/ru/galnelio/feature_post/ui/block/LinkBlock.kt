/*
 * Renders a link block by forwarding its link state and click handlers to LinkEmbed, where enabled
 * controls whether the embed reacts to clicks.
 */
package ru.galnelio.feature_post.ui.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.galnelio.core_common.compose.embed.LinkEmbed
import ru.galnelio.feature_post.ui.model.LinkBlockUi

@Composable
fun LinkBlock(
    modifier: Modifier,
    data: LinkBlockUi,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    onLongClick: () -> Unit = {}
) {
    LinkEmbed(
        modifier = modifier,
        state = data.link,
        embedClickable = enabled,
        onEmbedClick = onClick,
        onEmbedLongClick = onLongClick
    )
}
