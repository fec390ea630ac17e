/*
 * Wraps the module's gift payment-bill use case in a provider that the component holds and passes
 * to the gift view-model factory.
 */
package ru.galnelio.feature_subscriptions_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_subscriptions_impl.usecase.GetGiftPlusPaymentBillUseCase;

public final class SubscriptionsModule_ProvideGetGiftPlusPaymentBillUseCaseFactory implements Factory<GetGiftPlusPaymentBillUseCase> {
  private final SubscriptionsModule module;

  private SubscriptionsModule_ProvideGetGiftPlusPaymentBillUseCaseFactory(
      SubscriptionsModule module) {
    this.module = module;
  }

  public static SubscriptionsModule_ProvideGetGiftPlusPaymentBillUseCaseFactory create(
      SubscriptionsModule module) {
    return new SubscriptionsModule_ProvideGetGiftPlusPaymentBillUseCaseFactory(module);
  }

  public static GetGiftPlusPaymentBillUseCase provideGiftPlusPaymentBillUseCase(
      SubscriptionsModule module) {
    return Preconditions.d(module.provideGetGiftPlusPaymentBillUseCase());
  }

  /**
   * Each get forwards to the static helper, so every call re-invokes
   * provideGetGiftPlusPaymentBillUseCase instead of returning a stored result.
   */
  @Override
  public GetGiftPlusPaymentBillUseCase get() {
    return provideGiftPlusPaymentBillUseCase(module);
  }
}
