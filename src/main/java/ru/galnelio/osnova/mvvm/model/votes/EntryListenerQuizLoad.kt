/*
 * Loads a quiz by id through the quiz load use case.
 */
package ru.galnelio.osnova.mvvm.model.votes

import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase

suspend fun ProfileVotesModel.loadQuiz(quizId: String) {
    quizLoadUseCase.execute(QuizLoadUseCase.Params(quizId, 0, ""))
}
