/*
 * Provides the beta onboarding API, built over the shared preference storage.
 */
package ru.galnelio.osnova.di

import dagger.Module
import dagger.Provides
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.feature_beta.BetaApi
import ru.galnelio.feature_beta.BetaApiDeps
import ru.galnelio.feature_beta_impl.BetaApiImpl
import ru.galnelio.feature_storage_preferences.PreferenceStorage

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
object BetaOnboardingModule {
    /**
     * Unscoped, so each injection builds a new BetaApiImpl. Deps gets the storage wrapper and
     * false, passed by position.
     */
    @Provides
    fun provideBetaOnboardingApi(
        preferenceStorage: PreferenceStorage,
        flavorConfiguration: FlavorConfiguration
    ): BetaApi = BetaApiImpl(
        BetaApi.Deps(
            object : BetaApiDeps {
                override val storage: PreferenceStorage = preferenceStorage
            },
            false
        )
    )
}
