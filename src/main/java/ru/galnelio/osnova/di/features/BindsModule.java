package ru.galnelio.osnova.di.features;

import dagger.Module;

/**
 * This module is empty and shares its simple name with nested BindsModule types in sibling
 * modules.
 */
@Module
public interface BindsModule {
}
