/*
 * Returns the module's SendConfirmationCodeUseCase, throwing on null, as one of the
 * register-number view model's constructor arguments.
 */
package ru.galnelio.feature_donation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.domain_donation.usecase.SendConfirmationCodeUseCase;

public final class DonationModule_ProvideSendConfirmationCodeUseCaseFactory {
  public static SendConfirmationCodeUseCase provideSendConfirmationCodeUseCase(DonationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSendConfirmationCodeUseCase());
  }
}
