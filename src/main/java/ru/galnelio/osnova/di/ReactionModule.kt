/*
 * Wires the reaction feature. The data sources and the delegate are bound to their
 * implementations, and the repository combines both sources with four model mappers. The use cases
 * and an in-memory asset cache sit on top of the repository. Only the cache is a singleton; the
 * repository and use cases are rebuilt per injection, so the cache keeps the repository instance
 * it was first built with.
 */
package ru.galnelio.osnova.di

import ru.galnelio.osnova.di.impl.reaction.ReactionDelegateImpl
import ru.galnelio.feature_reaction.delegate.ReactionDelegate
import ru.galnelio.osnova.datasource.reaction.ReactionRemoteDataSourceImpl
import ru.galnelio.osnova.datasource.reaction.ReactionLocalDataSourceImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import ru.galnelio.data_reaction.ReactionAssetMemoryCacheImpl
import ru.galnelio.data_reaction.ReactionRepositoryImpl
import ru.galnelio.data_reaction.mapper.DonatedReactionModelMapper
import ru.galnelio.data_reaction.mapper.ReactionAssetModelMapper
import ru.galnelio.data_reaction.mapper.ReactionCounterModelMapper
import ru.galnelio.data_reaction.mapper.UserReactionModelMapper
import ru.galnelio.domain_reaction.ReactionAssetMemoryCache
import ru.galnelio.domain_reaction.ReactionRepository
import ru.galnelio.domain_reaction.usecase.GetDonatedReactionsUseCase
import ru.galnelio.domain_reaction.usecase.GetUserReactionsUseCase
import ru.galnelio.domain_reaction.usecase.UpdateReactionsUseCase
import ru.galnelio.osnova.datasource.reaction.ReactionLocalDataSource
import ru.galnelio.osnova.datasource.reaction.ReactionRemoteDataSource

/**
 * includes pulls the nested Binds module into this one, so its interface bindings come with it.
 */
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module(includes = [ReactionModule.Binds::class])
class ReactionModule {
    /**
     * Each use case here is unscoped and wraps whatever repository instance it receives.
     */
    @Provides
    fun provideGetDonatedReactionsUseCase(
        reactionRepository: ReactionRepository
    ): GetDonatedReactionsUseCase = GetDonatedReactionsUseCase(reactionRepository)

    @Provides
    fun provideGetUserReactionsUseCase(
        reactionRepository: ReactionRepository
    ): GetUserReactionsUseCase = GetUserReactionsUseCase(reactionRepository)

    /**
     * The cache is created once and reused. It is handed the unqualified application scope, which
     * runs on the IO dispatcher with a SupervisorJob.
     */
    @Singleton
    @Provides
    fun provideReactionAssetMemoryCache(
        reactionRepository: ReactionRepository,
        coroutineScope: CoroutineScope
    ): ReactionAssetMemoryCache {
        return ReactionAssetMemoryCacheImpl(reactionRepository, coroutineScope)
    }

    /**
     * Arguments go by position, so their order must follow ReactionRepositoryImpl's constructor:
     * remote source, local source, then the asset, counter, user and donated mappers.
     */
    @Provides
    fun provideReactionRepository(
        reactionRemoteDataSource: ReactionRemoteDataSource,
        reactionLocalDataSource: ReactionLocalDataSource,
        reactionAssetModelMapper: ReactionAssetModelMapper,
        reactionCounterModelMapper: ReactionCounterModelMapper,
        userReactionModelMapper: UserReactionModelMapper,
        donatedReactionModelMapper: DonatedReactionModelMapper
    ): ReactionRepository {
        return ReactionRepositoryImpl(
            reactionRemoteDataSource,
            reactionLocalDataSource,
            reactionAssetModelMapper,
            reactionCounterModelMapper,
            userReactionModelMapper,
            donatedReactionModelMapper
        )
    }

    @Provides
    fun provideUpdateReactionsUseCase(
        reactionRepository: ReactionRepository
    ): UpdateReactionsUseCase = UpdateReactionsUseCase(reactionRepository)

    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
    @Module
    interface Binds {
        @dagger.Binds
        fun bindReactionLocalDataSource(impl: ReactionLocalDataSourceImpl): ReactionLocalDataSource

        @dagger.Binds
        fun bindReactionRemoteDataSource(impl: ReactionRemoteDataSourceImpl): ReactionRemoteDataSource

        @dagger.Binds
        fun bindReactionDelegate(impl: ReactionDelegateImpl): ReactionDelegate
    }
}
