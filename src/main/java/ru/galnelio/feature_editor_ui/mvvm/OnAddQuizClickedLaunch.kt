/*
 * Starts quiz creation: sends the Create parameter through the quiz cross-screen repository, then
 * emits EditQuiz so the UI opens the quiz editor.
 */
package ru.galnelio.feature_editor_ui.mvvm

import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel.Action
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.model.EditQuizScreenParam

internal class OnAddQuizClickedLaunch(
    private val viewModel: EditorViewModel
) {
    suspend operator fun invoke() {
        viewModel.quizCrossScreenRepository.send(EditQuizScreenParam.Create)
        viewModel.actionState.emit(Action.EditQuiz)
    }
}
