package ru.galnelio.osnova.mvvm.fragment;

import dagger.MembersInjector;

import ru.galnelio.osnova.mvvm.model.voters.VotersModel;

public final class VotersFragment_MembersInjector implements MembersInjector<VotersFragment> {
  /**
   * factory is overwritten on every call. Null is stored without a check.
   */
  public static void injectFactory(VotersFragment instance,
      VotersModel.Factory factory) {
    instance.factory = factory;
  }
}
