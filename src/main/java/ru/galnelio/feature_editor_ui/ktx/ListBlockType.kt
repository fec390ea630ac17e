/*
 * Two-way mapping of the list kinds UL and OL between editor block and block model, so a pair
 * round-trips unchanged.
 */
package ru.galnelio.feature_editor_ui.ktx

import ru.galnelio.core_model.post.block.BlockModel
import ru.galnelio.feature_editor_ui.post.block.ListBlock

fun ListBlock.Type.asModelType() = when (this) {
    ListBlock.Type.UL -> BlockModel.ListBlock.Type.UL
    ListBlock.Type.OL -> BlockModel.ListBlock.Type.OL
}

/**
 * Inverse of asModelType above.
 */
fun BlockModel.ListBlock.Type.asEditorType() = when (this) {
    BlockModel.ListBlock.Type.UL -> ListBlock.Type.UL
    BlockModel.ListBlock.Type.OL -> ListBlock.Type.OL
}
