/*
 * Quiz editor input: Edit supplies the QuizBlock to change, and Create starts a new quiz.
 */
package ru.galnelio.feature_editor_ui.mvvm.editQuiz.model

import ru.galnelio.feature_editor_ui.post.block.QuizBlock

internal sealed interface EditQuizScreenParam {
    data class Edit(val quiz: QuizBlock) : EditQuizScreenParam
    data object Create : EditQuizScreenParam
}
