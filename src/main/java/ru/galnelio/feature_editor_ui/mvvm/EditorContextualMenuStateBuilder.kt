/*
 * Builds the editor's contextual menu state: the link preview and NSFW blur flags are copied from
 * the post config, and the poll deletion flag is passed through unchanged.
 */
package ru.galnelio.feature_editor_ui.mvvm

import ru.galnelio.feature_editor_ui.mvvm.model.EditorContextualMenuState
import ru.galnelio.feature_editor_ui.post.PostConfig

internal class EditorContextualMenuStateBuilder {

    suspend fun buildMenuState(
        fileConfig: PostConfig,
        isPollBlockDeleted: Boolean,
    ): EditorContextualMenuState {
        return EditorContextualMenuState(
            isLinkPreviewEnabled = fileConfig.isLinkPreviewEnabled,
            isNsfwBlurEnabled = fileConfig.isNsfwBlurEnabled,
            isPollBlockDeleted = isPollBlockDeleted
        )
    }
}
