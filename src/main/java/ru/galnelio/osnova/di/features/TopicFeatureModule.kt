/*
 * Wires the topic feature into the singleton component. The nested BindsModule maps the topic data
 * source and repository interfaces to their implementations, and provideUpdateTopicsUseCase builds
 * the use case from that repository and the injected CoroutineDispatcher.
 */
package ru.galnelio.osnova.di.features

import ru.galnelio.osnova.datasource.topic.EditorTopicRemoteDataSource
import ru.galnelio.osnova.datasource.topic.TopicLocalDataSource
import ru.galnelio.data_topic.TopicRepositoryImpl
import ru.galnelio.osnova.datasource.topic.EditorTopicRemoteDataSourceImpl
import ru.galnelio.osnova.datasource.topic.TopicLocalDataSourceImpl
import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.domain_topic.TopicRepository
import ru.galnelio.domain_topic.useCase.UpdateTopicsUseCase

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module(includes = [TopicFeatureModule.BindsModule::class])
object TopicFeatureModule {

    @Provides
    fun provideUpdateTopicsUseCase(
        topicRepository: TopicRepository,
        coroutineDispatcher: CoroutineDispatcher
    ): UpdateTopicsUseCase {
        // Unscoped, so each injection gets a new use case.
        return UpdateTopicsUseCase(topicRepository, coroutineDispatcher)
    }

    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
    @Module
    interface BindsModule {
        @dagger.Binds
        fun bindTopicLocalDataSource(impl: TopicLocalDataSourceImpl): TopicLocalDataSource

        @dagger.Binds
        fun bindEditorTopicRemoteDataSource(impl: EditorTopicRemoteDataSourceImpl): EditorTopicRemoteDataSource

        @dagger.Binds
        fun bindTopicRepository(impl: TopicRepositoryImpl): TopicRepository
    }
}
