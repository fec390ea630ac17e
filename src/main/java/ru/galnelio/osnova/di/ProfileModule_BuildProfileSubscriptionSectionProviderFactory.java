/*
 * Supplies a ProfileSubscriptionSectionProvider from a ProfileModule. Both get() and the static
 * buildProfileSubscriptionSectionProvider end in the module's
 * provideProfileSubscriptionSectionProvider, and the factory keeps no result, so every get()
 * reaches the module again.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.osnova.mvvm.model.profile.ProfileSubscriptionSectionProvider;

public final class ProfileModule_BuildProfileSubscriptionSectionProviderFactory implements Factory<ProfileSubscriptionSectionProvider> {
  private final ProfileModule module;

  public ProfileModule_BuildProfileSubscriptionSectionProviderFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public ProfileSubscriptionSectionProvider get() {
    return buildProfileSubscriptionSectionProvider(module);
  }

  public static ProfileSubscriptionSectionProvider buildProfileSubscriptionSectionProvider(
      ProfileModule instance) {
    return Preconditions.d(instance.provideProfileSubscriptionSectionProvider());
  }
}
