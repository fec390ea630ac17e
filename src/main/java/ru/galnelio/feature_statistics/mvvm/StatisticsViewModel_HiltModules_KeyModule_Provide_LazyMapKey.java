/*
 * Holds the StatisticsViewModel class name, used as the key for the key module's lazy map entry,
 * the same text as the binds key.
 */
package ru.galnelio.feature_statistics.mvvm;

public final class StatisticsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "ru.galnelio.feature_statistics.mvvm.StatisticsViewModel";
}
