/*
 * Static helper that obtains an UpdateAccountUseCase by calling the given SubscriptionsModule;
 * each call goes back to the module.
 */
package ru.galnelio.feature_subscriptions_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_subscriptions_impl.usecase.UpdateAccountUseCase;

public final class SubscriptionsModule_ProvideUpdateAccountUseCaseFactory {
  public static UpdateAccountUseCase provide(SubscriptionsModule module) {
    return Preconditions.d(module.provideUpdateAccountUseCase());
  }
}
