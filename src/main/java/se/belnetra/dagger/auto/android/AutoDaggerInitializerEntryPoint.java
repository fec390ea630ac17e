/*
 * Hilt entry point on the singleton component, letting code outside constructor injection obtain
 * an AutoDaggerInitializer through initializer().
 */
package se.belnetra.dagger.auto.android;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import se.belnetra.dagger.auto.AutoDaggerInitializer;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface AutoDaggerInitializerEntryPoint {
    AutoDaggerInitializer initializer();
}
