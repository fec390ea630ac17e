/*
 * Offers two static setters for a SubsiteSubscribersFragment, one for the avatar scroll listener
 * and one for system bar settings. No providers are held, so callers pass the values in and choose
 * the order.
 */
package ru.galnelio.osnova.mvvm.subsiteSubscribers;

import dagger.MembersInjector;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener;

public final class SubsiteSubscribersFragment_MembersInjector implements MembersInjector<SubsiteSubscribersFragment> {
  public static void injectAvatarScrollListener(SubsiteSubscribersFragment instance, AvatarScrollListener avatarScrollListener) {
    instance.avatarScrollListener = avatarScrollListener;
  }

  public static void injectSystemBarSettings(SubsiteSubscribersFragment instance, SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }
}
