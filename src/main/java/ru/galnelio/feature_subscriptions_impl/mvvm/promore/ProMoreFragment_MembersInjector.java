/*
 * Sets the two injected fields of a ProMoreFragment, its view model and system bar settings. Both
 * are pulled from their Providers only when injectMembers is called, then assigned through static
 * helpers that can also be used on their own.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.promore;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;

public final class ProMoreFragment_MembersInjector implements MembersInjector<ProMoreFragment> {
  private final Provider<ProMoreViewModel> viewModelProvider;

  private final Provider<SystemBarSettings> systemBarSettingsProvider;

  public ProMoreFragment_MembersInjector(Provider<ProMoreViewModel> viewModelProvider,
      Provider<SystemBarSettings> systemBarSettingsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.systemBarSettingsProvider = systemBarSettingsProvider;
  }

  @Override
  public void injectMembers(ProMoreFragment instance) {
    // Each Provider is asked once per call, view model first. Injecting the same fragment twice
    // overwrites both fields with whatever the Providers return the second time.
    injectViewModel(instance, viewModelProvider.get());
    injectSystemBarSettings(instance, systemBarSettingsProvider.get());
  }

  public static void injectViewModel(ProMoreFragment instance, ProMoreViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSystemBarSettings(ProMoreFragment instance,
      SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }
}
