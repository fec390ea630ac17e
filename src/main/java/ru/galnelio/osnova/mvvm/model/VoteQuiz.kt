/*
 * Sends a quiz vote through the vote use case with id, answer and token, keeping the second
 * parameter fixed.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase

internal suspend fun SubsiteEntriesModel.voteQuiz(id: Int, answer: String, token: String) {
    quizVoteUseCase(QuizVoteUseCase.Params(id, "", answer, token))
}
