package ru.galnelio.osnova.di.features

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.domain_topic.TopicRepository
import ru.galnelio.domain_topic.useCase.UpdateTopicsUseCase

/**
 * This is a Kotlin object module, so Dagger calls its providers without creating a module
 * instance.
 */
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module(includes = [TopicFeatureModule.BindsModule::class])
object TopicFeatureModule {

    /**
     * Unscoped, so every injection point gets its own use case.
     */
    @Provides
    fun provideUpdateTopicsUseCase(
        topicRepository: TopicRepository,
        coroutineDispatcher: CoroutineDispatcher
    ): UpdateTopicsUseCase {
        return UpdateTopicsUseCase(topicRepository, coroutineDispatcher)
    }

    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
    @Module
    interface BindsModule { }
}
