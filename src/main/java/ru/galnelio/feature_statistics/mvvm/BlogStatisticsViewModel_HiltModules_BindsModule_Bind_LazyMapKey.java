/*
 * Holds a single int constant, KEY, with the value zero.
 */
package ru.galnelio.feature_statistics.mvvm;

public final class BlogStatisticsViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static final int KEY = 0;
}
