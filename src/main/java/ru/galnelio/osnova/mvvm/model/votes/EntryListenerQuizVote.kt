/*
 * Sends an answer to a quiz question through the quiz vote use case.
 */
package ru.galnelio.osnova.mvvm.model.votes

import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase

suspend fun ProfileVotesModel.voteQuiz(quizId: Int, question: String, answer: String) {
    quizVoteUseCase.execute(QuizVoteUseCase.Params(quizId, "", question, answer))
}
