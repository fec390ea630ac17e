/*
 * Runs quizLoadUseCase for the quiz id, with the other two parameters fixed; its result is not
 * used.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase

internal suspend fun HomeChildModel.quizLoad(quizId: String) {
    val params = QuizLoadUseCase.Params(quizId, 0, "")
    quizLoadUseCase(params)
}
