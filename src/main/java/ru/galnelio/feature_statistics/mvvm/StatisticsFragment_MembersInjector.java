/*
 * Static setters that assign the screen-time delegate and system bar settings directly to a
 * StatisticsFragment's fields. The class holds no providers and defines no injectMembers, so
 * callers must supply both values themselves.
 */
package ru.galnelio.feature_statistics.mvvm;

import dagger.MembersInjector;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.feature_analytics.delegate.ScreenTimeSpentDelegate;

public final class StatisticsFragment_MembersInjector implements MembersInjector<StatisticsFragment> {
  public static void injectScreenTimeSpentDelegate(StatisticsFragment instance,
      ScreenTimeSpentDelegate screenTimeSpentDelegate) {
    instance.screenTimeSpentDelegate = screenTimeSpentDelegate;
  }

  public static void injectSystemBarSettings(StatisticsFragment instance,
      SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }
}
