package ru.galnelio.osnova.mvvm.fragment;

import dagger.MembersInjector;

import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.feature_analytics.AnalyticsManager;
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener;
import ru.galnelio.feature_push_dialog.PushSuggestionApi;
import ru.galnelio.osnova.mvvm.model.bookmarks.BookmarksModel;
import ru.galnelio.osnova.util.NetworkManager;

/**
 * Each setter assigns one BookmarksFragment field with no check of its own, so a null argument
 * leaves that field null.
 */
public final class BookmarksFragment_MembersInjector implements MembersInjector<BookmarksFragment> {
  /**
   * These direct assignments from this package require all six target fields to stay non-private.
   */
  public static void injectAnalyticsManager(BookmarksFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectAvatarScrollListener(BookmarksFragment instance, AvatarScrollListener avatarScrollListener) {
    instance.avatarScrollListener = avatarScrollListener;
  }

  public static void injectConfiguration(BookmarksFragment instance, FlavorConfiguration configuration) {
    instance.configuration = configuration;
  }

  public static void injectFactory(BookmarksFragment instance, BookmarksModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectNetworkManager(BookmarksFragment instance, NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectPushSuggestionApi(BookmarksFragment instance, PushSuggestionApi pushSuggestionApi) {
    instance.pushSuggestionApi = pushSuggestionApi;
  }
}
