/*
 * Lets Dagger supply PostStatisticViewModel wherever this ViewModel binding is requested, without
 * any provider code.
 */
package ru.galnelio.osnova.mvvm.post.statistic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds {@link PostStatisticViewModel} as a {@link ViewModel}.
 */
@dagger.Module
public abstract class PostStatisticViewModel_HiltModules$BindsModule {
  /**
   * Private, since Dagger uses only the abstract binding method.
   */
  private PostStatisticViewModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract ViewModel bind(PostStatisticViewModel viewModel);
}
