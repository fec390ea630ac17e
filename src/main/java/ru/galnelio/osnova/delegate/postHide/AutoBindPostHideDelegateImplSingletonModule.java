package ru.galnelio.osnova.delegate.postHide;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AutoBindPostHideDelegateImplSingletonModule {
    private AutoBindPostHideDelegateImplSingletonModule() {
    }

    @Binds
    public abstract PostHideDelegate bindPostHideDelegate(PostHideDelegateImpl impl);
}
