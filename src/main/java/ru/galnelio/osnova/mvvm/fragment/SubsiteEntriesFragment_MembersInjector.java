/*
 * Assigns five dependencies to a SubsiteEntriesFragment: two scroll listeners, a model factory, a
 * network manager and the push suggestion API. The static methods are plain field writes with no
 * checks. They can be called in any order, and each call overwrites the previous value of its
 * field.
 */
package ru.galnelio.osnova.mvvm.fragment;

import dagger.MembersInjector;

import ru.galnelio.feature_avatar.scroll.AvatarScrollListener;
import ru.galnelio.feature_push_dialog.PushSuggestionApi;
import ru.galnelio.osnova.adapter.FeedHitScrollListener;
import ru.galnelio.osnova.mvvm.model.SubsiteEntriesModel;
import ru.galnelio.osnova.util.NetworkManager;

public final class SubsiteEntriesFragment_MembersInjector implements MembersInjector<SubsiteEntriesFragment> {
  @Override
  public void injectMembers(SubsiteEntriesFragment instance) {
    // Fields are assigned through the static inject methods below.
  }

  /**
   * Stored in its own field, separate from the feed hit listener; this method does not register it
   * with any view.
   */
  public static void injectAvatarScrollListener(SubsiteEntriesFragment fragment, AvatarScrollListener avatarScrollListener) {
    fragment.avatarScrollListener = avatarScrollListener;
  }

  /**
   * Only the factory is stored, so no SubsiteEntriesModel is built by this call.
   */
  public static void injectSubsiteEntriesModelFactory(SubsiteEntriesFragment fragment, SubsiteEntriesModel.Factory subsiteEntriesModelFactory) {
    fragment.subsiteEntriesModelFactory = subsiteEntriesModelFactory;
  }

  /**
   * Like the avatar listener, this one is just assigned and not attached to anything here.
   */
  public static void injectFeedHitScrollListener(SubsiteEntriesFragment fragment, FeedHitScrollListener listener) {
    fragment.feedHitScrollListener = listener;
  }

  public static void injectNetworkManager(SubsiteEntriesFragment fragment, NetworkManager networkManager) {
    fragment.networkManager = networkManager;
  }

  public static void injectPushSuggestionApi(SubsiteEntriesFragment fragment, PushSuggestionApi pushSuggestionApi) {
    fragment.pushSuggestionApi = pushSuggestionApi;
  }
}
