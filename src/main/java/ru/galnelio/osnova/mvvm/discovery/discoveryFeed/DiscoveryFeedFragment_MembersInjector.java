/*
 * Injects four collaborators into a DiscoveryFeedFragment: a PushSuggestionApi, SystemBarSettings,
 * an AvatarScrollListener and a ContentViewScrollListener. The constructor, or the static create
 * method that just forwards to it, stores one provider per collaborator. injectMembers resolves
 * them in that order and hands each value to its static helper, which is a single field assignment
 * with no checks. The helpers can be used alone when a value is already at hand.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener;
import ru.galnelio.feature_push_dialog.PushSuggestionApi;
import ru.galnelio.osnova.adapter.ContentViewScrollListener;

public final class DiscoveryFeedFragment_MembersInjector implements MembersInjector<DiscoveryFeedFragment> {
  private final Provider<PushSuggestionApi> pushSuggestionApiProvider;

  private final Provider<SystemBarSettings> systemBarSettingsProvider;

  /**
   * The avatar and content-view scroll listeners come from separate providers, so the fragment may
   * receive two distinct listener objects.
   */
  private final Provider<AvatarScrollListener> avatarScrollListenerProvider;

  private final Provider<ContentViewScrollListener> contentViewScrollListenerProvider;

  public DiscoveryFeedFragment_MembersInjector(Provider<PushSuggestionApi> pushSuggestionApiProvider,
      Provider<SystemBarSettings> systemBarSettingsProvider,
      Provider<AvatarScrollListener> avatarScrollListenerProvider,
      Provider<ContentViewScrollListener> contentViewScrollListenerProvider) {
    this.pushSuggestionApiProvider = pushSuggestionApiProvider;
    this.systemBarSettingsProvider = systemBarSettingsProvider;
    this.avatarScrollListenerProvider = avatarScrollListenerProvider;
    this.contentViewScrollListenerProvider = contentViewScrollListenerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend on the interface; the
   * argument order must match the constructor's, because all four are passed by position.
   */
  public static MembersInjector<DiscoveryFeedFragment> create(
      Provider<PushSuggestionApi> pushSuggestionApiProvider,
      Provider<SystemBarSettings> systemBarSettingsProvider,
      Provider<AvatarScrollListener> avatarScrollListenerProvider,
      Provider<ContentViewScrollListener> contentViewScrollListenerProvider) {
    return new DiscoveryFeedFragment_MembersInjector(pushSuggestionApiProvider, systemBarSettingsProvider, avatarScrollListenerProvider, contentViewScrollListenerProvider);
  }

  @Override
  public void injectMembers(DiscoveryFeedFragment instance) {
    // Each get() runs once per call, and a throw here or in a later step leaves the remaining
    // fields, down to contentViewScrollListener, unassigned.
    injectPushSuggestionApi(instance, pushSuggestionApiProvider.get());
    injectSystemBarSettings(instance, systemBarSettingsProvider.get());
    injectAvatarScrollListener(instance, avatarScrollListenerProvider.get());
    injectContentViewScrollListener(instance, contentViewScrollListenerProvider.get());
  }

  public static void injectPushSuggestionApi(DiscoveryFeedFragment instance,
      PushSuggestionApi pushSuggestionApi) {
    instance.pushSuggestionApi = pushSuggestionApi;
  }

  public static void injectSystemBarSettings(DiscoveryFeedFragment instance,
      SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }

  /**
   * Stores the listener reference exactly as given; the fragment field must be non-private and
   * non-final.
   */
  public static void injectAvatarScrollListener(DiscoveryFeedFragment instance,
      AvatarScrollListener avatarScrollListener) {
    instance.avatarScrollListener = avatarScrollListener;
  }

  /**
   * Same for contentViewScrollListener: the reference is kept as given, so the fragment shares
   * the passed object.
   */
  public static void injectContentViewScrollListener(DiscoveryFeedFragment instance,
      ContentViewScrollListener contentViewScrollListener) {
    instance.contentViewScrollListener = contentViewScrollListener;
  }
}
