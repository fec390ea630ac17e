/*
 * Translates header levels one-to-one between the editor block, the stored block model and the UI
 * block, keeping H2 and H3 aligned.
 */
package ru.galnelio.feature_editor_ui.ktx

import ru.galnelio.core_model.post.block.BlockModel
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockUi
import ru.galnelio.feature_editor_ui.post.block.HeaderBlock

/**
 * Each when is exhaustive over the enum, so adding a level forces every mapper here to be updated.
 */
fun HeaderBlock.Type.asModelType() = when (this) {
    HeaderBlock.Type.H2 -> BlockModel.Header.Type.H2
    HeaderBlock.Type.H3 -> BlockModel.Header.Type.H3
}

fun BlockModel.Header.Type.asEditorType() = when (this) {
    BlockModel.Header.Type.H2 -> HeaderBlock.Type.H2
    BlockModel.Header.Type.H3 -> HeaderBlock.Type.H3
}

fun HeaderBlock.Type.asUiType() = when (this) {
    HeaderBlock.Type.H2 -> EditorBlockUi.Text.Header.Type.H2
    HeaderBlock.Type.H3 -> EditorBlockUi.Text.Header.Type.H3
}
