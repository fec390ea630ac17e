package ru.galnelio.osnova.mvvm.post.statistic;

/**
 * Holds the same string as the BindsModule key class, and the two must match.
 */
public final class PostStatisticViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The map key naming {@link PostStatisticViewModel}.
   */
  public static String viewModelKey = "ru.galnelio.osnova.mvvm.post.statistic.PostStatisticViewModel";
}
