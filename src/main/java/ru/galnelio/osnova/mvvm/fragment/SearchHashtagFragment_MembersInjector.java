/*
 * Fills four fields of a SearchHashtagFragment: the avatar scroll listener, the search model
 * factory, the flavor configuration and the push suggestion API. Every static method is a single
 * direct assignment with no shared state, so the calls may come in any order.
 */
package ru.galnelio.osnova.mvvm.fragment;

import dagger.MembersInjector;

import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener;
import ru.galnelio.feature_push_dialog.PushSuggestionApi;
import ru.galnelio.osnova.mvvm.model.SearchHashtagModel;

public final class SearchHashtagFragment_MembersInjector implements MembersInjector<SearchHashtagFragment> {
  @Override
  public void injectMembers(SearchHashtagFragment instance) {
    // Fields are assigned through the static inject methods below.
  }

  public static void injectAvatarScrollListener(SearchHashtagFragment fragment, AvatarScrollListener avatarScrollListener) {
    fragment.avatarScrollListener = avatarScrollListener;
  }

  /**
   * Stores the factory only, so no SearchHashtagModel is built by this class.
   */
  public static void injectSearchHashtagModelFactory(SearchHashtagFragment fragment, SearchHashtagModel.Factory searchHashtagModelFactory) {
    fragment.searchHashtagModelFactory = searchHashtagModelFactory;
  }

  public static void injectFlavorConfiguration(SearchHashtagFragment fragment, FlavorConfiguration flavorConfiguration) {
    fragment.flavorConfiguration = flavorConfiguration;
  }

  public static void injectPushSuggestionApi(SearchHashtagFragment fragment, PushSuggestionApi pushSuggestionApi) {
    fragment.pushSuggestionApi = pushSuggestionApi;
  }
}
