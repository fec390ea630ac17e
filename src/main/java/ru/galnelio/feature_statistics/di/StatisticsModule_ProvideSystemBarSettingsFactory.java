/*
 * Static helper that reads the system bar settings from StatisticsModule; they are fetched anew
 * for each statistics fragment injected.
 */
package ru.galnelio.feature_statistics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;

public final class StatisticsModule_ProvideSystemBarSettingsFactory implements Factory<SystemBarSettings> {
  public static SystemBarSettings provideSystemBarSettings(StatisticsModule module) {
    return Preconditions.d(module.provideSystemBarSettings());
  }
}
