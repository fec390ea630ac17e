/*
 * Writes a PushSuggestionApi and system bar settings into a TopicsFragment through two independent
 * static setters. Nothing is stored here, so each value comes from the caller.
 */
package ru.galnelio.osnova.mvvm.topics;

import dagger.MembersInjector;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.feature_push_dialog.PushSuggestionApi;

public final class TopicsFragment_MembersInjector implements MembersInjector<TopicsFragment> {
  public static void injectPushSuggestionApi(TopicsFragment instance, PushSuggestionApi pushSuggestionApi) {
    instance.pushSuggestionApi = pushSuggestionApi;
  }

  public static void injectSystemBarSettings(TopicsFragment instance, SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }
}
