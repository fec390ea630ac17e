/*
 * Builds a DonationAmountViewModel from a DonationAmountParam given by the caller plus three
 * injected services: a user repository, an avatar provider and an amount validator. The three
 * providers are stored at creation and resolved again on every get call, while the param arrives
 * with that call. newInstance performs the construction and can also be called directly with ready
 * objects. The class does not implement Factory, since its get takes an argument;
 * DonationAmountViewModel_Factory_Impl adapts it to the view model's own Factory interface.
 */
package ru.galnelio.feature_donation.mvvm.donationAmount;

import dagger.internal.Provider;

import ru.galnelio.domain_donation.usecase.ValidateDonationAmountUseCase;
import ru.galnelio.domain_user.UserRepository;
import ru.galnelio.feature_avatar.provider.AvatarProvider;
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountParam;

public final class DonationAmountViewModel_Factory {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AvatarProvider> avatarProviderProvider;

  private final Provider<ValidateDonationAmountUseCase> validateDonationAmountUseCaseProvider;

  private DonationAmountViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AvatarProvider> avatarProviderProvider,
      Provider<ValidateDonationAmountUseCase> validateDonationAmountUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.avatarProviderProvider = avatarProviderProvider;
    this.validateDonationAmountUseCaseProvider = validateDonationAmountUseCaseProvider;
  }

  public DonationAmountViewModel get(DonationAmountParam arg) {
    // Each provider is asked for its instance on every call, in constructor-argument order.
    // Whether view models share these services therefore depends on how each provider is scoped.
    return newInstance(arg, userRepositoryProvider.get(), avatarProviderProvider.get(), validateDonationAmountUseCaseProvider.get());
  }

  /**
   * The only way to obtain this factory, since the constructor is private; the providers are
   * stored without being called.
   */
  public static DonationAmountViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AvatarProvider> avatarProviderProvider,
      Provider<ValidateDonationAmountUseCase> validateDonationAmountUseCaseProvider) {
    return new DonationAmountViewModel_Factory(userRepositoryProvider, avatarProviderProvider, validateDonationAmountUseCaseProvider);
  }

  public static DonationAmountViewModel newInstance(DonationAmountParam params,
      UserRepository userRepository, AvatarProvider avatarProvider,
      ValidateDonationAmountUseCase validateDonationAmountUseCase) {
    return new DonationAmountViewModel(params, userRepository, avatarProvider, validateDonationAmountUseCase);
  }
}
