package ru.galnelio.osnova.mvvm.post.statistic;

/**
 * Injects the members of a {@link PostStatisticFragment}.
 */
public interface PostStatisticFragment_GeneratedInjector {
  /**
   * Called at most once per fragment, from injectIfNecessary behind the injectionDone flag.
   */
  void injectPostStatisticFragment(PostStatisticFragment fragment);
}
