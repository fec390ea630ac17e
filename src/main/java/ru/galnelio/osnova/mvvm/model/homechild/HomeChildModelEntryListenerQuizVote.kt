/*
 * Sends a quiz vote through quizVoteUseCase and does nothing with what it returns.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase

internal suspend fun HomeChildModel.quizVote(quizId: Int, linkId: String, voteToken: String) {
    // The fixed string goes second, between quizId and linkId, so the argument order must be kept.
    val params = QuizVoteUseCase.Params(quizId, "", linkId, voteToken)
    quizVoteUseCase(params)
}
