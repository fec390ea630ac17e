package se.belnetra.dagger.auto.android;

import se.belnetra.dagger.auto.AutoDaggerInitializer;

/**
 * Callers get the AutoDaggerInitializer through this no-argument accessor.
 */
public interface AutoDaggerInitializerEntryPoint {
    AutoDaggerInitializer initializer();
}
