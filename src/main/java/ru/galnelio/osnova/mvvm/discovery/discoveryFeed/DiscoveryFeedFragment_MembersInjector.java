package ru.galnelio.osnova.mvvm.discovery.discoveryFeed;

import dagger.MembersInjector;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener;
import ru.galnelio.feature_push_dialog.PushSuggestionApi;
import ru.galnelio.osnova.adapter.FeedHitScrollListener;

public final class DiscoveryFeedFragment_MembersInjector implements MembersInjector<DiscoveryFeedFragment> {
  public static void injectPushSuggestionApi(DiscoveryFeedFragment instance,
      PushSuggestionApi pushSuggestionApi) {
    instance.pushSuggestionApi = pushSuggestionApi;
  }

  public static void injectSystemBarSettings(DiscoveryFeedFragment instance,
      SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }

  /**
   * Only stores the listener; nothing here attaches it to a scrolling view.
   */
  public static void injectAvatarScrollListener(DiscoveryFeedFragment instance,
      AvatarScrollListener avatarScrollListener) {
    instance.avatarScrollListener = avatarScrollListener;
  }

  /**
   * Same for feedHitScrollListener: the reference is kept as given, so the fragment shares the
   * passed object.
   */
  public static void injectFeedHitScrollListener(DiscoveryFeedFragment instance,
      FeedHitScrollListener feedHitScrollListener) {
    instance.feedHitScrollListener = feedHitScrollListener;
  }
}
