/*
 * Contract that Hilt_StatisticsFragment casts its component to, so it can inject a
 * StatisticsFragment instance.
 */
package ru.galnelio.feature_statistics.mvvm;

public interface StatisticsFragment_GeneratedInjector {
  void injectFragment(StatisticsFragment fragment);
}
