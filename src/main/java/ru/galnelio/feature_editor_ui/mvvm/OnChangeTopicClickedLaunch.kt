/*
 * Asks the UI to change the topic, passing the topic id currently held in the post editor's
 * config.
 */
package ru.galnelio.feature_editor_ui.mvvm

import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel.Action

internal class OnChangeTopicClickedLaunch(
    private val viewModel: EditorViewModel
) {
    suspend operator fun invoke() {
        viewModel.actionState.emit(Action.ChangeTopic(viewModel.postEditor.postConfig.value.topicId))
    }
}
