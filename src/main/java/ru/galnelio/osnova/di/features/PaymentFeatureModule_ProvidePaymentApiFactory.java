/*
 * Builds the Payment instance typed on PaymentDeps and BillDeps by calling providePaymentApi on
 * the module given, with no other inputs.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_payment.Payment;
import ru.galnelio.feature_payment_api.dependencie.BillDeps;
import ru.galnelio.feature_payment_api.dependencie.PaymentDeps;

public final class PaymentFeatureModule_ProvidePaymentApiFactory implements Provider<Payment<PaymentDeps, BillDeps>> {
  /**
   * The tips factory builds a separate Payment typed on TipsDeps and TipBillDeps.
   */
  public static Payment<PaymentDeps, BillDeps> providePaymentApi(PaymentFeatureModule instance) {
    return Preconditions.c(instance.providePaymentApi());
  }
}
