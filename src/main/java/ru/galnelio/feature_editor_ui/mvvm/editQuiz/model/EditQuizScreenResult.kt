/*
 * Quiz editor result: Create and Update return the whole QuizBlock, while Remove returns just the
 * quiz's String id, in the same shape as the button results.
 */
package ru.galnelio.feature_editor_ui.mvvm.editQuiz.model

import ru.galnelio.feature_editor_ui.post.block.QuizBlock

internal sealed interface EditQuizScreenResult {
    data class Create(val quiz: QuizBlock) : EditQuizScreenResult
    data class Update(val quiz: QuizBlock) : EditQuizScreenResult
    data class Remove(val quizId: String) : EditQuizScreenResult
}
