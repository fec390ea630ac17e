/*
 * Supplies the StatisticsComponent by handing the system bar settings, the blog statistics use
 * case and the screen-time delegate to the module instance's provider method.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.domain_statistics.usecase.GetBlogStatisticsUseCase;
import ru.galnelio.feature_analytics.delegate.ScreenTimeSpentDelegate;
import ru.galnelio.feature_statistics.di.StatisticsComponent;

public final class StatisticsFeatureModule_ProvideStatisticsComponentFactory implements Factory<StatisticsComponent> {
  public static StatisticsComponent provideStatisticsComponent(StatisticsFeatureModule instance,
      SystemBarSettings systemBarSettings, GetBlogStatisticsUseCase getBlogStatisticsUseCase,
      ScreenTimeSpentDelegate screenTimeSpentDelegate) {
    // Arguments pass through unchanged; a null return from the module becomes a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideStatisticsComponent(systemBarSettings, getBlogStatisticsUseCase, screenTimeSpentDelegate));
  }
}
