/*
 * Offers two static setters that write a PushSuggestionApi and system bar settings into a
 * TopBlogsFragment. No providers are kept, so the caller supplies both values.
 */
package ru.galnelio.osnova.mvvm.topBlogs;

import dagger.MembersInjector;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.feature_push_dialog.PushSuggestionApi;

public final class TopBlogsFragment_MembersInjector implements MembersInjector<TopBlogsFragment> {
  public static void injectPushSuggestionApi(TopBlogsFragment instance, PushSuggestionApi pushSuggestionApi) {
    instance.pushSuggestionApi = pushSuggestionApi;
  }

  public static void injectSystemBarSettings(TopBlogsFragment instance, SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }
}
