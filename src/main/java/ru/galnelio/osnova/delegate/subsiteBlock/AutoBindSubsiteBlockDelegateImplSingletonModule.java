package ru.galnelio.osnova.delegate.subsiteBlock;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AutoBindSubsiteBlockDelegateImplSingletonModule {
    private AutoBindSubsiteBlockDelegateImplSingletonModule() {
    }

    @Binds
    public abstract SubsiteBlockDelegate bindSubsiteBlockDelegate(SubsiteBlockDelegateImpl impl);
}
