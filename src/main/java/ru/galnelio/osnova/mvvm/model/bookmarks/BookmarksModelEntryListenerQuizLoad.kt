/*
 * Loads one quiz through the model's quiz-load use case. The quiz is identified only by the id
 * given at construction, and the use case's result is not read here.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import kotlinx.coroutines.CoroutineScope
import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase

class BookmarksModelEntryListenerQuizLoad(private val model: BookmarksModel, private val quizId: String) {
    suspend fun invoke(scope: CoroutineScope) {
        model.quizLoadUseCase.execute(
            QuizLoadUseCase.Params(
                id = quizId,
                entryId = 0,
                entrySubsite = "",
            )
        )
    }
}
