package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase

/**
 * Loads the quiz with the given id
 */
suspend fun DiscoveryFeedViewModel.quizLoad(quizId: String) {
    // Only the quiz id comes from the caller; entryId is always 0 and tag is empty.
    quizLoadUseCase(QuizLoadUseCase.Params(hash = quizId, entryId = 0, entryTag = ""))
}
