/*
 * Registers AnalyticsSettingsImpl as the AnalyticsSettings implementation in Hilt's
 * SingletonComponent for every injection of that interface.
 */
package ru.galnelio.osnova.di.impl.analytics

import dagger.Binds
import dagger.Module
import ru.galnelio.feature_analytics_impl.settings.AnalyticsSettings

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
abstract class AutoBindAnalyticsSettingsImplSingletonModule private constructor() {

    @Binds
    abstract fun bindAnalyticsSettings(analyticsSettingsImpl: AnalyticsSettingsImpl): AnalyticsSettings
}
