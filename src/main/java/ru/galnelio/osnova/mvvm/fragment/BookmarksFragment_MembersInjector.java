/*
 * Fills seven dependencies of a BookmarksFragment from Dagger providers held in fields. The
 * constructor only stores the providers; injectMembers asks each one for a value and hands it to a
 * static setter, which assigns the fragment field directly. The auth value goes through
 * BaseFragment_MembersInjector.injectAuth, while the other six use setters declared here, so the
 * base part and the fragment's own fields are filled in one pass.
 */
package ru.galnelio.osnova.mvvm.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.feature_analytics.AnalyticsManager;
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener;
import ru.galnelio.feature_push_dialog.PushSuggestionApi;
import ru.galnelio.osnova.modules.auth.Auth;
import ru.galnelio.osnova.mvvm.model.bookmarks.BookmarksModel;
import ru.galnelio.osnova.util.NetworkManager;
import ru.galnelio.osnova.view.fragment.BaseFragment_MembersInjector;

public final class BookmarksFragment_MembersInjector implements MembersInjector<BookmarksFragment> {
  private final Provider<Auth> authProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AvatarScrollListener> avatarScrollListenerProvider;

  private final Provider<FlavorConfiguration> configurationProvider;

  private final Provider<BookmarksModel.Factory> factoryProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<PushSuggestionApi> pushSuggestionApiProvider;

  /**
   * Each provider has a different type argument, so passing the arguments in the wrong order fails
   * to compile instead of wiring a wrong value into a field.
   */
  public BookmarksFragment_MembersInjector(Provider<Auth> authProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AvatarScrollListener> avatarScrollListenerProvider,
      Provider<FlavorConfiguration> configurationProvider,
      Provider<BookmarksModel.Factory> factoryProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<PushSuggestionApi> pushSuggestionApiProvider) {
    this.authProvider = authProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.avatarScrollListenerProvider = avatarScrollListenerProvider;
    this.configurationProvider = configurationProvider;
    this.factoryProvider = factoryProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.pushSuggestionApiProvider = pushSuggestionApiProvider;
  }

  @Override
  public void injectMembers(BookmarksFragment instance) {
    // The auth field is set through BaseFragment_MembersInjector rather than through a setter in
    // this class.
    BaseFragment_MembersInjector.injectAuth(instance, authProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectAvatarScrollListener(instance, avatarScrollListenerProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
    injectPushSuggestionApi(instance, pushSuggestionApiProvider.get());
  }

  /**
   * The static setters write package-visible fields directly, so one dependency can be set without
   * running a full injectMembers pass.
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
