package ru.galnelio.feature_post.ui.model

import ru.galnelio.core_common.compose.embed.LinkEmbedState

/**
 * A link block: the link card's state.
 */
data class LinkBlockUi(
    val link: LinkEmbedState
) : BlockUi
