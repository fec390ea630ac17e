/*
 * Assigns seven dependencies to a HomeChildFragment, one static method per field. Each method
 * writes the passed object straight into the fragment's field with no checks. The calls share no
 * state, so they may run in any order, and a repeated call replaces the earlier value.
 */
package ru.galnelio.osnova.mvvm.fragment;

import dagger.MembersInjector;

import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.feature_analytics.AnalyticsManager;
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener;
import ru.galnelio.feature_push_dialog.PushSuggestionApi;
import ru.galnelio.osnova.adapter.FeedHitScrollListener;
import ru.galnelio.osnova.mvvm.model.homechild.HomeChildModel;
import ru.galnelio.osnova.util.NetworkManager;

public final class HomeChildFragment_MembersInjector implements MembersInjector<HomeChildFragment> {
  @Override
  public void injectMembers(HomeChildFragment instance) {
    // Fields are assigned through the static inject methods below.
  }

  public static void injectAnalyticsManager(HomeChildFragment fragment, AnalyticsManager analyticsManager) {
    fragment.analyticsManager = analyticsManager;
  }

  /**
   * The listener is only stored in its field; this method does not attach it to any view.
   */
  public static void injectAvatarScrollListener(HomeChildFragment fragment, AvatarScrollListener listener) {
    fragment.avatarScrollListener = listener;
  }

  public static void injectFlavorConfiguration(HomeChildFragment fragment, FlavorConfiguration flavorConfiguration) {
    fragment.flavorConfiguration = flavorConfiguration;
  }

  /**
   * Stores the factory rather than a built model, so no HomeChildModel is created by this class.
   */
  public static void injectHomeChildModelFactory(HomeChildFragment fragment, HomeChildModel.Factory homeChildModelFactory) {
    fragment.homeChildModelFactory = homeChildModelFactory;
  }

  /**
   * Kept in a field separate from the avatar scroll listener, so the two listeners can be replaced
   * independently.
   */
  public static void injectFeedHitScrollListener(HomeChildFragment fragment, FeedHitScrollListener listener) {
    fragment.feedHitScrollListener = listener;
  }

  public static void injectNetworkManager(HomeChildFragment fragment, NetworkManager networkManager) {
    fragment.networkManager = networkManager;
  }

  public static void injectPushSuggestionApi(HomeChildFragment fragment, PushSuggestionApi api) {
    fragment.pushSuggestionApi = api;
  }
}
