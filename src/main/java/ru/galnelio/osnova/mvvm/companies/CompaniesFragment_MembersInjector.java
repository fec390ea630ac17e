/*
 * Gives a CompaniesFragment its PushSuggestionApi and SystemBarSettings. injectMembers resolves
 * both stored providers, push suggestions first, and writes each into the fragment through a
 * static helper that makes a single unchecked field assignment.
 */
package ru.galnelio.osnova.mvvm.companies;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.feature_push_dialog.PushSuggestionApi;

public final class CompaniesFragment_MembersInjector implements MembersInjector<CompaniesFragment> {
  /**
   * This provider is asked again on each injectMembers call; the injector itself caches nothing.
   */
  private final Provider<PushSuggestionApi> pushSuggestionApiProvider;

  private final Provider<SystemBarSettings> systemBarSettingsProvider;

  public CompaniesFragment_MembersInjector(Provider<PushSuggestionApi> pushSuggestionApiProvider,
      Provider<SystemBarSettings> systemBarSettingsProvider) {
    this.pushSuggestionApiProvider = pushSuggestionApiProvider;
    this.systemBarSettingsProvider = systemBarSettingsProvider;
  }

  @Override
  public void injectMembers(CompaniesFragment instance) {
    injectPushSuggestionApi(instance, pushSuggestionApiProvider.get());
    injectSystemBarSettings(instance, systemBarSettingsProvider.get());
  }

  public static void injectPushSuggestionApi(CompaniesFragment instance,
      PushSuggestionApi pushSuggestionApi) {
    instance.pushSuggestionApi = pushSuggestionApi;
  }

  /**
   * The fragment's systemBarSettings field must be non-private and non-final, and a null argument
   * is stored as given.
   */
  public static void injectSystemBarSettings(CompaniesFragment instance,
      SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }
}
