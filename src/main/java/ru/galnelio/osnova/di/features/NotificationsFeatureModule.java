package ru.galnelio.osnova.di.features;

import dagger.Module;

/**
 * It declares no bindings, so including it adds nothing to the graph.
 */
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@Module
public interface NotificationsFeatureModule {
}
