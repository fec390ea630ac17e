/*
 * Creates the statistics feature's Dagger component from three app-graph dependencies: system bar
 * settings, the blog statistics use case and the screen-time delegate. They are wrapped in a
 * StatisticsModule, which the generated builder needs before build() can succeed.
 */
package ru.galnelio.osnova.di.features

import dagger.Module
import dagger.Provides

import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.domain_statistics.usecase.GetBlogStatisticsUseCase
import ru.galnelio.feature_analytics.delegate.ScreenTimeSpentDelegate
import ru.galnelio.feature_statistics.di.DaggerStatisticsComponent
import ru.galnelio.feature_statistics.di.StatisticsComponent
import ru.galnelio.feature_statistics.di.StatisticsModule

@Module
class StatisticsFeatureModule {

    @Provides
    fun provideStatisticsComponent(
        systemBarSettings: SystemBarSettings,
        getBlogStatisticsUseCase: GetBlogStatisticsUseCase,
        screenTimeSpentDelegate: ScreenTimeSpentDelegate
    ): StatisticsComponent {
        // The provider is unscoped, so each injection of StatisticsComponent builds a new
        // component.
        return DaggerStatisticsComponent
            .builder()
            .statisticsModule(
                StatisticsModule(
                    systemBarSettings = systemBarSettings,
                    getBlogStatisticsUseCase = getBlogStatisticsUseCase,
                    screenTimeSpentDelegate = screenTimeSpentDelegate
                )
            )
            .build()
    }
}
