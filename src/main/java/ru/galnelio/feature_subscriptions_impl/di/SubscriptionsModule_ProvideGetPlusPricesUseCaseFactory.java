/*
 * Turns the module's Plus prices use case into a provider: create captures the module, and get,
 * like the static helper it calls, asks the module again each time.
 */
package ru.galnelio.feature_subscriptions_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_subscriptions_impl.usecase.GetPlusPricesUseCase;

public final class SubscriptionsModule_ProvideGetPlusPricesUseCaseFactory implements Factory<GetPlusPricesUseCase> {
  private final SubscriptionsModule module;

  private SubscriptionsModule_ProvideGetPlusPricesUseCaseFactory(SubscriptionsModule module) {
    this.module = module;
  }

  public static SubscriptionsModule_ProvideGetPlusPricesUseCaseFactory create(
      SubscriptionsModule module) {
    return new SubscriptionsModule_ProvideGetPlusPricesUseCaseFactory(module);
  }

  /**
   * The component uses only the provider form, feeding it to the gift view-model factory.
   */
  public static GetPlusPricesUseCase providePlusPricesUseCase(SubscriptionsModule module) {
    return Preconditions.d(module.provideGetPlusPricesUseCase());
  }

  @Override
  public GetPlusPricesUseCase get() {
    return providePlusPricesUseCase(module);
  }
}
