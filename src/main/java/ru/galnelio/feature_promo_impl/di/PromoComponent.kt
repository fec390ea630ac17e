package ru.galnelio.feature_promo_impl.di

import android.content.Context

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

import kotlinx.serialization.json.Json

import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.feature_promo_impl.BoosterService
import ru.galnelio.feature_storage_preferences.PreferenceStorage

/**
 * Singleton bindings are cached per component instance, not per process. The booster's own
 * network stack lives here, apart from the app's graph; the app passes in what PromoModule needs.
 */
@Singleton
@Component(modules = [PromoModule::class])
interface PromoComponent {

    fun getBoosterService(): BoosterService

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance context: Context,
            @BindsInstance storage: PreferenceStorage,
            @BindsInstance flavorConfiguration: FlavorConfiguration,
            @BindsInstance json: Json,
        ): PromoComponent
    }
}
