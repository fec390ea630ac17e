/*
 * Telegram block with its own header and a list of `BlockUi`, so blocks can nest, including other
 * Telegram blocks.
 */
package ru.galnelio.feature_post.ui.model

import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.feature_post.ui.component.SocialHeaderState

data class TelegramBlockUi(
    val headerState: SocialHeaderState,
    val blocks: ImmutableList<BlockUi>
) : BlockUi
