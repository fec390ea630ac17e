/*
 * Injects a DiscoverySearchFragment with a PushSuggestionApi, SystemBarSettings and an
 * AvatarScrollListener. The providers are captured at construction, directly or through create,
 * and injectMembers resolves them one by one, passing each result to a static helper that assigns
 * the matching fragment field.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener;
import ru.galnelio.feature_push_dialog.PushSuggestionApi;

/**
 * Same fields as the discovery feed injector minus contentViewScrollListener; each write is
 * independent and unchecked.
 */
public final class DiscoverySearchFragment_MembersInjector implements MembersInjector<DiscoverySearchFragment> {
  private final Provider<PushSuggestionApi> pushSuggestionApiProvider;

  private final Provider<SystemBarSettings> systemBarSettingsProvider;

  private final Provider<AvatarScrollListener> avatarScrollListenerProvider;

  public DiscoverySearchFragment_MembersInjector(
      Provider<PushSuggestionApi> pushSuggestionApiProvider,
      Provider<SystemBarSettings> systemBarSettingsProvider,
      Provider<AvatarScrollListener> avatarScrollListenerProvider) {
    this.pushSuggestionApiProvider = pushSuggestionApiProvider;
    this.systemBarSettingsProvider = systemBarSettingsProvider;
    this.avatarScrollListenerProvider = avatarScrollListenerProvider;
  }

  /**
   * Thin factory that passes its three providers to the constructor in the same order and returns
   * the result as a MembersInjector.
   */
  public static MembersInjector<DiscoverySearchFragment> create(
      Provider<PushSuggestionApi> pushSuggestionApiProvider,
      Provider<SystemBarSettings> systemBarSettingsProvider,
      Provider<AvatarScrollListener> avatarScrollListenerProvider) {
    return new DiscoverySearchFragment_MembersInjector(pushSuggestionApiProvider,
        systemBarSettingsProvider, avatarScrollListenerProvider);
  }

  @Override
  public void injectMembers(DiscoverySearchFragment instance) {
    // The push suggestion API comes first, then system bar settings, then the avatar listener; an
    // exception from any get() leaves the later fields as they were.
    injectPushSuggestionApi(instance, pushSuggestionApiProvider.get());
    injectSystemBarSettings(instance, systemBarSettingsProvider.get());
    injectAvatarScrollListener(instance, avatarScrollListenerProvider.get());
  }
  /**
   * Assigns the field directly, so pushSuggestionApi in the fragment must be visible from this
   * package and non-final; after repeated calls only the last value remains.
   */
  public static void injectPushSuggestionApi(DiscoverySearchFragment instance,
      PushSuggestionApi pushSuggestionApi) {
    instance.pushSuggestionApi = pushSuggestionApi;
  }

  public static void injectSystemBarSettings(DiscoverySearchFragment instance,
      SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }

  public static void injectAvatarScrollListener(DiscoverySearchFragment instance,
      AvatarScrollListener avatarScrollListener) {
    instance.avatarScrollListener = avatarScrollListener;
  }
}
