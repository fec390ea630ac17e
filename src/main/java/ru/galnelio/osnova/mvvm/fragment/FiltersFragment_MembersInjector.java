package ru.galnelio.osnova.mvvm.fragment;

import dagger.MembersInjector;

import ru.galnelio.osnova.mvvm.model.FiltersModel;

public final class FiltersFragment_MembersInjector implements MembersInjector<FiltersFragment> {
  /**
   * Sets the modelFactory field directly, with no null check.
   */
  public static void injectModelFactory(FiltersFragment instance, FiltersModel.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
