/*
 * Produces a ThemeResourcesProvider from an Android Context by taking the context from its
 * provider on each get() and passing it to AppModule.INSTANCE.
 */
package ru.galnelio.osnova.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.galnelio.core_utils.context.ThemeResourcesProvider;

public final class AppModule_ProvideThemeContextProviderFactory implements Factory<ThemeResourcesProvider> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideThemeContextProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ThemeResourcesProvider get() {
    return provideThemeContextProvider(contextProvider.get());
  }

  public static ThemeResourcesProvider provideThemeContextProvider(Context context) {
    // AppModule is reached through its INSTANCE singleton, so unlike the module-holding factories,
    // this one stores no module object and takes none as a parameter.
    return Preconditions.d(AppModule.INSTANCE.provideThemeContextProvider(context));
  }
}
