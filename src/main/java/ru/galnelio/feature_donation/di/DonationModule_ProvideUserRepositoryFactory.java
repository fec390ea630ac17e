/*
 * Supplies a UserRepository from DonationModule, either as a Provider bound to one module or
 * through a direct static call. DaggerDonationComponent uses the Provider form as the first
 * dependency of DonationAmountViewModel_Factory. A null from the module raises a
 * NullPointerException.
 */
package ru.galnelio.feature_donation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.domain_user.UserRepository;

public final class DonationModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final DonationModule module;

  private DonationModule_ProvideUserRepositoryFactory(DonationModule module) {
    this.module = module;
  }

  @Override
  public UserRepository get() {
    return provideUserRepository(module);
  }

  public static DonationModule_ProvideUserRepositoryFactory create(DonationModule module) {
    return new DonationModule_ProvideUserRepositoryFactory(module);
  }

  public static UserRepository provideUserRepository(DonationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository());
  }
}
