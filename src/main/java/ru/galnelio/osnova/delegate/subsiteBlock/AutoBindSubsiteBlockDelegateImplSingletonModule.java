/*
 * Hilt singleton-component module whose single @Binds answers SubsiteBlockDelegate requests with
 * SubsiteBlockDelegateImpl; the private constructor keeps the module itself from being
 * instantiated.
 */
package ru.galnelio.osnova.delegate.subsiteBlock;

import dagger.Binds;
import dagger.Module;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@Module
public abstract class AutoBindSubsiteBlockDelegateImplSingletonModule {
    private AutoBindSubsiteBlockDelegateImplSingletonModule() {
    }

    @Binds
    public abstract SubsiteBlockDelegate bindSubsiteBlockDelegate(SubsiteBlockDelegateImpl impl);
}
