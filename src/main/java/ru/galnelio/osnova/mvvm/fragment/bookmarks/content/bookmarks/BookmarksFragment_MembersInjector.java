/*
 * Fills four fields of a BookmarksFragment: the avatar scroll listener, the flavor configuration,
 * the network manager and the push suggestion API. Each static method writes one field directly,
 * and the methods share no state. Their order does not matter, and repeated calls keep the last
 * value.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks;

import dagger.MembersInjector;

import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener;
import ru.galnelio.feature_push_dialog.PushSuggestionApi;
import ru.galnelio.osnova.util.NetworkManager;

public final class BookmarksFragment_MembersInjector implements MembersInjector<BookmarksFragment> {
  @Override
  public void injectMembers(BookmarksFragment instance) {
    // Fields are assigned through the static inject methods below.
  }

  public static void injectAvatarScrollListener(BookmarksFragment fragment, AvatarScrollListener avatarScrollListener) {
    fragment.avatarScrollListener = avatarScrollListener;
  }

  public static void injectFlavorConfiguration(BookmarksFragment fragment, FlavorConfiguration flavorConfiguration) {
    fragment.flavorConfiguration = flavorConfiguration;
  }

  /**
   * A null network manager passes through unchecked and is stored as is.
   */
  public static void injectNetworkManager(BookmarksFragment fragment, NetworkManager networkManager) {
    fragment.networkManager = networkManager;
  }

  public static void injectPushSuggestionApi(BookmarksFragment fragment, PushSuggestionApi pushSuggestionApi) {
    fragment.pushSuggestionApi = pushSuggestionApi;
  }
}
