/*
 * Submits a quiz vote through quizVoteUseCase, passing an empty string between the quiz id and the
 * result id.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase

internal suspend fun BookmarksViewModel.quizVote(quizId: Int, resultId: String, answers: String) {
    quizVoteUseCase.execute(QuizVoteUseCase.Params(quizId, "", resultId, answers))
}
