/*
 * Complete post model: one header state plus its content blocks, kept in order in an
 * `ImmutableList`.
 */
package ru.galnelio.feature_post.ui.model

import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.feature_post.ui.component.HeaderState

data class PostUi(
    val headerState: HeaderState,
    val blocks: ImmutableList<BlockUi>
)
