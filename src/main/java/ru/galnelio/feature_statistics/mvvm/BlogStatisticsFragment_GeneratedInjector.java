/*
 * Entry point that the fragment's generated component is cast to for injecting
 * BlogStatisticsFragment.
 */
package ru.galnelio.feature_statistics.mvvm;

public interface BlogStatisticsFragment_GeneratedInjector {

  void injectFragment(BlogStatisticsFragment fragment);
}
