/*
 * Loads a quiz by id through quizLoadUseCase, passing a fixed zero and an empty string as the
 * other parameters.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase

internal suspend fun BookmarksViewModel.quizLoad(quizId: String) {
    quizLoadUseCase.execute(QuizLoadUseCase.Params(quizId, 0, ""))
}
