/*
 * Holds static setters that write four dependencies straight into a BookmarkReactionsFragment's
 * fields. Each setter takes the target fragment and one value and assigns it with no checks, so a
 * null argument is stored as given and a repeated call overwrites the earlier value.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions;

import dagger.MembersInjector;

import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener;
import ru.galnelio.feature_push_dialog.PushSuggestionApi;
import ru.galnelio.osnova.util.NetworkManager;

public final class BookmarkReactionsFragment_MembersInjector implements MembersInjector<BookmarkReactionsFragment> {
  public BookmarkReactionsFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(BookmarkReactionsFragment instance) {
    // This injector holds no providers; fields are written through the static methods below.
  }

  /**
   * Assigns the push-suggestion dependency. The flavor configuration, avatar scroll listener and
   * network manager setters below follow the same pattern.
   */
  public static void injectPushSuggestionApi(BookmarkReactionsFragment instance,
      PushSuggestionApi pushSuggestionApi) {
    instance.pushSuggestionApi = pushSuggestionApi;
  }

  public static void injectFlavorConfiguration(BookmarkReactionsFragment instance,
      FlavorConfiguration flavorConfiguration) {
    instance.flavorConfiguration = flavorConfiguration;
  }

  public static void injectAvatarScrollListener(BookmarkReactionsFragment instance,
      AvatarScrollListener avatarScrollListener) {
    instance.avatarScrollListener = avatarScrollListener;
  }

  public static void injectNetworkManager(BookmarkReactionsFragment instance,
      NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }
}
