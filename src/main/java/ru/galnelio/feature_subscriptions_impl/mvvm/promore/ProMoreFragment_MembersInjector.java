package ru.galnelio.feature_subscriptions_impl.mvvm.promore;

import dagger.MembersInjector;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;

/**
 * Both setters are plain field writes with no checks, so a null argument is stored unchanged.
 */
public final class ProMoreFragment_MembersInjector implements MembersInjector<ProMoreFragment> {
  public static void injectViewModel(ProMoreFragment instance, ProMoreViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSystemBarSettings(ProMoreFragment instance,
      SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }
}
