/*
 * Supplies an AvatarProvider from DonationModule.provideAvatarProvider. It can act as a reusable
 * Provider bound to one module through create and get, or be called directly through the static
 * method. Both routes end in the static method, which throws a NullPointerException if the module
 * returns null.
 */
package ru.galnelio.feature_donation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_avatar.provider.AvatarProvider;

public final class DonationModule_ProvideAvatarProviderFactory implements Factory<AvatarProvider> {
  private final DonationModule module;

  private DonationModule_ProvideAvatarProviderFactory(DonationModule module) {
    this.module = module;
  }

  @Override
  public AvatarProvider get() {
    return provideAvatarProvider(module);
  }

  public static DonationModule_ProvideAvatarProviderFactory create(DonationModule module) {
    return new DonationModule_ProvideAvatarProviderFactory(module);
  }

  public static AvatarProvider provideAvatarProvider(DonationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAvatarProvider());
  }
}
