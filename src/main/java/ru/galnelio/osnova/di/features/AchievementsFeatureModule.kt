/*
 * Wires the achievements data layer. The nested Binds interface maps the local and remote
 * data-source interfaces to their implementations. The repository provider then combines those
 * sources with the model, database and view-data mappers, the user's local data source and Json.
 * Because the module includes Binds, installing it brings both data-source bindings along. Nothing
 * here is scoped, so each injection of AchievementsRepository gets a new
 * AchievementsRepositoryImpl.
 */
package ru.galnelio.osnova.di.features

import ru.galnelio.osnova.datasource.achievements.AchievementsRemoteDataSourceImpl
import ru.galnelio.osnova.datasource.achievements.AchievementsLocalDataSourceImpl
import dagger.Module
import dagger.Provides

import kotlinx.serialization.json.Json

import ru.galnelio.data_achievements.AchievementsRepositoryImpl
import ru.galnelio.data_achievements.mapper.db.AchievementDbMapper
import ru.galnelio.data_achievements.mapper.model.AchievementsModelMapper
import ru.galnelio.data_achievements.mapper.model.UserAchievementsModelMapper
import ru.galnelio.domain_achievements.AchievementsRepository
import ru.galnelio.osnova.datasource.achievements.AchievementsLocalDataSource
import ru.galnelio.osnova.datasource.achievements.AchievementsRemoteDataSource
import ru.galnelio.osnova.datasource.user.UserLocalDataSource
import ru.galnelio.osnova.mapper.achievements.AchievementViewDataDbMapper
import ru.galnelio.osnova.mapper.achievements.UserAchievementsDbMapper

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module(includes = [AchievementsFeatureModule.Binds::class])
class AchievementsFeatureModule {
    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
    @Module
    interface Binds {
        @dagger.Binds
        fun bindAchievementsLocalDataSource(impl: AchievementsLocalDataSourceImpl): AchievementsLocalDataSource

        @dagger.Binds
        fun bindAchievementsRemoteDataSource(impl: AchievementsRemoteDataSourceImpl): AchievementsRemoteDataSource
    }

    @Provides
    fun provideAchievementsRepository(
        achievementsRemoteDataSource: AchievementsRemoteDataSource,
        achievementsLocalDataSource: AchievementsLocalDataSource,
        achievementsModelMapper: AchievementsModelMapper,
        userAchievementsModelMapper: UserAchievementsModelMapper,
        userLocalDataSource: UserLocalDataSource,
        achievementDbMapper: AchievementDbMapper,
        userAchievementsDbMapper: UserAchievementsDbMapper,
        json: Json,
        achievementViewDataDbMapper: AchievementViewDataDbMapper
    ): AchievementsRepository {
        // Arguments are passed by position, so their order must follow the
        // AchievementsRepositoryImpl constructor.
        return AchievementsRepositoryImpl(
            achievementsRemoteDataSource,
            achievementsLocalDataSource,
            achievementsModelMapper,
            userAchievementsModelMapper,
            userLocalDataSource,
            achievementDbMapper,
            userAchievementsDbMapper,
            json,
            achievementViewDataDbMapper
        )
    }
}
