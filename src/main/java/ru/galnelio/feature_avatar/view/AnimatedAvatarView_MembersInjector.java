/*
 * Fills the avatarPlayerManager field of an AnimatedAvatarView. injectMembers calls the provider's
 * get once per call, while the static method accepts a ready value.
 */
package ru.galnelio.feature_avatar.view;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.galnelio.feature_avatar.AvatarPlayerManager;

public final class AnimatedAvatarView_MembersInjector implements MembersInjector<AnimatedAvatarView> {
  private final Provider<AvatarPlayerManager> avatarPlayerManagerProvider;

  public AnimatedAvatarView_MembersInjector(Provider<AvatarPlayerManager> avatarPlayerManagerProvider) {
    this.avatarPlayerManagerProvider = avatarPlayerManagerProvider;
  }

  @Override
  public void injectMembers(AnimatedAvatarView instance) {
    injectAvatarPlayerManager(instance, avatarPlayerManagerProvider.get());
  }

  public static void injectAvatarPlayerManager(AnimatedAvatarView instance,
      AvatarPlayerManager avatarPlayerManager) {
    // A plain field write with no check, so the view holds whatever reference is passed in.
    instance.avatarPlayerManager = avatarPlayerManager;
  }
}
