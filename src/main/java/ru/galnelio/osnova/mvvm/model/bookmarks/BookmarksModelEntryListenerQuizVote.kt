/*
 * Submits one quiz answer through the model's quiz-vote use case. It forwards the quiz id, answer
 * id and answer hash given at construction.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import kotlinx.coroutines.CoroutineScope
import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase

class BookmarksModelEntryListenerQuizVote(
    private val model: BookmarksModel,
    private val quizId: Int,
    private val answerId: String,
    private val answerHash: String
) {
    suspend fun invoke(scope: CoroutineScope) {
        // The use case's return value is dropped, so this method gives no feedback on success or
        // failure.
        model.quizVoteUseCase.execute(
            QuizVoteUseCase.Params(
                id = quizId,
                entrySubsite = "",
                answerId = answerId,
                answerHash = answerHash,
            )
        )
    }
}
