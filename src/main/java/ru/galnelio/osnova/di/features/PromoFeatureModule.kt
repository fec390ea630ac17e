/*
 * Bridges the promo feature's own Dagger component into the Hilt graph. A single PromoComponent is
 * created from the context, preferences, flavor configuration and Json. BoosterService is taken
 * from that component, and the singleton Booster combines it with the app scope, the preferences
 * and BoosterSettings.
 */
package ru.galnelio.osnova.di.features

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.feature_promo.Booster
import ru.galnelio.feature_promo_impl.BoosterImpl
import ru.galnelio.feature_promo_impl.BoosterService
import ru.galnelio.feature_promo_impl.BoosterSettings
import ru.galnelio.feature_promo_impl.di.DaggerPromoComponent
import ru.galnelio.feature_promo_impl.di.PromoComponent
import ru.galnelio.feature_storage_preferences.PreferenceStorage

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
object PromoFeatureModule {

    /**
     * Scoped so the promo component is built only once for the whole app.
     */
    @Provides
    @Singleton
    fun providePromoComponent(
        @ApplicationContext context: Context,
        storage: PreferenceStorage,
        flavorConfiguration: FlavorConfiguration,
        json: Json
    ): PromoComponent =
        DaggerPromoComponent.factory().create(context, storage, flavorConfiguration, json)

    /**
     * Unscoped: each request calls getBoosterService() again, so whether the same service comes
     * back depends on the promo component's own scoping.
     */
    @Provides
    fun provideBoosterService(component: PromoComponent): BoosterService = component.getBoosterService()

    @Provides
    @Singleton
    fun provideBooster(
        boosterService: BoosterService,
        scope: CoroutineScope,
        storage: PreferenceStorage,
        boosterSettings: BoosterSettings
    ): Booster  =
        BoosterImpl(boosterService, scope, storage, boosterSettings)
}
