/*
 * Builds a ConfirmNumberViewModel from a ConfirmNumberParam given by the caller and two injected
 * use cases. The providers are stored at creation and queried on each get, so every call
 * constructs a fresh view model with whatever instances the providers return at that moment.
 * newInstance does the plain construction. ConfirmNumberViewModel_Factory_Impl exposes this
 * through the view model's Factory interface.
 */
package ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber;

import dagger.internal.Provider;

import ru.galnelio.domain_donation.usecase.ConfirmPhoneNumberUseCase;
import ru.galnelio.domain_donation.usecase.ValidateCodeUseCase;
import ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.model.ConfirmNumberParam;

public final class ConfirmNumberViewModel_Factory {
  private final Provider<ConfirmPhoneNumberUseCase> confirmPhoneNumberUseCaseProvider;

  private final Provider<ValidateCodeUseCase> validateCodeUseCaseProvider;

  private ConfirmNumberViewModel_Factory(
      Provider<ConfirmPhoneNumberUseCase> confirmPhoneNumberUseCaseProvider,
      Provider<ValidateCodeUseCase> validateCodeUseCaseProvider) {
    this.confirmPhoneNumberUseCaseProvider = confirmPhoneNumberUseCaseProvider;
    this.validateCodeUseCaseProvider = validateCodeUseCaseProvider;
  }

  public ConfirmNumberViewModel get(ConfirmNumberParam arg) {
    // The param is passed through unchanged as the first constructor argument, and both use cases
    // are fetched from their providers at call time.
    return newInstance(arg, confirmPhoneNumberUseCaseProvider.get(), validateCodeUseCaseProvider.get());
  }

  /**
   * Stores the providers without calling them, so no use case is resolved until get runs.
   */
  public static ConfirmNumberViewModel_Factory create(
      Provider<ConfirmPhoneNumberUseCase> confirmPhoneNumberUseCaseProvider,
      Provider<ValidateCodeUseCase> validateCodeUseCaseProvider) {
    return new ConfirmNumberViewModel_Factory(confirmPhoneNumberUseCaseProvider, validateCodeUseCaseProvider);
  }

  public static ConfirmNumberViewModel newInstance(ConfirmNumberParam params,
      ConfirmPhoneNumberUseCase confirmPhoneNumberUseCase,
      ValidateCodeUseCase validateCodeUseCase) {
    return new ConfirmNumberViewModel(params, confirmPhoneNumberUseCase, validateCodeUseCase);
  }
}
