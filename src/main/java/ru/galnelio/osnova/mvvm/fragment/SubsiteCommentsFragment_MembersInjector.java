/*
 * Sets three dependencies on a SubsiteCommentsFragment: a comments model factory, a network
 * manager and the push suggestion API. Each static method assigns one field and nothing else, so
 * no call depends on another.
 */
package ru.galnelio.osnova.mvvm.fragment;

import dagger.MembersInjector;

import ru.galnelio.feature_push_dialog.PushSuggestionApi;
import ru.galnelio.osnova.mvvm.model.SubsiteCommentsModel;
import ru.galnelio.osnova.util.NetworkManager;

public final class SubsiteCommentsFragment_MembersInjector implements MembersInjector<SubsiteCommentsFragment> {
  @Override
  public void injectMembers(SubsiteCommentsFragment instance) {
    // Fields are assigned through the static inject methods below.
  }

  /**
   * The factory reference is kept as passed, and no SubsiteCommentsModel is created here.
   */
  public static void injectSubsiteCommentsModelFactory(SubsiteCommentsFragment fragment, SubsiteCommentsModel.Factory subsiteCommentsModelFactory) {
    fragment.subsiteCommentsModelFactory = subsiteCommentsModelFactory;
  }

  public static void injectNetworkManager(SubsiteCommentsFragment fragment, NetworkManager networkManager) {
    fragment.networkManager = networkManager;
  }

  public static void injectPushSuggestionApi(SubsiteCommentsFragment fragment, PushSuggestionApi pushSuggestionApi) {
    fragment.pushSuggestionApi = pushSuggestionApi;
  }
}
