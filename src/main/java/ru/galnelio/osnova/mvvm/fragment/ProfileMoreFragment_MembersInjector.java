/*
 * Assigns an AvatarProvider to a ProfileMoreFragment through one static method that writes the
 * field directly.
 */
package ru.galnelio.osnova.mvvm.fragment;

import dagger.MembersInjector;

import ru.galnelio.feature_avatar.provider.AvatarProvider;

public final class ProfileMoreFragment_MembersInjector implements MembersInjector<ProfileMoreFragment> {
  @Override
  public void injectMembers(ProfileMoreFragment instance) {
    // Fields are assigned through the static inject method below.
  }

  /**
   * A later call replaces the stored provider.
   */
  public static void injectAvatarProvider(ProfileMoreFragment fragment, AvatarProvider avatarProvider) {
    fragment.avatarProvider = avatarProvider;
  }
}
