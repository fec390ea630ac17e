/*
 * Loads a quiz by id through quizLoadUseCase with two fixed parameters.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase

/**
 * Действия с опросами и тестами
 */

internal suspend fun BookmarkReactionsViewModel.quizLoadAction(quizId: String) {
    val params = QuizLoadUseCase.Params(quizId, 0, "")
    // Any result the use case returns is ignored here.
    quizLoadUseCase(params)
}
