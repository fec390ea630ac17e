/*
 * Returns the module's RegisterPhoneNumberUseCase, throwing on null, for the register-number view
 * model built in DaggerDonationComponent.
 */
package ru.galnelio.feature_donation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.domain_donation.usecase.RegisterPhoneNumberUseCase;

public final class DonationModule_ProvideRegisterPhoneNumberUseCaseFactory {
  public static RegisterPhoneNumberUseCase provideRegisterPhoneNumberUseCase(DonationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRegisterPhoneNumberUseCase());
  }
}
