/*
 * Creates a ValidateFileSizeUseCase on demand. The factory keeps a provider of
 * FlavorConfiguration, and each get call takes a configuration from it and passes that to the
 * static constructor helper.
 */
package ru.galnelio.domain_andropov.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.galnelio.core_configuration.FlavorConfiguration;

public final class ValidateFileSizeUseCase_Factory implements Factory<ValidateFileSizeUseCase> {
  private final Provider<FlavorConfiguration> flavorConfigurationProvider;

  private ValidateFileSizeUseCase_Factory(Provider<FlavorConfiguration> flavorConfigurationProvider) {
    this.flavorConfigurationProvider = flavorConfigurationProvider;
  }

  public static ValidateFileSizeUseCase_Factory createFactory(Provider<FlavorConfiguration> flavorConfigurationProvider) {
    return new ValidateFileSizeUseCase_Factory(flavorConfigurationProvider);
  }

  /**
   * This helper builds a use case from a configuration the caller already has, without going
   * through a provider. get also uses it.
   */
  public static ValidateFileSizeUseCase newValidateFileSizeUseCase(FlavorConfiguration flavorConfiguration) {
    return new ValidateFileSizeUseCase(flavorConfiguration);
  }

  @Override
  public ValidateFileSizeUseCase get() {
    // Every call queries the provider again, so whether two use cases share a configuration
    // depends on the provider, not on this factory.
    return newValidateFileSizeUseCase(flavorConfigurationProvider.get());
  }
}
