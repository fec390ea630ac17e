/*
 * Returns the AvatarPlayerManager built by AvatarModule.providePlayerManager, passing the result
 * through Preconditions.d first; DaggerAvatarComponent calls the static method at each injection.
 */
package ru.galnelio.feature_avatar.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_avatar.AvatarPlayerManager;

public final class AvatarModule_ProvideAvatarPlayerManagerFactory implements Factory<AvatarPlayerManager> {
  public static AvatarPlayerManager provideAvatarPlayerManager(AvatarModule module) {
    return Preconditions.d(module.providePlayerManager());
  }
}
