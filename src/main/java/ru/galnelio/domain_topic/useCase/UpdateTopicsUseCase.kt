/*
 * Refreshes all topics through the concrete topic repository, running on whatever dispatcher the
 * caller passes in.
 */
package ru.galnelio.domain_topic.useCase

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.data_topic.TopicRepositoryImpl
import ru.galnelio.domain_topic.TopicRepository
import ru.galnelio.osnova.usecase.UseCase

class UpdateTopicsUseCase(
    private val repository: TopicRepository,
    mainDispatcher: CoroutineDispatcher
) : UseCase<Unit, Unit>(mainDispatcher) {
    override suspend fun execute(param: Unit) {
        // Throws ClassCastException unless the repository is a TopicRepositoryImpl.
        val repositoryImpl = repository as TopicRepositoryImpl
        repositoryImpl.refreshAllTopics()
    }
}
