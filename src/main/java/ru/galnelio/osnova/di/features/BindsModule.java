/*
 * An empty Hilt singleton-component module; it contributes no bindings.
 */
package ru.galnelio.osnova.di.features;

import dagger.Module;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@Module
public interface BindsModule {
}
