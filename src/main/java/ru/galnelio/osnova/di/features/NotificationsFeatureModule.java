package ru.galnelio.osnova.di.features;

import dagger.Module;

/**
 * It declares no bindings, so including it adds nothing to the graph.
 */
@Module
public interface NotificationsFeatureModule {
}
