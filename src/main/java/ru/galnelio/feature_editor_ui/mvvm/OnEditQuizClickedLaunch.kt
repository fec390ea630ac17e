/*
 * Opens an existing quiz for editing: finds the QuizBlock by id, sends it as Edit through the quiz
 * cross-screen repository, then emits EditQuiz.
 */
package ru.galnelio.feature_editor_ui.mvvm

import ru.galnelio.feature_editor.Editor
import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel.Action
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.model.EditQuizScreenParam
import ru.galnelio.feature_editor_ui.post.block.QuizBlock

internal class OnEditQuizClickedLaunch(
    private val viewModel: EditorViewModel,
    private val blockId: String
) {
    suspend operator fun invoke() {
        val blocks = viewModel.postEditor.blocks
        // A failed lookup is logged and swallowed, so nothing is sent or emitted.
        runCatching {
            blocks.findBlock<QuizBlock>(blockId)
        }.onFailure { Editor::class.log().d(it) }.getOrNull()?.let {
            viewModel.quizCrossScreenRepository.send(EditQuizScreenParam.Edit(it))
            viewModel.actionState.emit(Action.EditQuiz)
        }
    }
}
