/*
 * Supplies a ValidateFileSizeUseCase whose only input is a FlavorConfiguration. get() resolves the
 * configuration, and the static method hands it to the module through INSTANCE. Whatever the use
 * case takes from configuration therefore comes from that object and not from this factory.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.domain_andropov.usecase.ValidateFileSizeUseCase;

public final class AttachFeatureModule_ProvideValidateFileSizeUseCaseFactory implements Provider<ValidateFileSizeUseCase> {
  /**
   * Because the factory holds the provider, a different FlavorConfiguration binding changes the
   * result without any change to this class.
   */
  private final Provider<FlavorConfiguration> flavorConfigurationProvider;

  public AttachFeatureModule_ProvideValidateFileSizeUseCaseFactory(
      Provider<FlavorConfiguration> flavorConfigurationProvider) {
    this.flavorConfigurationProvider = flavorConfigurationProvider;
  }

  @Override
  public ValidateFileSizeUseCase get() {
    return provideValidateFileSizeUseCase(flavorConfigurationProvider.get());
  }

  public static ValidateFileSizeUseCase provideValidateFileSizeUseCase(
      FlavorConfiguration flavorConfiguration) {
    // Built through AttachFeatureModule.INSTANCE, with no module instance passed in.
    return Preconditions.c(AttachFeatureModule.INSTANCE.provideValidateFileSizeUseCase(flavorConfiguration));
  }
}
