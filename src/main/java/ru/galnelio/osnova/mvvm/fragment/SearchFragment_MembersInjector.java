/*
 * Five static setters, each copying one dependency into the matching SearchFragment field without
 * checks. No providers are held, so the caller supplies every value and sets the order.
 */
package ru.galnelio.osnova.mvvm.fragment;

import dagger.MembersInjector;

import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.feature_analytics.AnalyticsManager;
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener;
import ru.galnelio.feature_push_dialog.PushSuggestionApi;
import ru.galnelio.osnova.mvvm.model.SearchModel;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  public static void injectAvatarScrollListener(SearchFragment instance,
      AvatarScrollListener avatarScrollListener) {
    instance.avatarScrollListener = avatarScrollListener;
  }

  public static void injectFactory(SearchFragment instance, SearchModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectConfiguration(SearchFragment instance,
      FlavorConfiguration configuration) {
    instance.configuration = configuration;
  }

  /**
   * Matches the analytics setter for ProfileVotesFragment; SearchFragment gets no network manager
   * from this class.
   */
  public static void injectAnalyticsManager(SearchFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPushSuggestionApi(SearchFragment instance,
      PushSuggestionApi pushSuggestionApi) {
    instance.pushSuggestionApi = pushSuggestionApi;
  }
}
