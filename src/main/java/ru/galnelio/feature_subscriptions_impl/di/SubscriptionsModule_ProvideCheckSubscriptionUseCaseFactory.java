/*
 * Static helper that asks SubscriptionsModule for the subscription-check use case; the component
 * calls it each time it builds a PlusMoreViewModel.
 */
package ru.galnelio.feature_subscriptions_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_subscriptions_impl.usecase.CheckSubscriptionUseCase;

public final class SubscriptionsModule_ProvideCheckSubscriptionUseCaseFactory {
  public static CheckSubscriptionUseCase provideCheckSubscriptionUseCase(SubscriptionsModule module) {
    return Preconditions.d(module.provideCheckSubscriptionUseCase());
  }
}
