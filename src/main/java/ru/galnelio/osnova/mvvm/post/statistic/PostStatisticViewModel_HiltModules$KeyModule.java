/*
 * Provides a constant true value with no inputs.
 */
package ru.galnelio.osnova.mvvm.post.statistic;

import dagger.Provides;

@dagger.Module
public final class PostStatisticViewModel_HiltModules$KeyModule {
  private PostStatisticViewModel_HiltModules$KeyModule() {
  }

  @Provides
  public static boolean provideEnabled() {
    return true
    
    ;
  }
}
