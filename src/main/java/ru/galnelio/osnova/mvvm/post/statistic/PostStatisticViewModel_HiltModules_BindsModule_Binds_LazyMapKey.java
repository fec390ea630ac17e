package ru.galnelio.osnova.mvvm.post.statistic;

/**
 * The key text is PostStatisticViewModel's fully qualified name, the same as in the KeyModule key
 * class.
 */
public final class PostStatisticViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The map key naming {@link PostStatisticViewModel}.
   */
  public static String viewModelKey = "ru.galnelio.osnova.mvvm.post.statistic.PostStatisticViewModel";
}
