package ru.galnelio.osnova.mvvm.discovery.discoverySearch;

import dagger.MembersInjector;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener;
import ru.galnelio.feature_push_dialog.PushSuggestionApi;

/**
 * Same fields as the discovery feed injector minus contentViewScrollListener; each write is
 * independent and unchecked.
 */
public final class DiscoverySearchFragment_MembersInjector implements MembersInjector<DiscoverySearchFragment> {
  public static void injectPushSuggestionApi(DiscoverySearchFragment instance,
      PushSuggestionApi pushSuggestionApi) {
    instance.pushSuggestionApi = pushSuggestionApi;
  }

  public static void injectSystemBarSettings(DiscoverySearchFragment instance,
      SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }

  /**
   * Only stores avatarScrollListener; attaching it is not done here.
   */
  public static void injectAvatarScrollListener(DiscoverySearchFragment instance,
      AvatarScrollListener avatarScrollListener) {
    instance.avatarScrollListener = avatarScrollListener;
  }
}
