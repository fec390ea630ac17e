/*
 * Submits a quiz vote through quizVoteUseCase, passing answer, poll and choice through unchanged
 * and fixing the second parameter.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase

internal suspend fun BookmarkReactionsViewModel.quizVoteAction(answerId: Int, pollId: String, choice: String) {
    val params = QuizVoteUseCase.Params(answerId, "", pollId, choice)
    quizVoteUseCase(params)
}
