/*
 * Holds the fully qualified StatisticsViewModel class name, used as the key for the binds module's
 * lazy map entry.
 */
package ru.galnelio.feature_statistics.mvvm;

public final class StatisticsViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String viewModelClassName = "ru.galnelio.feature_statistics.mvvm.StatisticsViewModel";
}
