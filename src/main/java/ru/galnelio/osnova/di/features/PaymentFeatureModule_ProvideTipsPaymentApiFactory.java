/*
 * Builds the Payment instance typed on TipsDeps and TipBillDeps through the module's
 * provideTipsPaymentApi, taking no inputs besides the module.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_payment.Payment;
import ru.galnelio.feature_payment_api.dependencie.tips.TipBillDeps;
import ru.galnelio.feature_payment_api.dependencie.tips.TipsDeps;

public final class PaymentFeatureModule_ProvideTipsPaymentApiFactory implements Provider<Payment<TipsDeps, TipBillDeps>> {
  /**
   * Its type parameters keep it apart from the Payment typed on PaymentDeps and BillDeps that is
   * built alongside it.
   */
  public static Payment<TipsDeps, TipBillDeps> provideTipsPaymentApi(PaymentFeatureModule instance) {
    return Preconditions.c(instance.provideTipsPaymentApi());
  }
}
