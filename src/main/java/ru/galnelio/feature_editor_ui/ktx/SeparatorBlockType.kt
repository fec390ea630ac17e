/*
 * Maps the divider type both ways between editor block and block model.
 */
package ru.galnelio.feature_editor_ui.ktx

import ru.galnelio.core_model.post.block.BlockModel
import ru.galnelio.feature_editor_ui.post.block.DividerBlock

fun DividerBlock.Type.asModelType() = when (this) {
    DividerBlock.Type.DEFAULT -> BlockModel.Divider.Type.DEFAULT
}

/**
 * Inverse of asModelType; DEFAULT round-trips to itself.
 */
fun BlockModel.Divider.Type.asEditorType() = when (this) {
    BlockModel.Divider.Type.DEFAULT -> DividerBlock.Type.DEFAULT
}
