/*
 * Dagger factory that builds a ValidateFileSizeUseCase from a FlavorConfiguration. The
 * configuration is read from its Provider again on every get, so each use case receives whatever
 * that provider returns at that moment. newInstance bypasses the provider for callers that already
 * hold a configuration.
 */
package ru.galnelio.feature_editor_ui.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galnelio.core_configuration.FlavorConfiguration;

public final class ValidateFileSizeUseCase_Factory implements Factory<ValidateFileSizeUseCase> {
  private final Provider<FlavorConfiguration> configurationProvider;

  public ValidateFileSizeUseCase_Factory(Provider<FlavorConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public ValidateFileSizeUseCase get() {
    return newInstance(configurationProvider.get());
  }

  public static ValidateFileSizeUseCase_Factory create(
      Provider<FlavorConfiguration> configurationProvider) {
    return new ValidateFileSizeUseCase_Factory(configurationProvider);
  }

  public static ValidateFileSizeUseCase newInstance(FlavorConfiguration configuration) {
    return new ValidateFileSizeUseCase(configuration);
  }
}
