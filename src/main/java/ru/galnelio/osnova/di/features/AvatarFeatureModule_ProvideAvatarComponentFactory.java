/*
 * Supplies an AvatarComponent that an AvatarFeatureModule builds around an AvatarPlayerManager.
 * get() fetches a manager from its provider on every call and passes it, with the stored module,
 * to the static provideAvatarComponent, which can also be called directly by code that already
 * holds a manager.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.galnelio.feature_avatar.AvatarPlayerManager;
import ru.galnelio.feature_avatar.di.AvatarComponent;

public final class AvatarFeatureModule_ProvideAvatarComponentFactory implements Factory<AvatarComponent> {
  private final AvatarFeatureModule module;

  private final Provider<AvatarPlayerManager> avatarPlayerManagerProvider;

  public AvatarFeatureModule_ProvideAvatarComponentFactory(AvatarFeatureModule module,
      Provider<AvatarPlayerManager> avatarPlayerManagerProvider) {
    this.module = module;
    this.avatarPlayerManagerProvider = avatarPlayerManagerProvider;
  }

  @Override
  public AvatarComponent get() {
    return provideAvatarComponent(module, avatarPlayerManagerProvider.get());
  }

  public static AvatarComponent provideAvatarComponent(AvatarFeatureModule instance,
      AvatarPlayerManager manager) {
    return Preconditions.d(instance.provideAvatarComponent(manager));
  }
}
