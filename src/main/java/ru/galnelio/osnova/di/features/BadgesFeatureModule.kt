/*
 * Wires the badges feature into the application graph. Data flows from the network methods and the
 * badges DAO through BadgeRepository, which the single-badge, all-badges and update use cases
 * wrap. BadgesDelegate combines the two read use cases, the change use case and BadgeSettings for
 * callers. Changing a badge bypasses the repository and uses API, Auth and SubsitesRepo instead.
 * Only the asset memory cache is scoped, so it keeps one repository and scope for the app's
 * lifetime, while other injection points receive fresh repositories.
 */
package ru.galnelio.osnova.di.features

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

import ru.galnelio.feature_badges.delegate.BadgesDelegate
import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache
import ru.galnelio.feature_badges_impl.BadgeSettings
import ru.galnelio.feature_badges_impl.delegate.BadgesDelegateImpl
import ru.galnelio.feature_badges_impl.memoryCache.BadgeAssetMemoryCacheImpl
import ru.galnelio.feature_badges_impl.repository.BadgeRepository
import ru.galnelio.feature_badges_impl.usecase.ChangeBadgeUseCase
import ru.galnelio.feature_badges_impl.usecase.GetBadgeUseCase
import ru.galnelio.feature_badges_impl.usecase.GetBadgesUseCase
import ru.galnelio.feature_badges_impl.usecase.UpdateBadgesUseCase
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.di.impl.badges.BadgeRepositoryImpl
import ru.galnelio.osnova.di.impl.badges.BadgeSettingsImpl
import ru.galnelio.osnova.di.impl.badges.ChangeBadgeUseCaseImpl
import ru.galnelio.osnova.mapper.BadgeDbMapper
import ru.galnelio.osnova.mapper.BadgeModelMapper
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.methods.OsnovaMethodsV2
import ru.galnelio.osnova.storage.SubsitesRepo

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
class BadgesFeatureModule {
    @Provides
    @Singleton
    fun provideBadgeAssetMemoryCache(
        badgeRepository: BadgeRepository,
        coroutineScope: CoroutineScope
    ): BadgeAssetMemoryCache {
        return BadgeAssetMemoryCacheImpl(badgeRepository, coroutineScope)
    }

    @Provides
    fun provideBadgeSettings(
        auth: Auth
    ): BadgeSettings {
        return BadgeSettingsImpl(auth)
    }

    /**
     * Reads badgesDao from the whole AppDatabase rather than injecting BadgesDao; both come from
     * the same singleton database. The arguments are reordered to match BadgeRepositoryImpl:
     * mappers first, then the DAO and the network methods.
     */
    @Provides
    fun provideBadgeRepository(
        appDatabase: AppDatabase,
        badgeDbMapper: BadgeDbMapper,
        badgeModelMapper: BadgeModelMapper,
        methods: OsnovaMethodsV2.Methods
    ): BadgeRepository {
        return BadgeRepositoryImpl(
            badgeDbMapper,
            badgeModelMapper,
            appDatabase.badgesDao,
            methods
        )
    }

    /**
     * UpdateBadgesUseCase is not part of the delegate; it is provided below as a binding of its
     * own.
     */
    @Provides
    fun provideBadgesDelegate(
        getBadgesUseCase: GetBadgesUseCase,
        changeBadgeUseCase: ChangeBadgeUseCase,
        getBadgeUseCase: GetBadgeUseCase,
        badgeSettings: BadgeSettings
    ): BadgesDelegate {
        return BadgesDelegateImpl(
            getBadgesUseCase,
            changeBadgeUseCase,
            getBadgeUseCase,
            badgeSettings
        )
    }

    /**
     * Returns ChangeBadgeUseCaseImpl under the ChangeBadgeUseCase type that BadgesDelegateImpl
     * receives, so the delegate gets the implementation built on API, Auth and SubsitesRepo.
     */
    @Provides
    fun provideChangeBadgeUseCase(
        coroutineDispatcher: CoroutineDispatcher,
        api: API,
        auth: Auth,
        subsitesRepo: SubsitesRepo
    ): ChangeBadgeUseCase {
        return ChangeBadgeUseCaseImpl(
            coroutineDispatcher,
            api,
            auth,
            subsitesRepo
        )
    }

    /**
     * Single-badge and all-badges reads share the same dispatcher binding. Each gets its own
     * unscoped BadgeRepository.
     */
    @Provides
    fun provideGetBadgeUseCase(
        coroutineDispatcher: CoroutineDispatcher,
        badgesRepository: BadgeRepository
    ): GetBadgeUseCase = GetBadgeUseCase(
        coroutineDispatcher,
        badgesRepository
    )

    @Provides
    fun provideGetBadgesUseCase(
        coroutineDispatcher: CoroutineDispatcher,
        badgesRepository: BadgeRepository
    ): GetBadgesUseCase {
        return GetBadgesUseCase(
            coroutineDispatcher,
            badgesRepository
        )
    }

    @Provides
    fun provideUpdateBadgesUseCase(
        coroutineDispatcher: CoroutineDispatcher,
        badgeRepository: BadgeRepository
    ): UpdateBadgesUseCase {
        return UpdateBadgesUseCase(
            coroutineDispatcher,
            badgeRepository
        )
    }
}
