/*
 * Dagger module installed in the singleton component that supplies
 * ProfileSubscriptionSectionProviderImpl wherever ProfileSubscriptionSectionProvider is requested;
 * the private constructor prevents instances.
 */
package ru.galnelio.osnova.mvvm.model.profile;

import dagger.Binds;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindProfileSubscriptionSectionProviderImplSingletonModule {
  private AutoBindProfileSubscriptionSectionProviderImplSingletonModule() {
  }

  @Binds
  public abstract ProfileSubscriptionSectionProvider bindProfileSubscriptionSectionProvider(
      ProfileSubscriptionSectionProviderImpl implementation
  );
}
