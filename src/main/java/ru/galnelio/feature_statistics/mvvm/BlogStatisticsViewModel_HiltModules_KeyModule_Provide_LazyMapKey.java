/*
 * Holds a single int constant, KEY, fixed at zero.
 */
package ru.galnelio.feature_statistics.mvvm;

public final class BlogStatisticsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
