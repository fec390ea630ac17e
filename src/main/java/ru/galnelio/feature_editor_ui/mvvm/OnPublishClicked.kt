/*
 * Publishes a new or loaded post, or otherwise updates it, then marks the config published and
 * navigates; failures emit an error action instead.
 */
package ru.galnelio.feature_editor_ui.mvvm

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_editor_ui.ktx.asErrorType
import ru.galnelio.feature_editor_ui.post.PostConfig

suspend fun EditorViewModel.onPublishClicked() {
    // New or loaded posts go through publishing; any other post goes through updating.
    val isPublish = isNewPost || isPostLoaded

    isPublishing.value = true
    isUpdating.value = true

    // getOrThrow turns a use-case failure into a failure of this chain, so it reaches onFailure.
    preparePost().mapCatching { model ->
        if (isPublish) {
            publishPostUseCase.execute(model).getOrThrow()
        } else {
            updatePostUseCase.execute(model).getOrThrow()
        }
    }.onSuccess { model ->
        val config = postEditor.configFlow().value as PostConfig
        val nextConfig = config.copy(isPublished = true)

        postEditor.updateConfig(nextConfig)

        if (isPublish) {
            val data = editorNavScreenDataProvider.getScreenData(model.id)

            getNavigationEventBus().navigate(data)
        } else {
            getNavigationEventBus().navigate(ScreenData.Back)
        }
    }.onFailure {
        val type = it.asErrorType()

        actionState.emit(EditorViewModel.Action.ShowError(type))
    }

    // Both flags are cleared after either outcome, since onSuccess and onFailure both fall through
    // to here.
    isUpdating.value = false
    isPublishing.value = false
}
