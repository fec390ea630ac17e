/*
 * Six static setters, each assigning one dependency to the matching ProfileVotesFragment field
 * with no checks, so a null argument leaves that field null. The class holds no providers, so the
 * caller supplies every value and decides which setters run and in what order.
 */
package ru.galnelio.osnova.mvvm.fragment;

import dagger.MembersInjector;

import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.feature_analytics.AnalyticsManager;
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener;
import ru.galnelio.feature_push_dialog.PushSuggestionApi;
import ru.galnelio.osnova.mvvm.model.votes.ProfileVotesModel;
import ru.galnelio.osnova.util.NetworkManager;

public final class ProfileVotesFragment_MembersInjector implements MembersInjector<ProfileVotesFragment> {
  public static void injectAvatarScrollListener(ProfileVotesFragment instance,
      AvatarScrollListener avatarScrollListener) {
    instance.avatarScrollListener = avatarScrollListener;
  }

  public static void injectFactory(ProfileVotesFragment instance,
      ProfileVotesModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectConfiguration(ProfileVotesFragment instance,
      FlavorConfiguration configuration) {
    instance.configuration = configuration;
  }

  public static void injectNetworkManager(ProfileVotesFragment instance,
      NetworkManager networkManager) {
    // Unlike the SearchFragment setters, this class also writes a network manager into the
    // fragment.
    instance.networkManager = networkManager;
  }

  public static void injectAnalyticsManager(ProfileVotesFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPushSuggestionApi(ProfileVotesFragment instance,
      PushSuggestionApi pushSuggestionApi) {
    instance.pushSuggestionApi = pushSuggestionApi;
  }
}
