/*
 * Obtains a SystemBarResolver from the SubscriptionsFeatureModule instance with no other inputs,
 * and checks the result for null before returning it.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.core_common.view.systembar.SystemBarResolver;

public final class SubscriptionsFeatureModule_ProvideSystemBarResolverFactory implements Provider<SystemBarResolver> {
  private final SubscriptionsFeatureModule module;

  public SubscriptionsFeatureModule_ProvideSystemBarResolverFactory(
      SubscriptionsFeatureModule module) {
    this.module = module;
  }

  @Override
  public SystemBarResolver get() {
    // get() delegates to the static method, so both paths share the same null check.
    return provideSystemBarResolver(module);
  }

  public static SystemBarResolver provideSystemBarResolver(SubscriptionsFeatureModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSystemBarResolver());
  }
}
