/*
 * Turns a BuildConfiguration into the FlavorConfiguration through the AppModule singleton; this
 * step follows the build configuration factory, and its output feeds the analytics manager and
 * auth callback factories.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.core_configuration.BuildConfiguration;
import ru.galnelio.core_configuration.FlavorConfiguration;

public final class AppModule_ProvideFlavorConfigurationFactory implements Provider {

    public static FlavorConfiguration provideFlavorConfiguration(
            BuildConfiguration buildConfiguration
    ) {
        return Preconditions.c(AppModule.INSTANCE.provideFlavorConfiguration(buildConfiguration));
    }
}
