/*
 * Wraps a SubscriptionsModule so a UserRepository can be requested through the Factory interface.
 * create() stores the module, and get() forwards to the static provide(), which calls the module.
 * Nothing is cached, so every get() asks the module again.
 */
package ru.galnelio.feature_subscriptions_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.domain_user.UserRepository;

public final class SubscriptionsModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final SubscriptionsModule module;

  private SubscriptionsModule_ProvideUserRepositoryFactory(SubscriptionsModule module) {
    this.module = module;
  }

  @Override
  public UserRepository get() {
    return provide(module);
  }

  public static SubscriptionsModule_ProvideUserRepositoryFactory create(SubscriptionsModule module) {
    return new SubscriptionsModule_ProvideUserRepositoryFactory(module);
  }

  /**
   * Callers that hold only the module can use this without creating a factory.
   */
  public static UserRepository provide(SubscriptionsModule module) {
    return Preconditions.d(module.provideUserRepository());
  }
}
