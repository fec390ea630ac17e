/*
 * Builds PaymentService from the API client by delegating to the module instance passed in.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_payment_api.service.PaymentService;
import ru.galnelio.osnova.sdk.API;

public final class PaymentFeatureModule_ProvidePaymentServiceFactory implements Provider<PaymentService> {
  /**
   * API is the only dependency, and the class stores nothing.
   */
  public static PaymentService providePaymentService(PaymentFeatureModule instance, API api) {
    return Preconditions.c(instance.providePaymentService(api));
  }
}
