/*
 * Creates SystemBarSettings from a CoroutineScope and a SystemBarResolver through the
 * SubscriptionsFeatureModule instance. On each get() call the scope is resolved before the
 * resolver. Both then go to the static method, which throws NullPointerException if the module
 * returns null.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.galnelio.core_common.view.systembar.SystemBarResolver;
import ru.galnelio.core_common.view.systembar.SystemBarSettings;

public final class SubscriptionsFeatureModule_ProvideSystemBarSettingsFactory implements Provider<SystemBarSettings> {
  private final SubscriptionsFeatureModule module;

  /**
   * Supplies the CoroutineScope that is passed to the module's provideSystemBarSettings as its
   * first argument.
   */
  private final Provider<CoroutineScope> systemBarScope;

  private final Provider<SystemBarResolver> systemBarResolver;

  public SubscriptionsFeatureModule_ProvideSystemBarSettingsFactory(
      SubscriptionsFeatureModule module, Provider<CoroutineScope> systemBarScope,
      Provider<SystemBarResolver> systemBarResolver) {
    this.module = module;
    this.systemBarScope = systemBarScope;
    this.systemBarResolver = systemBarResolver;
  }

  @Override
  public SystemBarSettings get() {
    // Nothing is cached here, so every call asks both providers and the module again.
    return provideSystemBarSettings(module, systemBarScope.get(), systemBarResolver.get());
  }

  public static SystemBarSettings provideSystemBarSettings(SubscriptionsFeatureModule instance,
      CoroutineScope systemBarScope, SystemBarResolver systemBarResolver) {
    return Preconditions.checkNotNullFromProvides(instance.provideSystemBarSettings(systemBarScope, systemBarResolver));
  }
}
