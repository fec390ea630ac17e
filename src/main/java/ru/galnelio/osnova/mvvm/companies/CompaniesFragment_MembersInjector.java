package ru.galnelio.osnova.mvvm.companies;

import dagger.MembersInjector;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.feature_push_dialog.PushSuggestionApi;

public final class CompaniesFragment_MembersInjector implements MembersInjector<CompaniesFragment> {
  /**
   * pushSuggestionApi and systemBarSettings must stay non-private, non-final fields of
   * CompaniesFragment for these writes.
   */
  public static void injectPushSuggestionApi(CompaniesFragment instance,
      PushSuggestionApi pushSuggestionApi) {
    instance.pushSuggestionApi = pushSuggestionApi;
  }

  public static void injectSystemBarSettings(CompaniesFragment instance,
      SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }
}
