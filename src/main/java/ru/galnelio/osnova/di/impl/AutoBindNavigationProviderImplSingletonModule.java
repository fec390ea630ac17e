/*
 * Binds NavigationProvider to NavigationProviderImpl in the singleton component, so code asking
 * for NavigationProvider gets that implementation.
 */
package ru.galnelio.osnova.di.impl;

import dagger.Binds;

import ru.galnelio.core_utils.navigation.NavigationProvider;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindNavigationProviderImplSingletonModule {
  private AutoBindNavigationProviderImplSingletonModule() {
  }

  @Binds
  public abstract NavigationProvider binds(NavigationProviderImpl implementation);
}
