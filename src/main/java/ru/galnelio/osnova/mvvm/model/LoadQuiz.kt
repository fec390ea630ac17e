/*
 * Invokes the quiz load use case for one quiz id, with fixed other parameters.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase

internal suspend fun SubsiteEntriesModel.loadQuiz(quizId: String) {
    quizLoadUseCase(QuizLoadUseCase.Params(quizId, 0, ""))
}
