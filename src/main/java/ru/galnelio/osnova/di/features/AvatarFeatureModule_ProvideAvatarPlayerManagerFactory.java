/*
 * Builds an AvatarPlayerManager from a PlayersPool by calling provideAvatarPlayerManager on the
 * module instance passed in and returning the result through Preconditions.c.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_avatar.AvatarPlayerManager;
import ru.galnelio.feature_avatar.PlayersPool;

public final class AvatarFeatureModule_ProvideAvatarPlayerManagerFactory implements Provider<AvatarPlayerManager> {
  /**
   * The pool is forwarded unchanged, and the class has no fields.
   */
  public static AvatarPlayerManager provideAvatarPlayerManager(AvatarFeatureModule instance,
      PlayersPool pool) {
    return Preconditions.c(instance.provideAvatarPlayerManager(pool));
  }
}
